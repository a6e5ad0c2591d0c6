/*
 * Renders a range of pages from an in-memory PDF into JPEG byte arrays, one per page in page
 * order, each sized as an integer multiple of that page's bounding box.
 */
package classes;

import com.sun.pdfview.PDFFile;
import com.sun.pdfview.PDFPage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class PDFImageMaker {
    public static ArrayList<byte[]> makeImage_fromPDF(byte[] pdfFileByteArray,
            int scaling, int pageFrom, int pageTo) throws IOException{
        ByteBuffer buf = ByteBuffer.wrap(pdfFileByteArray);
        PDFFile pdf = new PDFFile(buf);
        ArrayList<byte[]> list = new ArrayList<>();
        for(int i = pageFrom; i <= pageTo; i++){
            PDFPage page = pdf.getPage(i);
            // A missing page ends the loop, so a pageTo past the last page just yields fewer
            // images, and a pageFrom greater than pageTo yields an empty list.
            if(page == null) break;
            Rectangle rect = new Rectangle(0, 0, (int) page.getBBox().getWidth(), 
                    (int) page.getBBox().getHeight());
            // Example: a 612 by 792 box at scaling 2 gives a 1224 by 1584 RGB canvas; the box
            // sizes are truncated to whole units first.
            BufferedImage bufferedImage = new BufferedImage(
                    scaling * rect.width, scaling * rect.height, 
                    BufferedImage.TYPE_INT_RGB);
            Image image = page.getImage(scaling * rect.width, scaling 
                    * rect.height, rect, null, true, true);
            // ImageIO.write needs a RenderedImage, so the Image returned by the page is drawn onto
            // the BufferedImage before encoding.
            Graphics2D bufImageGraphics = bufferedImage.createGraphics();
            bufImageGraphics.drawImage(image, 0, 0, null);
            bufImageGraphics.dispose();
            byte[] imageInByte;
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                ImageIO.write(bufferedImage, "JPG", baos);
                baos.flush();
                imageInByte = baos.toByteArray();
            }
            list.add(imageInByte);
        }
        return list;
    }
}
