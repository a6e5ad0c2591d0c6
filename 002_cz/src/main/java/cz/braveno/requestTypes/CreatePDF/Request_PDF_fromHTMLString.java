package cz.braveno.requestTypes.CreatePDF;

import cz.braveno.requestTypes.Request;

/**
 * Class defining required parameters when the client need to create a PDF file from one HTML text file.
 */
public class Request_PDF_fromHTMLString implements Request, Request_PDF_toFile {

    private String html;
    private String outputFileName;

    /**
     * Both values are stored as given; neither html nor outputFileName is checked for null or
     * empty text.
     */
    public Request_PDF_fromHTMLString(String html, String outputFileName) {
        this.html = html;
        this.outputFileName = outputFileName;
    }

    public String getHTML() {
        return html;
    }

    /**
     * Required by Request_PDF_toFile, so the result is named by a file rather than held as bytes.
     */
    @Override
    public String getOutputFileName() { return outputFileName; }

    public void setHTML(String html) {
        this.html = html;
    }

    @Override
    public void setOutputFileName(String outputFileName) {
        this.outputFileName = outputFileName;
    }
}
