/*
 * Produces PDF bytes from three sources. An HTML string and an HTML file are both rendered by the
 * Flying Saucer ITextRenderer after the bundled fonts are registered. Plain text is laid out with
 * iText as one justified paragraph. Each method writes to an in-memory stream and returns its
 * bytes once the document is complete.
 */
package classes;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import org.xhtmlrenderer.pdf.ITextFontResolver;
import org.xhtmlrenderer.pdf.ITextRenderer;

public class PDFMaker {
    
    /**
     * Registers each regular file in the classpath folder /fonts with Identity-H encoding and no
     * embedding, and skips subfolders. new File(URI) accepts only file: URIs, so the folder must
     * exist unpacked on disk.
     */
    private static void addFontDirectory(ITextFontResolver resolver) throws URISyntaxException, IOException, DocumentException
    {
        URL path = PDFMaker.class.getResource("/fonts/");
        File file = new File(path.toURI());
        File[] filesList = file.listFiles();
        for (File f : filesList){
            if (f.isFile()){
                resolver.addFont("fonts/" + f.getName(),"Identity-H", false);
            }
        }
    }
    
    public static byte[] makePDF_fromHTML(String content) throws IOException, DocumentException{
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ITextRenderer renderer = new ITextRenderer();
        ITextFontResolver resolver = renderer.getFontResolver();
        // A URISyntaxException is thrown before any font is added, so it is only logged and
        // rendering continues without the bundled fonts.
        try {
            addFontDirectory(resolver);
        } catch (URISyntaxException ex) {
            System.err.println("Error when loading fonts to server!!!");
        }
        // Fonts must be registered before layout, and layout must run before createPDF writes the
        // pages.
        renderer.setDocumentFromString(content);
        renderer.layout();
        renderer.createPDF(os);
        os.close();
        return os.toByteArray();
    }
    public static byte[] makePDF_fromHTMLfile(String pathToFile) throws IOException, DocumentException{
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ITextRenderer renderer = new ITextRenderer();
        // Only the file-based variant changes the renderer's DPI setting.
        renderer.getSharedContext().setDPI(2800);
        ITextFontResolver resolver = renderer.getFontResolver();
        try {
            addFontDirectory(resolver);
        } catch (URISyntaxException ex) {
            System.err.println("Error when loading fonts to server!!!");
        }
        renderer.setDocument(new File(pathToFile));
        renderer.layout();
        renderer.createPDF(os);
        os.close();
        return os.toByteArray();
    }
    public static byte[] makePDF_fromPlainText(String plainText) throws DocumentException{
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Document pdfDoc = new Document();
        String fontPath = "fonts/FreeSans.ttf";
        // The writer must be attached before open so the document's content goes to os; the bytes
        // are complete only after close.
        PdfWriter.getInstance(pdfDoc, os);
        pdfDoc.open();
        pdfDoc.setMarginMirroring(true);
        pdfDoc.setMargins(36, 72, 108, 180);
        pdfDoc.topMargin();
        // FreeSans is loaded with Cp1250 encoding and embedded, and the empty paragraph added
        // first puts a blank line above the text.
        Font f1 = FontFactory.getFont(fontPath, "Cp1250", true);
        pdfDoc.add(new Paragraph("\n"));
        Paragraph para = new Paragraph(plainText + "\n", f1);
        para.setAlignment(Paragraph.ALIGN_JUSTIFIED);
        pdfDoc.add(para);
        pdfDoc.close();
        return os.toByteArray();
    }
}
