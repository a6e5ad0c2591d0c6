package cz.braveno.requestTypes.CreatePDF;

import cz.braveno.requestTypes.Request;

/**
 * Class defining required parameters when the client need to create a PDF file from zip archive containing HTML text files.
 */
public class Request_PDF_fromHTMLzip implements Request, Request_PDF_ByteArray {

    private byte[] inputZip;
    /**
     * Not set by the constructor, so getOutputArray returns null until setOutputArray is called.
     */
    private byte[] outputArray;

    /**
     * The array is kept by reference, so later changes to the caller's bytes also change this
     * request.
     */
    public Request_PDF_fromHTMLzip(byte[] inputZip) {
        this.inputZip = inputZip;
    }

    public byte[] getInputZip() {
        return inputZip;
    }

    public void setInputZip(byte[] inputZip) {
        this.inputZip = inputZip;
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
