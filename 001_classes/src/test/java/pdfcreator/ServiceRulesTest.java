package pdfcreator;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import statistics.Statistics;

class ServiceRulesTest {

    @Test
    void busyServerAnswers503() {
        CreatePDFService service = new CreatePDFService();
        Statistics.isServerBusy();
        int limit = Statistics.getMAX_LIMIT();
        for (int i = 1; i < limit; i++) Statistics.increaseCurrent_PDFtextExtracted_pdf();
        try {
            assertEquals(200, service.post_PDF_from_PlainText("one place left").getStatus());
            Statistics.increaseCurrent_PDFtextExtracted_pdf();
            assertEquals(503, service.post_PDF_from_PlainText("none left").getStatus());
        } finally {
            Statistics.setCurrent_PDFtextExtracted_pdf(0);
        }
    }

    @Test
    void badJsonOrPageBelowOneAnswers400AndFreesItsPlace() {
        CreateImageService images = new CreateImageService();
        ExtractTextFragmentService texts = new ExtractTextFragmentService();
        String pageZero = "{\"page_from\":\"0\",\"page_to\":\"1\",\"content\":\"\",\"rectangle\":[0.0,0.0,1.0,1.0]}";
        String pageWord = pageZero.replace("\"0\"", "\"one\"");

        assertEquals(400, images.post_image_fromPDF("not json").getStatus());
        assertEquals(400, images.post_image_fromPDF_zip(pageZero).getStatus());
        assertEquals(400, texts.post_TextExtract_from_PDF(pageWord).getStatus());
        assertEquals(400, texts.post_TextExtract_from_PDF(pageZero).getStatus());
        assertEquals(0, Statistics.get_currentWorking());
    }
}
