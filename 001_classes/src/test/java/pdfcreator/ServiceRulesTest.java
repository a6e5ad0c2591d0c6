/*
 * Unit tests that call the REST service classes directly and check their status codes against the
 * shared counters in Statistics. Those counters track running requests of every kind against one
 * common limit. Every test expects each request, whether accepted or refused, to bring
 * get_currentWorking back to 0. Tests that raise counters by hand reset them in finally, so later
 * tests do not see a busy server.
 */
package pdfcreator;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

import statistics.Statistics;

class ServiceRulesTest {

    @Test
    void busyServerAnswers503() {
        CreatePDFService service = new CreatePDFService();
        Statistics.isServerBusy();
        int limit = Statistics.getMAX_LIMIT();
        // Fills the shared count to one below the limit with the text-extraction counter; for
        // example, a limit of 10 leaves 9 counted, so exactly one plain-text request still fits.
        for (int i = 1; i < limit; i++) Statistics.increaseCurrent_PDFtextExtracted_pdf();
        try {
            assertEquals(200, service.post_PDF_from_PlainText("one place left").getStatus());
            Statistics.increaseCurrent_createdPDF_html();
            // A count raised through the HTML counter now fills the last place, so counters of
            // different kinds share one limit and the service answers 503.
            assertEquals(503, service.post_PDF_from_PlainText("a running HTML request took it").getStatus());
        } finally {
            Statistics.setCurrent_PDFtextExtracted_pdf(0);
            Statistics.setCurrent_createdPDF_html(0);
        }
    }

    @Test
    void concurrentRequestsKeepTheCountRight() throws InterruptedException {
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(() -> {
                // Each thread adds 100000 and then removes 100000, so any update lost among the
                // four threads would leave a non-zero total.
                for (int i = 0; i < 100000; i++) Statistics.increaseCurrent_createdPDF_plain();
                for (int i = 0; i < 100000; i++) Statistics.decreaseCurrent_createdPDF_plain();
            });
            threads[t].start();
        }
        for (Thread thread : threads) thread.join();
        assertEquals(0, Statistics.get_currentWorking());
    }

    @Test
    void badJsonOrPageBelowOneAnswers400AndFreesItsPlace() {
        CreateImageService images = new CreateImageService();
        ExtractTextFragmentService texts = new ExtractTextFragmentService();
        // A page_from of 0 lies below the first page, and every service is expected to refuse it
        // with 400.
        String pageZero = "{\"page_from\":\"0\",\"page_to\":\"1\",\"content\":\"\",\"rectangle\":[0.0,0.0,1.0,1.0]}";
        // Only the quoted "0" of page_from is replaced, which gives a value that is not a number
        // while page_to stays valid.
        String pageWord = pageZero.replace("\"0\"", "\"one\"");

        assertEquals(400, images.post_image_fromPDF("not json").getStatus());
        assertEquals(400, images.post_image_fromPDF_zip(pageZero).getStatus());
        assertEquals(400, texts.post_TextExtract_from_PDF(pageWord).getStatus());
        assertEquals(400, texts.post_TextExtract_from_PDF(pageZero).getStatus());

        // An open JSON prefix with a valid range. Each line below closes it with one bad field:
        // scaling 0 or 1000, no content, content that is not base64, an unquoted page number, or a
        // rectangle given as integers.
        String pageOne = "{\"page_from\":\"1\",\"page_to\":\"1\"";
        assertEquals(400, images.post_image_fromPDF(pageOne + ",\"content\":\"\",\"scaling\":\"0\"}").getStatus());
        assertEquals(400, images.post_image_fromPDF(pageOne + ",\"content\":\"\",\"scaling\":\"1000\"}").getStatus());
        assertEquals(400, images.post_image_fromPDF(pageOne + "}").getStatus());
        assertEquals(400, images.post_image_fromPDF_zip(pageOne + ",\"content\":\"!!!\"}").getStatus());
        assertEquals(400, images.post_image_fromPDF(pageZero.replace("\"0\"", "1")).getStatus());
        assertEquals(400, texts.post_TextExtract_from_PDF(pageZero.replace("\"0\"", "1")).getStatus());
        assertEquals(400, texts.post_TextExtract_from_PDF(pageZero.replace("\"0\"", "\"1\"").replace("\"\"", "\"!!!\"")).getStatus());
        assertEquals(400, texts.post_TextExtract_from_PDF(pageOne + ",\"content\":\"\",\"rectangle\":[0,0,1,1]}").getStatus());
        // Every one of these 400 answers must have released any place it took in the count.
        assertEquals(0, Statistics.get_currentWorking());
    }

    @Test
    void documentsThatCannotBeReadFreeTheirPlace() throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the ZipOutputStream also closes the open entry and writes the zip's directory.
        try (ZipOutputStream zos = new ZipOutputStream(zip)) {
            zos.putNextEntry(new ZipEntry("index.html"));
            zos.write("<html><body><p>not closed</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        CreatePDFService pdfs = new CreatePDFService();
        String noPdf = Base64.getEncoder().encodeToString("no PDF".getBytes(StandardCharsets.UTF_8));

        // The JSON is valid but its content is not a PDF, so the request is expected to fail with
        // 500 rather than 400, because the input is rejected only when the document is read.
        assertEquals(500, new CreateImageService().post_image_fromPDF(
                "{\"page_from\":\"1\",\"page_to\":\"1\",\"content\":\"" + noPdf + "\"}").getStatus());
        assertEquals(400, pdfs.post_PDF_from_HTML("<html><body><p>not closed</body></html>").getStatus());
        assertEquals(400, pdfs.post_PDF_from_HTMLzip(zip.toByteArray()).getStatus());
        assertEquals(400, pdfs.post_PDF_from_HTMLzip_jtidy(zip.toByteArray()).getStatus());
        // The refused and failed requests above must all have freed their places.
        assertEquals(0, Statistics.get_currentWorking());
    }
}
