package cz.braveno.requestTypes.ExtractText;

import cz.braveno.requestTypes.Request;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Class defining required parameters when the client need to get the text from a PDF file.
 */
public class Request_ExtractText_fromPDF implements Request {

    private byte[] inputPDF;
    private ArrayList<String> arrayExtractedText;
    private int pageFrom;
    private int pageTo;
    /**
     * Stored by reference, and Rectangle2D is mutable, so changes the caller makes later are seen
     * here; null is not rejected.
     */
    private Rectangle2D rectangle;

    public Request_ExtractText_fromPDF(byte[] inputPDF, int pageFrom, int pageTo, Rectangle2D rectangle) {
        // The list is created here so addString_toArray works straight after construction; only
        // setArrayExtractedText can replace it, including with null.
        this.arrayExtractedText = new ArrayList<String>();
        this.inputPDF = inputPDF;
        this.pageFrom = pageFrom;
        this.pageTo = pageTo;
        this.rectangle = rectangle;
    }

    /**
     * The method for adding the extracted text into an ArrayList.
     * @param stringText extracted text of the PDF page in plain text
     * @return true if successfully added, false if not
     */
    public boolean addString_toArray(String stringText) {
        // ArrayList.add always returns true, and null or duplicate strings are accepted.
        return arrayExtractedText.add(stringText);
    }

    /**
     * The method for getting the text from an ArrayList.
     * @param index index of the page's text we want to get
     * @return String containing the extracted text of the wanted page, null if the index is negative
     * @throws IndexOutOfBoundsException if the index does not exists
     */
    public String getString_fromArray(int index) throws IndexOutOfBoundsException {
        // A negative index gives null, while an index at or past the list size throws from
        // ArrayList.get.
        if(index < 0)
            return null;
        else
            return arrayExtractedText.get(index);
    }

    public byte[] getInputPDF() {
        return inputPDF;
    }

    public void setInputPDF(byte[] inputPDF) {
        this.inputPDF = inputPDF;
    }

    /**
     * This is the live list, so changes made through it are seen by this request.
     */
    public ArrayList<String> getArrayExtractedText() {
        return arrayExtractedText;
    }

    public void setArrayExtractedText(ArrayList<String> arrayExtractedText) {
        this.arrayExtractedText = arrayExtractedText;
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

    public Rectangle2D getRectangle() {
        return rectangle;
    }

    public void setRectangle(Rectangle2D rectangle) {
        this.rectangle = rectangle;
    }
}
