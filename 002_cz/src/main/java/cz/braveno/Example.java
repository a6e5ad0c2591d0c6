package cz.braveno;

import cz.renrario.PDFManipulator;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Example of use: turns the text file named on the command line into FILE.pdf, and that PDF into
 * FILE.zip with one jpg image a page. The server is the one of config/config.properties, or the
 * default one.
 */
public class Example {

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("Usage: Example TEXT_FILE");
            System.exit(2);
        }
        Path textFile = Paths.get(args[0]);
        PDFManipulator client = new REST_PDF_Client();

        byte[] pdf = client.do_CreatePDF_fromPlainText(new String(Files.readAllBytes(textFile), StandardCharsets.UTF_8));
        if (pdf == null) System.exit(1);
        Path pdfFile = Paths.get(args[0] + ".pdf");
        Files.write(pdfFile, pdf);
        System.out.println("Written " + pdfFile);

        // from the first page (index 0) to the last one
        byte[] zip = client.do_CreateImages_fromPDF_tozip(pdf, 0, Integer.MAX_VALUE);
        if (zip == null) System.exit(1);
        Path zipFile = Paths.get(args[0] + ".zip");
        Files.write(zipFile, zip);
        System.out.println("Written " + zipFile);
    }
}
