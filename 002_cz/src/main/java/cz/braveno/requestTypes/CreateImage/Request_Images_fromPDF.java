package cz.braveno.requestTypes.CreateImage;

import cz.braveno.requestTypes.Request;

import java.util.ArrayList;

/**
 * Class defining required parameters when the client need to get the images from a PDF file.
 */
public class Request_Images_fromPDF implements Request {

    private byte[] inputPDF;
    private ArrayList<byte[]> image_array;
    private int pageFrom;
    private int pageTo;

    public Request_Images_fromPDF(byte[] inputPDF, int pageFrom, int pageTo) {
        // The list is created here so addImage_toArray can be called straight after construction;
        // only setImage_array can replace it, including with null.
        this.image_array = new ArrayList<byte[]>();
        this.inputPDF = inputPDF;
        this.pageFrom = pageFrom;
        this.pageTo = pageTo;
    }

    /**
     * The method for adding the image into an ArrayList.
     * @param imageInBytes byte array containing one image
     * @return true if successfully added, false if not
     */
    public boolean addImage_toArray(byte[] imageInBytes) {
        // ArrayList.add always returns true, and null or duplicate entries are accepted.
        return image_array.add(imageInBytes);
    }

    /**
     * The method for getting the image from an ArrayList.
     * @param index index of the image we want to get
     * @return byte array containing one image, null if the index is negative
     * @throws IndexOutOfBoundsException if the index does not exists
     */
    public byte[] getImage_fromArray(int index) throws IndexOutOfBoundsException {
        // A negative index gives null, while an index at or past the list size throws from
        // ArrayList.get.
        if(index < 0)
            return null;
        else
            return image_array.get(index);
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

    /**
     * This is the live list, so changes made through it are seen by this request.
     */
    public ArrayList<byte[]> getImage_array() {
        return image_array;
    }

    public void setImage_array(ArrayList<byte[]> image_array) {
        this.image_array = image_array;
    }
}
