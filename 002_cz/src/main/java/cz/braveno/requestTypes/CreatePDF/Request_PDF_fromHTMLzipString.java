package cz.braveno.requestTypes.CreatePDF;

import cz.braveno.requestTypes.Request;

/**
 * Class defining required parameters when the client need to create a PDF file from zip archive containing HTML text files.
 */
public class Request_PDF_fromHTMLzipString implements Request, Request_PDF_toFile {

    private byte[] inputZip;
    private String outputFileName;

    /**
     * The zip bytes are kept by reference, so later changes to the caller's array show here; the
     * file name is stored without a null or empty check.
     */
    public Request_PDF_fromHTMLzipString(byte[] inputZip, String outputFileName) {
        this.inputZip = inputZip;
        this.outputFileName = outputFileName;
    }

    public byte[] getInputZip() {
        return inputZip;
    }

    public void setInputZip(byte[] inputZip) {
        this.inputZip = inputZip;
    }

    /**
     * Required by Request_PDF_toFile, so the result is named by a file instead of held as bytes.
     */
    @Override
    public String getOutputFileName() { return outputFileName; }

    @Override
    public void setOutputFileName(String outputFileName) {
        this.outputFileName = outputFileName;
    }
}
