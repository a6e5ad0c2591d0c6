package cz.braveno;

import cz.renrario.PDFManipulator;
import cz.braveno.requestTypes.CreateImage.Request_Images_fromPDF;
import cz.braveno.requestTypes.CreateImage.Request_Images_fromPDFzip;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_ByteArray;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromHTML;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromHTMLString;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromHTMLzip;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromHTMLzipString;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromPlainText;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromPlainTextString;
import cz.braveno.requestTypes.ExtractText.Request_ExtractText_fromPDF;
import cz.braveno.requestTypes.Request;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedList;
import java.util.Properties;

/**
 * Client class. Main client class.provide list of pdf to handle for server (everything what can be done on server)
 * provides a method that will run the service itself (by parameter of REST_PDF_worker)
 * contains methods for manipulation of output
 * -- output to file, getting pdf content from server
 * @see jTidyCleaner    usage of jTidy to clean input HTML code
 * @see REST_PDF_Worker
 * @see Request
 * @see Process_CreatePDF
 * @see Process_CreateImages
 * 
 */
public class REST_PDF_Client implements PDFManipulator {

    private String USERNAME = null;	//TODO - use sensitive data somehow
    private String PASSWORD = null;	//TODO - use sensitive data somehow
    private String SERVER_ADDRESS = null;
    private int SERVER_PORT = -1;
    private String WEB_SERVICE_NAME = null;
    private int MAX_LIMIT = -1;
  

    private boolean use_jTidy = true;
    private String authorization_header;
    private LinkedList<Request> list = new LinkedList<>();
    

    /**
     * Default instance of class
     * Reads loading parameters from config file and use these parameters 
     * for all requests
     * <p>
     * Default config file - config/config.properties
     * <ul><b>Parameters in file: </b>
     * <li><b>username</b></li>
     * <li><b>password</b></li>
     * <li>server_address = example: 127.0.0.1(ipv4), 0:0:0:0:0:0:0:1(ipv6), localhost, etc.</li>
     * <li>server_port = example: 8080, 8181, etc.</li>
     * <li>web_service = example: PDF_Manipulator/webresources</li>
     * <li>max_limit = example: 20(pdf)</li>
     * </ul>
     * @see REST_PDF_Worker
     */
    public REST_PDF_Client() {

        load_params(false);

        make_authorizationHeader();

    }

    //TODO - text about source of parameters
    /**
     * <p> Do not changes default config file</br>
     * Parameters can be set by input parameters
     * @param username 
     * @param password
     * @param serverAddress
     * @param serverPort
     * @param webServiceName
     * @see REST_PDF_Worker 
     */
    public REST_PDF_Client(String username, String password, String serverAddress, int serverPort, String webServiceName) {

        setUSERNAME(username);
        setPASSWORD(password);
        setSERVER_ADDRESS(serverAddress);
        setSERVER_PORT(serverPort);
        setWEB_SERVICE_NAME(webServiceName);

        MAX_LIMIT = 20;

        make_authorizationHeader();

    }

    /**
     * Load parameters from config file for cz.renrario.REST_PDF_Client
     * @param reload reload mode -- rewrite of all parameters
     * <p>Without reload, parameters are loaded only if not loaded yet.
     * Missing parameters get default values.
     * @see REST_PDF_Worker
     * @see PDFManipulator
     */
    @Override
    public void load_params(boolean reload) {

        if (USERNAME != null && !reload) {
            return;
        }

        Properties props = new Properties();

        InputStream is = null;

        try {
            if (is == null) {
                is = this.getClass().getResourceAsStream("/config/config.properties");
            }
            props.load(is);
        } catch (Exception e) {

        } finally {
            try { if (is != null) is.close(); } catch (IOException e) { }
        }

        try {

            USERNAME = props.getProperty("username", "admin");
            PASSWORD = props.getProperty("password", "admin");
            SERVER_ADDRESS = props.getProperty("server_address", "127.0.0.1");
            WEB_SERVICE_NAME = props.getProperty("web_service", "PDF_manipulator/webresources");
            SERVER_PORT = Integer.parseInt(props.getProperty("server_port", "8080"));
            MAX_LIMIT = Integer.parseInt(props.getProperty("max_limit", "20"));

        } catch (NumberFormatException ex) {
            SERVER_PORT = 8080;
            MAX_LIMIT = 20;
        }

        make_authorizationHeader();

    }

    /**
     * Set up server parameters
     * <p> Do not changes default config file</br>
     * Parameters can be set by input parameters
     * @param username 
     * @param password
     * @param serverAddress
     * @param serverPort
     * @param webServiceName
     * @see REST_PDF_Worker 
     */
    @Override
    public void setServerParameters(String username, String password, String serverAddress, int serverPort, String webServiceName) {

        setUSERNAME(username);
        setPASSWORD(password);
        setSERVER_ADDRESS(serverAddress);
        setSERVER_PORT(serverPort);
        setWEB_SERVICE_NAME(webServiceName);

    }

    /**
     * make credentials hash for authorization header for REST communication
     */
    private void make_authorizationHeader() {

        String usr_pwd = USERNAME + ":" + PASSWORD;
        String encoded = Base64.getEncoder().encodeToString(usr_pwd.getBytes());
        authorization_header = "Basic " + encoded;

    }

    /**
     * Process all requests in the list of requests
     * {@link #list} list of requests
     * @see Request
     * @see Process_CreatePDF
     * @see Process_CreateImages
     * @see Process_ExtractText
     */
    @Override
    public void processAll_requests() {

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);
        r.processAll_requests(list, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);

    }



    /**
     * Access particular request (by index of position)
     * @param positionInQueue index of the request in the list
     * @throws IndexOutOfBoundsException if there is no request at the position
     */
    private void getRequest(int positionInQueue) throws IndexOutOfBoundsException {
        list.get(positionInQueue);

    }



    /**
     * Count of requests in processing list
     * @return count of requests
     */
    @Override
    public int getRequestsCounts(){
    return list.size() ;
    }
    
    
    /**
     * Get byte array with raw data of PDF file 
     * <p>Uses int number (~index) as parameter to specify request.</p>
     * <p>Requests are numbered from 0 to ?. Last number is number of all requests in  
     * {@link #list processing list}</p>
     * <p> Works only if requested request was request to create single PDF wail and 
     * successfully doRequest() method</p>
     * @param index index ~number of request
     * @return specific byte array
     */
    @Override
    public byte[] getPDFfromIndex(int index) {

        if (index < 0 || index >= getRequestsCounts()) {
            System.err.println("Index out of bounds [" + index + "]."
                    + " Error in REST_PDF_Client.getPDFfromIndex()");
            return null;
        }

        Request r = list.get(index);
        if (!(r instanceof Request_PDF_ByteArray)) {
            return null;
        }

        Request_PDF_ByteArray req = (Request_PDF_ByteArray) r;

        return req.getOutputArray();
    }

    /**
     * Get array of byte arrays (each byte array is one image)
     * <p>Uses int number (~index) as parameter to specify request.</p>
     * <p>Requests are numbered from 0 to ?. Last number is number of all requests in  
     * {@link #list processing list}</p>
     * <p> Works only if requested request was request to create images and 
     * successfully doRequest() method</p>
     * @param index index ~number of request
     * @return list of byte arrays
     */
    @Override
    public ArrayList<byte[]> getAllImagesFromIndex(int index) {

        if (index < 0 || index >= getRequestsCounts()) {
            System.err.println("Index out of bounds [" + index + "]."
                    + " Error in REST_PDF_Client.getAllImagesfromIndex()");
            return null;
        }

        Request r = list.get(index);
        if (!(r instanceof Request_Images_fromPDF)) {
            return null;
        }

        Request_Images_fromPDF req = (Request_Images_fromPDF) r;

        return req.getImage_array();
    }

    /**
     * Get only 1 scecific image in array
     * @param index index ~number of request
     * @param imageIndex index ~number of image in the request's images
     * @return  specific byte array
     * @see #getAllImagesFromIndex(int) 
     */
    @Override
    public byte[] getImageFromIndex(int index, int imageIndex) {

        if (index < 0 || index >= getRequestsCounts()) {
            System.err.println("Index out of bounds [" + index + "]."
                    + " Error in REST_PDF_Client.getImagefromIndex()");
            return null;
        }

        Request r = list.get(index);
        if (!(r instanceof Request_Images_fromPDF)) {
            return null;
        }

        Request_Images_fromPDF req = (Request_Images_fromPDF) r;

        return req.getImage_fromArray(imageIndex);
    }

    /**
     * Get ZIP archive with images
     * <p>Uses int number (~index) as parameter to specify request.</p>
     * <p>Requests are numbered from 0 to ?. Last number is number of all requests in  
     * {@link #list processing list}</p>
     * <p> Works only if requested request was request to create images in ZIP and 
     * successfully doRequest() method</p>
     * @param index index ~number of request
     * @return  specific byte array
     * @see #getAllImagesFromIndex(int) 
     */
    @Override
    public byte[] getImagesInZIP_fromIndex(int index) {

        if (index < 0 || index >= getRequestsCounts()) {
            System.err.println("Index out of bounds [" + index + "]."
                    + " Error in REST_PDF_Client.getImagesInZIP_fromIndex()");
            return null;
        }

        Request r = list.get(index);
        if (!(r instanceof Request_Images_fromPDFzip)) {
            return null;
        }

        Request_Images_fromPDFzip req = (Request_Images_fromPDFzip) r;

        return req.getZipFileWithImages();

    }

    //TODO - doc, test ?, 
    @Override
    public ArrayList<String> getAllExtractedTextsFromIndex(int index) {

        if (index < 0 || index >= getRequestsCounts()) {
            System.err.println("Index out of bounds [" + index + "]."
                    + " Error in REST_PDF_Client.getAllStringsFromIndex()");
            return null;
        }

        Request r = list.get(index);
        if (!(r instanceof Request_ExtractText_fromPDF)) {
            return null;
        }

        Request_ExtractText_fromPDF req = (Request_ExtractText_fromPDF) r;

        return req.getArrayExtractedText();
    }

    /**
     * Get only 1 scecific string in array
     * @param index index ~number of request
     * @param pageIndex index ~number of page in the request's extracted texts
     * @return  specific string (text extracted from the page)
     * @see #getAllExtractedTextsFromIndex(int) 
     */
    //TODO - doc, test ?, 
    @Override
    public String getExtractedTextFromIndex(int index, int pageIndex) {

        if (index < 0 || index >= getRequestsCounts()) {
            System.err.println("Index out of bounds [" + index + "]."
                    + " Error in REST_PDF_Client.getPDFfromIndex()");
            return null;
        }

        Request r = list.get(index);
        if (!(r instanceof Request_ExtractText_fromPDF)) {
            return null;
        }

        Request_ExtractText_fromPDF req = (Request_ExtractText_fromPDF) r;

        return req.getString_fromArray(pageIndex);
    }

    /**
     * Clear list of requests.
     */
    @Override
    public void clearQueue() {
        list.clear();
    }

    /**
     * Add request to request list ({@link #list})
     * @param request .. new request
     * @return int position of new request ~ last position in list ~ 0-based list indexing,
     * or -1 if the list is full
     * @see #list
     */
    private int addReqToList(Request request) {

        synchronized (this) {
            if (list.size() < MAX_LIMIT) {
                list.add(request);
                return list.size() - 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Add request to create PDF (byte array as output) from plain text
     * @param plainText .. to create PDF from
     * @return position of new request in the list ~ index of the request
     * @see Request_PDF_fromPlainText
     */
    @Override
    public int addRequest_CreatePDF_fromPlainText(String plainText) {

        Request_PDF_fromPlainText req = new Request_PDF_fromPlainText(plainText);

        return addReqToList(req);
    }

    /**
     * Add request to create PDF (filename of PDF as output) from plain text
     * @param plainText .. to create PDF from
     * @return position of new request in the list ~ index of the request
     * @see Request_PDF_fromPlainTextString
     */
    @Override
    public int addRequest_CreatePDF_fromPlainText(String plainText, String outputFileName) {

        Request_PDF_fromPlainTextString req = new Request_PDF_fromPlainTextString(plainText, outputFileName);

        return addReqToList(req);
    }

    /**
     * Add request to create PDF (byte array as output) from HTML
     * @param html input .. to create PDF from
     * @return position of new request in the list ~ index of the request
     * @see Request_PDF_fromHTML
     */
    @Override
    public int addRequest_CreatePDF_fromHTML(String html) {

        Request_PDF_fromHTML req = new Request_PDF_fromHTML(html);

        return addReqToList(req);
    }

    /**
     * Add request to create PDF (filename of PDF as output) from HTML
     * @param html input .. to create PDF from
     * @return position of new request in the list ~ index of the request
     * @see Request_PDF_fromHTMLString
     */
    @Override
    public int addRequest_CreatePDF_fromHTML(String html, String outputFileName) {

        Request_PDF_fromHTMLString req = new Request_PDF_fromHTMLString(html, outputFileName);

        return addReqToList(req);
    }

    /**
     * Add request to create PDF (byte array as output) from HTML (in zip archive)
     * @param zipFile zip Archive with index.html (or index.htm) as main file
     * @return position of new request in the list ~ index of the request
     * @see Request_PDF_fromHTMLzip
     */
    @Override
    public int addRequest_CreatePDF_fromHTML_inZip(byte[] zipFile) {

        Request_PDF_fromHTMLzip req = new Request_PDF_fromHTMLzip(zipFile);

        return addReqToList(req);
    }

    /**
     * Add request to create PDF (filename of PDF as output) from HTML
     * @param zipFile zip Archive with index.html (or index.htm) as main file
     * @return position of new request in the list ~ index of the request
     * @see Request_PDF_fromHTMLzipString
     */
    @Override
    public int addRequest_CreatePDF_fromHTML_inZip(byte[] zipFile, String outputFileName) {

        Request_PDF_fromHTMLzipString req = new Request_PDF_fromHTMLzipString(zipFile, outputFileName);

        return addReqToList(req);
    }

    /**
     * Add request to create byte arrays (images) from PDF file
     * @param pdfFile input PDF
     * @param pageFrom first page number (max 0)
     * @param pageTo last page number (max num of pages-1)
     * @return position of new request in the list ~ index of the request
     * @see Request_Images_fromPDF
     */
    @Override
    public int addRequest_CreateImages_fromPDF(byte[] pdfFile, int pageFrom, int pageTo) {

        Request_Images_fromPDF req = new Request_Images_fromPDF(pdfFile, pageFrom, pageTo);

        return addReqToList(req);
    }

    /**
     * Add request to create ZIP archive with images from PDF file
     * @param pdfFile input PDF
     * @param pageFrom first page number (max 0)
     * @param pageTo last page number (max num of pages-1)
     * @return position of new request in the list ~ index of the request
     * @see Request_Images_fromPDFzip
     */
    @Override
    public int addRequest_CreateImages_fromPDF_tozip(byte[] pdfFile, int pageFrom, int pageTo) {

        Request_Images_fromPDFzip req = new Request_Images_fromPDFzip(pdfFile, pageFrom, pageTo);

        return addReqToList(req);
    }

    /**
     * Add request to extract text fragment from PDF file
     * @param pdfFile input PDF
     * @param pageFrom first page number (max 0)
     * @param pageTo last page number (max num of pages-1)
     * @param rectangleArea specifies an area of text area in which text will be extracted
     * @return position of new request in the list ~ index of the request
     * @see Request_ExtractText_fromPDF
     */
    //TODO - test, doc
    @Override
    public int addRequest_ExtractTextFragment_fromPDF(byte[] pdfFile, int pageFrom, int pageTo, Rectangle2D rectangleArea) {

        Request_ExtractText_fromPDF req = new Request_ExtractText_fromPDF(pdfFile, pageFrom, pageTo, rectangleArea);

        return addReqToList(req);
    }

    /**
     * Immediately create PDF (byte array as output) from plain text
     * @param plainText input .. to create PDF from
     * @return  byte array with PDF
     * @see Request_PDF_fromPlainText
     */
    @Override
    public byte[] do_CreatePDF_fromPlainText(String plainText) {

        Request_PDF_fromPlainText req = new Request_PDF_fromPlainText(plainText);

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);
        boolean b = r.processOne_request(req, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);

        if (b) {
            return req.getOutputArray();
        } else {
            return null;
        }
    }

    /**
     * Immediately create PDF (filename of PDF as output) from plain text
     * @param plainText .. to create PDF from
     * @return boolean if request was successfully executed 
     * If request was successfully executed - return true
     * If request was not successfully executed return false
     * @see Request_PDF_fromPlainTextString
    */ 
    @Override
    public boolean do_CreatePDF_fromPlainText(String plainText, String outputFileName) {

        Request_PDF_fromPlainTextString req = new Request_PDF_fromPlainTextString(plainText, outputFileName);

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);
        return r.processOne_request(req, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);
    }

    /**
     * Immediately create PDF (byte array as output) from HTML
     * @param html input .. to create PDF from
     * @return  byte array with PDF
     * @see Request_PDF_fromHTML
     */
    @Override
    public byte[] do_CreatePDF_fromHTML(String html) {

        Request_PDF_fromHTML req = new Request_PDF_fromHTML(html);

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);
        boolean b = r.processOne_request(req, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);

        if (b) {
            return req.getOutputArray();
        } else {
            return null;
        }
    }

    /**
     * Immediately create PDF (filename of PDF as output) from HTML
     * @param html input .. to create PDF from
     * @return boolean if request was successfully executed 
     * If request was successfully executed - return true
     * If request was not successfully executed return false
     * @see Request_PDF_fromHTMLString
     */
    @Override
    public boolean do_CreatePDF_fromHTML(String html, String outputFileName) {

        Request_PDF_fromHTMLString req = new Request_PDF_fromHTMLString(html, outputFileName);

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);
        return r.processOne_request(req, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);
    }

    /**
     * Immediately create PDF (byte array as output) from HTML (in zip archive)
     * @param zipFile zip Archive with index.html (or index.htm) as main file
     * @return byte array with PDF
     * @see Request_PDF_fromHTMLzip
     */
    @Override
    public byte[] do_CreatePDF_fromHTML_inZip(byte[] zipFile) {

        Request_PDF_fromHTMLzip req = new Request_PDF_fromHTMLzip(zipFile);

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);
        boolean b = r.processOne_request(req, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);

        if (b) {
            return req.getOutputArray();
        } else {
            return null;
        }
    }

    /**
     * Immediately create PDF (filename of PDF as output) from HTML
     * @param zipFile zip Archive with index.html (or index.htm) as main file
     * @return boolean if request was successfully executed 
     * If request was successfully executed - return true
     * If request was not successfully executed return false
     * @see Request_PDF_fromHTMLzipString
     */
    @Override
    public boolean do_CreatePDF_fromHTML_inZip(byte[] zipFile, String outputFileName) {

        Request_PDF_fromHTMLzipString req = new Request_PDF_fromHTMLzipString(zipFile, outputFileName);

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);
        return r.processOne_request(req, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);
    }

    /**
     * Immediately create images from PDF file
     * @param pdfFile input PDF
     * @param pageFrom first page number (max 0)
     * @param pageTo last page number (max num of pages-1)
     * @return array of byte arrays of created images
     * @see Request_Images_fromPDF
     */
    @Override
    public ArrayList<byte[]> do_CreateImages_fromPDF(byte[] pdfFile, int pageFrom, int pageTo) {

        Request_Images_fromPDF req = new Request_Images_fromPDF(pdfFile, pageFrom, pageTo);

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);
        boolean b = r.processOne_request(req, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);

        if (b) {
            return req.getImage_array();
        } else {
            return null;
        }
    }

    /**
     * Immediately create ZIP archive with images from PDF file
     * @param pdfFile input PDF
     * @param pageFrom first page number (max 0)
     * @param pageTo last page number (max num of pages-1)
     * @return byte array of zip file with images
     * @see Request_Images_fromPDFzip
     */
    @Override
    public byte[] do_CreateImages_fromPDF_tozip(byte[] pdfFile, int pageFrom, int pageTo) {

        Request_Images_fromPDFzip req = new Request_Images_fromPDFzip(pdfFile, pageFrom, pageTo);

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);

        boolean b = r.processOne_request(req, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);

        if (b) {
            return req.getZipFileWithImages();
        } else {
            return null;
        }
    }

    /**
     * Immediately extract text from PDF
     * @param pdfFile input PDF
     * @param pageFrom first page number (max 0)
     * @param pageTo last page number (max num of pages-1)
     * @param rectangleArea specifies an area in which text will be extracted
     * @return list of extracted texts
     * @see Request_ExtractText_fromPDF
     */
    //TODO - doc, test ?, 
    @Override
    public ArrayList<String> do_ExtractTextFragment_fromPDF(byte[] pdfFile, int pageFrom, int pageTo, Rectangle2D rectangleArea) {
        Request_ExtractText_fromPDF req = new Request_ExtractText_fromPDF(pdfFile, pageFrom, pageTo, rectangleArea);

        REST_PDF_Worker r = new REST_PDF_Worker(use_jTidy);
        boolean b = r.processOne_request(req, SERVER_ADDRESS, SERVER_PORT, WEB_SERVICE_NAME, authorization_header);

        if (b) {
            return req.getArrayExtractedText();
        } else {
            return null;
        }
    }

    
    @Override
    public String tidyHTML(String inputHTML, boolean verboseOutputErrors ){
        return jTidyCleaner.tidyHTML(inputHTML, verboseOutputErrors);
    }
    
    /**
     * Change setting - use jTidy or not in converting process from HTML to PDF
     * @param use_jTidy with or without jTidy
     */
    @Override
    public void set_clean_input_with_jTidy(boolean use_jTidy) {
        this.use_jTidy = use_jTidy;
    }
    
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    /**
     * Getter for specific cz.renrario.REST_PDF_Client parameter
     * @return username parameter
     */
    public String getUSERNAME() {
        return USERNAME;
    }

    /**
     * Setter for specific cz.renrario.REST_PDF_Client parameter
     */
    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
        make_authorizationHeader();
    }

    /**
     * Getter for specific cz.renrario.REST_PDF_Client parameter
     * @return password parameter
     */
    public String getPASSWORD() {
        return PASSWORD;
    }

    /**
     * Setter for specific cz.renrario.REST_PDF_Client parameter
     */
    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
        make_authorizationHeader();
    }

    /**
     * Getter for specific cz.renrario.REST_PDF_Client parameter
     * @return address of server
     */
    public String getSERVER_ADDRESS() {
        return SERVER_ADDRESS;
    }

    /**
     * Setter for specific cz.renrario.REST_PDF_Client parameter
     */
    public void setSERVER_ADDRESS(String SERVER_ADDRESS) {
        this.SERVER_ADDRESS = SERVER_ADDRESS;
    }

    /**
     * Getter for specific cz.renrario.REST_PDF_Client parameter
     * @return port of Server
     */
    public int getSERVER_PORT() {
        return SERVER_PORT;
    }

    /**
     * Setter for specific cz.renrario.REST_PDF_Client parameter
     */
    public void setSERVER_PORT(int SERVER_PORT) {
        this.SERVER_PORT = SERVER_PORT;
    }

    /**
     * Getter for specific cz.renrario.REST_PDF_Client parameter
     * @return Web service name - part of address after server_address:server_port
     */
    public String getWEB_SERVICE_NAME() {
        return WEB_SERVICE_NAME;
    }

    /**
     * Setter for specific cz.renrario.REST_PDF_Client parameter
     */
    public void setWEB_SERVICE_NAME(String WEB_SERVICE_NAME) {
        this.WEB_SERVICE_NAME = WEB_SERVICE_NAME;
    }

    
    
}
