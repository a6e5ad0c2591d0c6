package cz.braveno.requestTypes.CreatePDF;

import cz.braveno.requestTypes.Request;

/**
 * Class defining required parameters when the client need to create a PDF file from one HTML text file.
 */
public class Request_PDF_fromHTML implements Request, Request_PDF_ByteArray {

    private String html;
    /**
     * Not set by the constructor, so getOutputArray returns null until setOutputArray has been
     * called.
     */
    private byte[] outputArray;

    /**
     * The HTML is stored as given, without a null or empty check.
     */
    public Request_PDF_fromHTML(String html) {
        this.html = html;
    }

    public String getHTML() {
        return html;
    }

    public void setHTML(String html) {
        this.html = html;
    }

    @Override
    public byte[] getOutputArray() {
        return outputArray;
    }

    @Override
    public void setOutputArray(byte[] outputArray) {
        this.outputArray = outputArray;
    }
}
