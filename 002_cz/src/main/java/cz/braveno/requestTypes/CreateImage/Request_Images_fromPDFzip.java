/*
 * Carries one request to get a zip of images from a PDF: the caller passes the PDF bytes and page
 * bounds to the constructor, and the result is attached later as one zip byte array; each accessor
 * reads or replaces one field directly.
 */
package cz.braveno.requestTypes.CreateImage;

import cz.braveno.requestTypes.Request;

/**
 * Class defining required parameters when the client need to get the zip file containing images from a PDF file.
 */
public class Request_Images_fromPDFzip implements Request {

    private byte[] inputPDF;
    /**
     * The constructor leaves this null, so getZipFileWithImages returns null until
     * setZipFileWithImages is called.
     */
    private byte[] zipFileWithImages;
    private int pageFrom;
    private int pageTo;

    public Request_Images_fromPDFzip(byte[] inputPDF, int pageFrom, int pageTo) {
        this.inputPDF = inputPDF;
        this.pageFrom = pageFrom;
        this.pageTo = pageTo;
    }

    public int getPageFrom() {
        return pageFrom;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public int getPageTo() {
        return pageTo;
    }

    public void setPageTo(int pageTo) {
        this.pageTo = pageTo;
    }

    public byte[] getInputPDF() {
        return inputPDF;
    }

    public void setInputPDF(byte[] inputPDF) {
        this.inputPDF = inputPDF;
    }

    public byte[] getZipFileWithImages() {
        return zipFileWithImages;
    }

    public void setZipFileWithImages(byte[] zipFileWithImages) {
        this.zipFileWithImages = zipFileWithImages;
    }
}
