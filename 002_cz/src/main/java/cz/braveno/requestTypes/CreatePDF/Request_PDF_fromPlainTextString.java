package cz.braveno.requestTypes.CreatePDF;

import cz.braveno.requestTypes.Request;

/**
 * Class defining required parameters when the client need to create a PDF file from one text file.
 */
public class Request_PDF_fromPlainTextString implements Request, Request_PDF_toFile {

    private String plainText;
    private String outputFileName;

    /**
     * Both strings are stored as given, with no null or empty check on the text or the output file
     * name.
     */
    public Request_PDF_fromPlainTextString(String plainText, String outputFileName) {
        this.plainText = plainText;
        this.outputFileName = outputFileName;
    }

    public String getPlainText() {
        return plainText;
    }

    /**
     * Required by Request_PDF_toFile, so the result goes to a named file.
     */
    @Override
    public String getOutputFileName() { return outputFileName; }

    public void setPlainText(String plainText) { this.plainText = plainText; }

    @Override
    public void setOutputFileName(String outputFileName) {
        this.outputFileName = outputFileName;
    }
}
