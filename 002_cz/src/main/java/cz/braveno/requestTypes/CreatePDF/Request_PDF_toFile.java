package cz.braveno.requestTypes.CreatePDF;

/**
 * Interface for use of converting the string outputs to the output string type.
 */
public interface Request_PDF_toFile {

    /**
     * Shared by request types whose result is named by a file rather than held as bytes.
     */
    String getOutputFileName();
    void setOutputFileName(String outputFileName);

}
