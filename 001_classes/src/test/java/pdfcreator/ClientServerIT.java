/*
 * Integration tests that send real requests through REST_PDF_Client to the running service and
 * check each answer by reading it back: PDFs with PDFBox for text and page count, images with
 * ImageIO, and zips with ZipInputStream. JUnit makes a new instance for each test, so setUp gives
 * every test a fresh client, and the jTidy flag or queue filled in one test never reaches another.
 * THREE_PAGES and TOP are shared inputs: an HTML page that spans three pages, and a rectangle over
 * the top of a page. Together they let the tests tell pages apart by their text.
 */
package pdfcreator;

import static org.junit.jupiter.api.Assertions.*;

import cz.braveno.REST_PDF_Client;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives REST_PDF_Client against the war that Cargo runs in Tomcat on the default settings.
 */
class ClientServerIT {

    /**
     * page-break-after on the first two paragraphs forces three pages with one line of text each,
     * which pdfFromHTML checks by counting 3 pages.
     */
    private static final String THREE_PAGES = "<html><head><title>t</title></head><body>"
            + "<p style=\"page-break-after: always\">Page one</p>"
            + "<p style=\"page-break-after: always\">Page two</p>"
            + "<p>Page three</p></body></html>";
    /**
     * Covers the top of a page, where the single paragraph of each THREE_PAGES page sits, so each
     * extracted fragment is exactly that page's text.
     */
    private static final Rectangle2D TOP = new Rectangle2D.Double(0, 0, 600, 200);

    private REST_PDF_Client client;

    @TempDir
    Path dir;

    @BeforeEach
    void setUp() {
        client = new REST_PDF_Client();
        client.load_params(true);
    }

    private static String text(byte[] pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(new ByteArrayInputStream(pdf))) {
            return new PDFTextStripper().getText(doc);
        }
    }

    private static int pages(byte[] pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(new ByteArrayInputStream(pdf))) {
            return doc.getNumberOfPages();
        }
    }

    /**
     * Builds a zip in memory from alternating name and content arguments. A null content makes an
     * empty entry, which is used for folder names ending in '/'. Names ending in .png take base64
     * content that is decoded to bytes, and every other content is written as UTF-8 text.
     */
    private static byte[] zip(String... namesAndContents) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(out)) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                zos.putNextEntry(new ZipEntry(namesAndContents[i]));
                if (namesAndContents[i + 1] != null) {
                    zos.write(namesAndContents[i].endsWith(".png")
                            ? Base64.getDecoder().decode(namesAndContents[i + 1])
                            : namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                }
                zos.closeEntry();
            }
        }
        return out.toByteArray();
    }

    @Test
    void pdfFromPlainText() throws IOException {
        byte[] pdf = client.do_CreatePDF_fromPlainText("Hello plain text\nŽluťoučký kůň");
        String text = text(pdf);
        assertTrue(text.contains("Hello plain text"), text);
        assertTrue(text.contains("Žluťoučký kůň"), text);
    }

    @Test
    void pdfFromHTML() throws IOException {
        byte[] pdf = client.do_CreatePDF_fromHTML(THREE_PAGES);
        assertEquals(3, pages(pdf));
        assertTrue(text(pdf).contains("Page two"));
    }

    @Test
    void pdfFromHTMLzipWithFolders() throws IOException {
        // Base64 content for the image that index.html references; zip decodes it because the
        // entry name ends in .png.
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";
        // Folder entries come before the files inside them, so the server must resolve the nested
        // css/ and img/ paths relative to index.html.
        byte[] zip = zip("css/", null, "img/", null,
                "css/style.css", "p { color: red; }",
                "img/dot.png", png,
                "index.html", "<html><head><title>z</title>"
                        + "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/style.css\"/></head>"
                        + "<body><p>Zipped page</p><img src=\"img/dot.png\"/></body></html>");
        // jTidy is off, so the page reaches the server exactly as written, and only the handling
        // of the zip's folders is tested.
        client.set_clean_input_with_jTidy(false);
        assertTrue(text(client.do_CreatePDF_fromHTML_inZip(zip)).contains("Zipped page"));
    }

    @Test
    void pdfFromHTMLzipCleanedByJTidy() throws IOException {
        // &nbsp; is no XML entity: only the server's jTidy makes this page readable
        byte[] zip = zip("index.html", "<html><head><title>z</title></head><body><p>a&nbsp;b</p></body></html>");
        client.set_clean_input_with_jTidy(false);
        // Without cleaning, the server cannot parse &nbsp;, and the client reports that failure as
        // null.
        assertNull(client.do_CreatePDF_fromHTML_inZip(zip));
        client.set_clean_input_with_jTidy(true);
        // The extracted text may hold the non-breaking space as U+00A0, so it is turned into a
        // plain space before matching.
        assertTrue(text(client.do_CreatePDF_fromHTML_inZip(zip)).replace('\u00a0', ' ').contains("a b"));
    }

    @Test
    void imagesOfTheFirstTwoPages() throws IOException {
        byte[] pdf = client.do_CreatePDF_fromHTML(THREE_PAGES);
        // Arguments 0 and 2 give two images, one for page one and one for page two, which shows
        // the start is a 0-based index and the end is exclusive.
        ArrayList<byte[]> images = client.do_CreateImages_fromPDF(pdf, 0, 2);
        assertEquals(2, images.size());
        for (byte[] image : images) {
            assertNotNull(ImageIO.read(new ByteArrayInputStream(image)));
        }
    }

    @Test
    void imageShowsTextAfterAnAccentedLine() throws IOException {
        // FreeSans builds accented letters from composite glyphs; the renderer must draw on past them
        byte[] first = client.do_CreateImages_fromPDF(client.do_CreatePDF_fromPlainText("Line one"), 0, 1).get(0);
        byte[] all = client.do_CreateImages_fromPDF(
                client.do_CreatePDF_fromPlainText("Line one\nŽluťoučký kůň úpěl\nLine three"), 0, 1).get(0);
        // The two first-page images must differ; if nothing after the accented line were drawn,
        // the last line would be missing from the image.
        assertFalse(java.util.Arrays.equals(first, all));
    }

    @Test
    void imagesInZip() throws IOException {
        byte[] pdf = client.do_CreatePDF_fromHTML(THREE_PAGES);
        byte[] zip = client.do_CreateImages_fromPDF_tozip(pdf, 1, 3);
        ArrayList<String> names = new ArrayList<>();
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = zis.getNextEntry()) != null; ) names.add(e.getName());
        }
        // The test expects exactly these two names, in this order, for the range 1 to 3.
        assertEquals(java.util.List.of("page1.jpg", "page2.jpg"), names);
    }

    @Test
    void textOfRectangleOnTheFirstTwoPages() {
        byte[] pdf = client.do_CreatePDF_fromHTML(THREE_PAGES);
        // With TOP over each page, the range 0 to 2 yields one string per page, in page order,
        // each compared after trimming line ends.
        ArrayList<String> texts = client.do_ExtractTextFragment_fromPDF(pdf, 0, 2, TOP);
        assertEquals(2, texts.size());
        assertEquals("Page one", texts.get(0).trim());
        assertEquals("Page two", texts.get(1).trim());
    }

    @Test
    void queuedRequests() throws IOException {
        byte[] pdf = client.do_CreatePDF_fromHTML(THREE_PAGES);
        int plain = client.addRequest_CreatePDF_fromPlainText("Queued text");
        int images = client.addRequest_CreateImages_fromPDF(pdf, 2, 3);
        int zip = client.addRequest_CreateImages_fromPDF_tozip(pdf, 0, 1);
        int texts = client.addRequest_ExtractTextFragment_fromPDF(pdf, 1, 3, TOP);
        // Requests are only sent here; the get calls below read the results through the indexes
        // that the add calls returned.
        client.processAll_requests();

        assertTrue(text(client.getPDFfromIndex(plain)).contains("Queued text"));
        // The range 2 to 3 covers only the third page, so the queue holds a single image.
        assertEquals(1, client.getAllImagesFromIndex(images).size());
        assertNotNull(ImageIO.read(new ByteArrayInputStream(client.getImageFromIndex(images, 0))));
        assertNotNull(client.getImagesInZIP_fromIndex(zip));
        // For the range 1 to 3, index 1 of the results is the third page.
        assertEquals("Page three", client.getExtractedTextFromIndex(texts, 1).trim());
        assertEquals(2, client.getAllExtractedTextsFromIndex(texts).size());
    }

    @Test
    void pdfToFile() throws IOException {
        Path file = dir.resolve("out.pdf");
        // The overload with a path writes the PDF to that file and returns true on success.
        assertTrue(client.do_CreatePDF_fromPlainText("Into a file", file.toString()));
        assertTrue(text(Files.readAllBytes(file)).contains("Into a file"));
    }

    @Test
    void serverErrorsAreFailures() {
        Path file = dir.resolve("bad.pdf");
        client.set_clean_input_with_jTidy(false);
        // Without jTidy the unclosed tag makes the page unparsable, and the test expects false
        // with no file left behind.
        assertFalse(client.do_CreatePDF_fromHTML("<html><body><p>not closed</body></html>", file.toString()));
        assertFalse(Files.exists(file));
        // Bytes that are not a PDF make the image call return null instead of throwing.
        assertNull(client.do_CreateImages_fromPDF("no PDF".getBytes(StandardCharsets.UTF_8), 0, 1));
    }
}
