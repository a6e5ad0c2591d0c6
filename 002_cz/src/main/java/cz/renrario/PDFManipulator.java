package cz.renrario;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Interface for public methods of PDFManipulator class.
 */
public interface PDFManipulator {
    /**
     * This method will process all requests. If there is no request in Queue (queueIndex < 0), nothing happens. <br>
     * Success of the requests can be checked with getRequestsCounts method.
    */
    public void processAll_requests();
    
    /**
     * Use this method to extract fragment of text using coordinates of rectangular region which has text inside.
     * @param inputPDF pdf file in form of byte array
     * @param pageFrom start page of extraction (first page has index 0)
     * @param pageTo last page of extraction (exclusive) (first page has index 0)
     * @param rectangle segment of PDF file
     * @return added request index in queue (or -1 if any argument is invalid)
     */
    public int addRequest_ExtractTextFragment_fromPDF(byte[] inputPDF, int pageFrom, int pageTo, Rectangle2D rectangle);
    
    /**
     * Use this method to extract fragment of text using coordinates of rectangular region which has text inside.
     * @param inputPDF pdf file in form of byte array
     * @param pageFrom start page of extraction (first page has index 0)
     * @param pageTo last page of extraction (exclusive) (first page has index 0)
     * @param rectangle segment of PDF file
     * @return extracted Strings from this fragment; or null if any argument is invalid
     */
    public ArrayList<String> do_ExtractTextFragment_fromPDF(byte[] inputPDF, int pageFrom, int pageTo, Rectangle2D rectangle);
    
    /**
     * Use this method to create pdf file from HTML file. HTML String must be JTidy compatible.
     * @param html
     * @return added request index in queue (or -1 if any argument is invalid)
     */
    public int addRequest_CreatePDF_fromHTML(String html);
    
    /**
     * Use this method to create pdf file from HTML file. HTML String must be JTidy compatible.
     * @param html
     * @return pdf file in form of byte array; or null if error happens or if any argument is invalid
     */
    public byte[] do_CreatePDF_fromHTML(String html);
    
    /**
     * Same as <code>addRequest_CreatePDF_fromHTML</code> but this method will save the file to disk instead.
     * @param html HTML in form of String
     * @param fileName full path including name of file (e.g. C:\\test.pdf)
     * @return added request index in queue (or -1 if any argument is invalid)
     */
    public int addRequest_CreatePDF_fromHTML(String html, String fileName);
    
    /**
     * Same as <code>do_CreatePDF_fromHTML</code> but this method will save the file to disk instead.
     * @param html HTML in form of String
     * @param fileName full path including name of file (e.g. C:\\test.pdf)
     * @return true in case of success; false = error happened or if any argument is invalid
     */
    public boolean do_CreatePDF_fromHTML(String html, String fileName);
    
    /**
     * Use this method to create pdf file from plain text.
     * @param plainText
     * @return added request index in queue (or -1 if any argument is invalid)
     */
    public int addRequest_CreatePDF_fromPlainText(String plainText);
    
    /**
     * Use this method to create pdf file from plain text.
     * @param plainText
     * @return pdf file in form of byte array; or null if error happens or if any argument is invalid
     */
    public byte[] do_CreatePDF_fromPlainText(String plainText);
    
    /**
     * Same as <code>addRequest_CreatePDF_fromPlainText</code> but this method will save the file to disk instead.
     * @param text plain text in form of String
     * @param fileName full path including name of file (e.g. C:\\test.txt)
     * @return added request index in queue (or -1 if any argument is invalid)
     */
    public int addRequest_CreatePDF_fromPlainText(String text, String fileName);
    
    /**
     * Same as <code>do_CreatePDF_fromPlainText</code> but this method will save the file to disk instead.
     * @param text plain text in form of String
     * @param fileName full path including name of file (e.g. C:\\test.txt)
     * @return true in case of success; false = error happened or if any argument is invalid
     */
    public boolean do_CreatePDF_fromPlainText(String text, String fileName);
    
    /**
     * Use this method to create pdf file from zipped HTML file (and other needed files like css file, images, etc.).
     * HTML inside ZIP file must be JTidy compatible.
     * @param inputZip
     * @return added request index in queue (or -1 if any argument is invalid)
     */
    public int addRequest_CreatePDF_fromHTML_inZip(byte[] inputZip);
    
    /**
     * Use this method to create pdf file from zipped HTML file (and other needed files like css file, images, etc.).
     * HTML inside ZIP file must be JTidy compatible.
     * @param inputZip
     * @return pdf file in form of byte array; or null if error happens or if any argument is invalid
     */
    public byte[] do_CreatePDF_fromHTML_inZip(byte[] inputZip);
    
    /**
     * Same as <code>addRequest_CreatePDF_fromHTML_inZip</code> but this method will save the file to disk instead.
     * @param inputZip
     * @param fileName full path including name of file (e.g. C:\\test.pdf)
     * @return added request index in queue (or -1 if any argument is invalid)
     */
    public int addRequest_CreatePDF_fromHTML_inZip(byte[] inputZip, String fileName);
    
    /**
     * Same as <code>do_CreatePDF_fromHTML_inZip</code> but this method will save the file to disk instead.
     * @param inputZip
     * @param fileName full path including name of file (e.g. C:\\test.pdf)
     * @return true in case of success; false = error happened or if any argument is invalid
     */
    public boolean do_CreatePDF_fromHTML_inZip(byte[] inputZip, String fileName);
    
    /**
     * Use this method to create set of jpg images from pdf file.
     * @param inputPDF pdf file in form of byte array
     * @param pageFrom start page of creation (first page has index 0)
     * @param pageTo last page of creation (exclusive) (first page has index 0)
     * @return added request index in queue (or -1 if any argument is invalid)
     */
    public int addRequest_CreateImages_fromPDF(byte[] inputPDF, int pageFrom, int pageTo);
    
    /**
     * Use this method to create set of jpg images from pdf file.
     * @param inputPDF pdf file in form of byte array
     * @param pageFrom start page of creation (first page has index 0)
     * @param pageTo last page of creation (exclusive) (first page has index 0)
     * @return array of byte arrays (one byte array = one image) or null if any argument is invalid
     */
    public ArrayList<byte[]> do_CreateImages_fromPDF(byte[] inputPDF, int pageFrom, int pageTo);
    
    /**
     * Use this method to create zip file containing jpg images.
     * @param inputPDF pdf file in form of byte array
     * @param pageFrom start page of creation (first page has index 0)
     * @param pageTo last page of creation (exclusive) (first page has index 0)
     * @return added request index in queue (or -1 if any argument is invalid)
     */
    public int addRequest_CreateImages_fromPDF_tozip(byte[] inputPDF, int pageFrom, int pageTo);
    
    /**
     * Use this method to create zip file containing jpg images.
     * @param inputPDF pdf file in form of byte array
     * @param pageFrom start page of creation (first page has index 0)
     * @param pageTo last page of creation (exclusive) (first page has index 0)
     * @return zip file with jpg images in form of byte array or null if any argument is invalid
     */
    public byte[] do_CreateImages_fromPDF_tozip(byte[] inputPDF, int pageFrom, int pageTo);
    
    /**
     * Method to clear queue. If something is being processed, request will be cleared after processing.
     */
    public void clearQueue();
    
    /**
     * Method to get number of waiting and processed requests.
     * @return number of requests in queue + 1; 0 = no requests in queue; can be used to inditify request index so it can be get from queue later
     */
    public int getRequestsCounts();
    
    /**
     * Method to insert connection parameters. These parameters are used for contacting URI. <br>
     * Server expects that service accepts RequestHeader with authorization in form: "Basic AUTHORIZATION". Where authorization = Base64encoded("user:password")
     * @param username
     * @param password
     * @param serverAddress
     * @param serverPort
     * @param webServiceName 
     */
    public void setServerParameters(String username, String password, String serverAddress, int serverPort, String webServiceName);
    
    /**
     * Method to load parameters from config/config.properties file.
     * @param reload if true, load all params again; if false, load them only if not loaded yet
     */
    public void load_params(boolean reload);
    
    /**
     * Method to enable or disable jTidy file cleaner
     * @param value
     */
    public void set_clean_input_with_jTidy(boolean value);
    
    /**
     * Method to get single result of request where there is one result for request. <br>
     * This method is used for requests for creating PDF files from HTML and plain text and for creating zip file.
     * @param requestIndex index of request in the Queue
     * @return file in form of byte array or null if request with this index does not exists, or result not generated yet, or result is not byte array
     */
    public byte[] getPDFfromIndex(int requestIndex);
    
    /**
     * Method to get single result of request where there are more results. <br>
     * This method is used for requests for creating images from PDF and extracting text fragments from PDF.
     * @param requestIndex index of request in the Queue
     * @param imageIndex index of image
     * @return image in form of byte array or null if request with this index does not exists, or required image does not exists, or resultsare not yet generated
     */
    public byte[] getImageFromIndex(int requestIndex, int imageIndex);
    
    /**
     * Method to get all results in one byte[] array. <br>
     * This method is used only for request for getting images.
     * @param requestIndex index of request in the Queue
     * @return byte[] array containing all results from request  or null if request with this index does not exists, or required image does not exists, or resultsare not yet generated
     */
    public byte[] getImagesInZIP_fromIndex(int requestIndex);
    
    /**
     * Method to get all images with one method call. <br>
     * This method is used only for request for getting images.
     * @param requestIndex requestIndex index of request in the Queue
     * @return results from request or null if request with this index does not exists, or results are not yet generated
     */
    public ArrayList<byte[]> getAllImagesFromIndex(int requestIndex);
    
    /**
     * Method to get all extracted texts with one method call. <br>
     * This method is used only for request for extracting text fragment.
     * @param requestIndex index of request in the Queue
     * @return results from request or null if request with this index does not exists, or results are not yet generated
     */
    public ArrayList<String> getAllExtractedTextsFromIndex(int requestIndex);
    
    /**
     * Method to get single extracted text. <br>
     * This method is used only for request for extracting text fragment.
     * @param requestIndex index of request in the Queue
     * @param textIndex
     * @return results from request or null if request with this index does not exists, or results are not yet generated
     */
    public String getExtractedTextFromIndex(int requestIndex, int textIndex);
    
    /**
     * Method to clean HTML page (using jTidy). This method is destructive for HTML!
     * @param HTML HTML file in form of String
     * @param verboseOutputErrors if true, jTidy prints the errors it finds
     * @return cleaned HTML file in form of String
     */
    public String tidyHTML(String HTML, boolean verboseOutputErrors);
}
