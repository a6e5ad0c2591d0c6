/*
 * Extracts the text inside one rectangle on each page of a range of an in-memory PDF using PDFBox,
 * returning one string per page in order.
 */
package classes;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.util.PDFTextStripperByArea;

public class PDFTextExtractor {
    public static ArrayList<String> extract_text_from_pdf(byte[] pdfFileByteArray, 
            int pageFrom, int pageTo, Rectangle2D region) 
            throws IOException, IndexOutOfBoundsException {
        InputStream is = new ByteArrayInputStream(pdfFileByteArray);
        PDDocument doc = PDDocument.load(is);
        // Pages are numbered from 1 and pageTo is clamped, so pageTo 9 on a 5-page file stops at
        // page 5. A pageFrom below 1 makes get(i-1) throw IndexOutOfBoundsException.
        pageTo = (pageTo < doc.getNumberOfPages()) ? pageTo : doc.getNumberOfPages();
        ArrayList<String> list = new ArrayList<>();
        // The finally block closes the document even when extraction throws.
        try {
            for(int i = pageFrom; i <= pageTo; i++){
                PDPage page = (PDPage)doc.getDocumentCatalog().getAllPages().get(i-1);
                String regionName = "region";
                PDFTextStripperByArea stripper = new PDFTextStripperByArea();
                stripper.addRegion( regionName, region );
                stripper.extractRegions(page);
                String extractedText = stripper.getTextForRegion( regionName );
                list.add(extractedText);
            }
        } finally {
            doc.close();
        }
        return list;
    }
}
