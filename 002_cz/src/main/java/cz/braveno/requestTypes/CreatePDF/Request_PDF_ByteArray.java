package cz.braveno.requestTypes.CreatePDF;

/**
 * Interface for use of converting the byte array outputs to the output byte array type.
 */
public interface Request_PDF_ByteArray {

    /**
     * Shared by request types whose result is held as bytes rather than a file name.
     */
    byte[] getOutputArray();
    void setOutputArray(byte[] outputArray);

}
