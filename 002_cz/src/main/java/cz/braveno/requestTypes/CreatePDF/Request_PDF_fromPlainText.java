package cz.braveno.requestTypes.CreatePDF;

import cz.braveno.requestTypes.Request;

/**
 * Class defining required parameters when the client need to create a PDF file from plain text.
 */
public class Request_PDF_fromPlainText implements Request, Request_PDF_ByteArray {

    private String plainText;
    /**
     * Not set by the constructor, so getOutputArray returns null until setOutputArray has been
     * called.
     */
    private byte[] outputArray;

    public Request_PDF_fromPlainText(String plainText) {
        this.plainText = plainText;
    }

    public String getPlainText() {
        return plainText;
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
