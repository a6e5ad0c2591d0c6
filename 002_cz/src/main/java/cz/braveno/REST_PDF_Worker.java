package cz.braveno;

import cz.braveno.requestTypes.CreateImage.Request_Images_fromPDF;
import cz.braveno.requestTypes.CreateImage.Request_Images_fromPDFzip;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_ByteArray;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_toFile;
import cz.braveno.requestTypes.ExtractText.Request_ExtractText_fromPDF;
import cz.braveno.requestTypes.Request;

import java.util.LinkedList;

import javax.ws.rs.ProcessingException;

/**
 * Something like a worker or active method of the REST client class.
 * Run the service itself
 * <p>
 * Divide requests to particular types given by {@link REST_PDF_Client} class.
 * <p>
 * Establish connection with server, and manage "conversation"
 * Run particular Process in one request (not separate threads)
 * @see REST_PDF_Client
 */
public class REST_PDF_Worker {

    private String WEB_SERVICE_URI = "";
    private String authorizationHeader = "";
    private final boolean useJtidy;

    private Process_CreatePDF procPDF = null;
    private Process_CreateImages procImg = null;
    private Process_ExtractText procTxt = null;

    public REST_PDF_Worker(boolean useJtidy) {
        this.useJtidy = useJtidy;
    }

    
    /**
     * Make one request
     * <p> Pass the request to the process matching its type
     * and handle the request
     * @param r processing request
     * @return the result of the process: true on success; false when the server answered with
     * an error, the request type is unknown, or the processing failed with a ProcessingException
     * (e.g. when server refused connection)
     */
    private boolean doRequest(Request r) {
        
        try{

        if (r instanceof Request_PDF_toFile || r instanceof Request_PDF_ByteArray) {
            return procPDF.switcher(r);

        }

        if (r instanceof Request_Images_fromPDF || r instanceof Request_Images_fromPDFzip) {
            return procImg.switcher(r);

        }

        if (r instanceof Request_ExtractText_fromPDF) {
            return procTxt.switcher(r);

        }
        
        return false;
        }
        catch(ProcessingException ex){
            System.err.println("Proccessing exception in REST PDF Client (REST_PDF_Worker). Usually happens when server refused connection."); 
            return false;
        }

        
    }

    
    /**
     * Process all requests in the loop (so in one thread)
     * <p> each request is passed to the sought processing class
     * {@link Process_CreatePDF#switcher(Request)}, {@link Process_CreateImages#switcher(Request)}, {@link Process_ExtractText#switcher(Request)}, ...
     * @param list list of all requests for processing
     * @return number of Successfully processed requests
     */
    //TODO - Process - process and nextLoop()
    public int processAll_requests(LinkedList<Request> list, String SERVER_ADDRESS, int SERVER_PORT, String WEB_SERVICE_NAME, String authorizationHeader) {

        WEB_SERVICE_URI = "http://" + SERVER_ADDRESS + ":" + SERVER_PORT + "/" + WEB_SERVICE_NAME;
        this.authorizationHeader = authorizationHeader;

        procPDF = new Process_CreatePDF(WEB_SERVICE_URI, this.authorizationHeader, useJtidy);
        procImg = new Process_CreateImages(WEB_SERVICE_URI, this.authorizationHeader);
        procTxt = new Process_ExtractText(WEB_SERVICE_URI, this.authorizationHeader);

        int booleanTrueCount = 0;
        
        for (Request r : list) {
            if (r == null) {
                continue;
            }
            if (doRequest(r)){
                booleanTrueCount++;
            }
        }

        return booleanTrueCount;
    }

    public boolean processOne_request(Request r, String SERVER_ADDRESS, int SERVER_PORT, String WEB_SERVICE_NAME, String authorizationHeader) {

        WEB_SERVICE_URI = "http://" + SERVER_ADDRESS + ":" + SERVER_PORT + "/" + WEB_SERVICE_NAME;
        this.authorizationHeader = authorizationHeader;

       procPDF = new Process_CreatePDF(WEB_SERVICE_URI, this.authorizationHeader, useJtidy);
       procImg = new Process_CreateImages(WEB_SERVICE_URI, this.authorizationHeader);
       procTxt = new Process_ExtractText(WEB_SERVICE_URI, this.authorizationHeader);

        return doRequest(r);
    }

}
