package cz.braveno;

import com.google.common.io.ByteStreams;

import cz.braveno.requestTypes.CreatePDF.Request_PDF_ByteArray;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromHTML;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromHTMLString;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromHTMLzip;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromHTMLzipString;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromPlainText;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_fromPlainTextString;
import cz.braveno.requestTypes.CreatePDF.Request_PDF_toFile;
import cz.braveno.requestTypes.Request;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

/**
 * Sends PDF-creation requests. Variants named *String are written to the file named in the
 * request; the others are stored as byte arrays on the request.
 */
public class Process_CreatePDF {
    // One client, made once, serves every request of every instance.
    private static final Client client = ClientBuilder.newClient();
    private String WEB_SERVICE_URI = "";
    private String authorizationHeader = "";
    /**
     * The tidy setting is fixed for the lifetime of this processor. Changing it requires a new
     * instance.
     */
    private final boolean use_jTidyOnHTML;

    public Process_CreatePDF(String web_service_uri, String authorizationHeader, boolean use_jTidyOnHTML) {
        this.WEB_SERVICE_URI = web_service_uri;
        this.authorizationHeader = authorizationHeader;
        this.use_jTidyOnHTML = use_jTidyOnHTML;
    }

    /**
     * The first matching instanceof wins, so the order of these checks decides which handler a
     * request reaches.
     */
    protected boolean switcher(Request r) {
        if (r instanceof Request_PDF_fromPlainText) {
            return process_PDF_fromPlainText(r);
        } else if (r instanceof Request_PDF_fromPlainTextString) {
            return process_PDF_fromPlainTextString(r);
        } else if (r instanceof Request_PDF_fromHTML) {
            return process_PDF_fromHTML(r);
        } else if (r instanceof Request_PDF_fromHTMLString) {
            return process_PDF_fromHTMLString(r);
        } else if (r instanceof Request_PDF_fromHTMLzip) {
            return process_PDF_fromHTMLzip(r);
        } else if (r instanceof Request_PDF_fromHTMLzipString) {
            return process_PDF_fromHTMLzipString(r);
        } else {
            return false;
        }
    }

  /**
   * Method for creating request
   * @param webTargetPath value appended to WEB_SERVICE_URI
   * @param requestMIME_type MIME type of request
   * @param requestEntity 
   * @param responseMIME_type
   * @return response from server
   */
  private Response createRequest(String webTargetPath, String requestMIME_type, Object requestEntity, String responseMIME_type) {
        WebTarget webTarget = client.target(WEB_SERVICE_URI);
        WebTarget resourceWebTarget = webTarget.path(webTargetPath);
        Invocation.Builder invocationBuilder = resourceWebTarget.request(responseMIME_type);
        invocationBuilder.header("Authorization", authorizationHeader);

        Response postResponse = invocationBuilder.post(Entity.entity(requestEntity, requestMIME_type));
        // Reading the body into memory at once releases the connection, whatever the status.
        postResponse.bufferEntity();
        return postResponse;
  }

  /**
   * Method for handling response from server
   * @param request request containing pointer to byte array field where response is stored
   * @param postResponse response from server
   * @return true in case of success; false if the response could not be read
   */
  private boolean handleResponse_outputByteArray(Request_PDF_ByteArray request, Response postResponse) {
        // ByteStreams.toByteArray reads the entire response body into memory before storing it.
        InputStream is = postResponse.readEntity(InputStream.class);
        try {
            request.setOutputArray(ByteStreams.toByteArray(is));
            return true;
        } catch (IOException ex) {
            System.err.println("IO exception occured in REST_PDF_WORKER.handleResponse_outputByteArray. Byte Array in request is in wrong format (or null)");
            return false;
        }
  }

  /**
   * Method for handling response from server
   * @param request request containing field with fileName
   * @param postResponse response from server
   * @return true in case of success; false if the file could not be written
   */
  private boolean handleResponse_outputFile(Request_PDF_toFile request, Response postResponse) {
        InputStream is = postResponse.readEntity(InputStream.class);
        try {
            String fileName = request.getOutputFileName();
            // Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException when the
            // target exists, so the old file is deleted first. If the copy then fails, the
            // previous file is already gone.
            Files.deleteIfExists(new File(fileName).toPath());
            Files.copy(is, new File(fileName).toPath());

            return true;
        } catch (IOException ex) {
            System.err.println("IO exception occured in REST_PDF_WORKER.handleResponse_outputFile. Byte Array in request is in wrong format (or null) or wrong fileName used for saving of this PDF.");
            return false;
        }
  }

  /**
   * Prepares request Item for plain text creating, handles response
   * @param r
   * @return 
   */
  private boolean process_PDF_fromPlainText(Request r) throws ProcessingException {
        // The text is posted as the raw text/plain body. Unlike the image and text-extraction
        // paths, there is no null check before the request.
        Request_PDF_fromPlainText  req = (Request_PDF_fromPlainText) r;
        Response postResponse = createRequest("createPDF/fromPlainText", "text/plain", req.getPlainText(), "application/pdf");

        // Only 200 counts as success; any other status returns false through ExceptionHandler.
        if (postResponse.getStatus() == 200) return handleResponse_outputByteArray(req, postResponse);
        return ExceptionHandler.statusCodesSwitcher(postResponse.getStatus(), "Error happened when creating PDF from Plain Text.");
  }

  /**
   * Prepares request Item for plain text creating, handles response
   * @param r
   * @return 
   */
  private boolean process_PDF_fromPlainTextString(Request r) throws ProcessingException {
        Request_PDF_fromPlainTextString  req = (Request_PDF_fromPlainTextString) r;
        // This uses the same endpoint as the byte-array variant; only the handling of a 200
        // response differs.
        Response postResponse = createRequest("createPDF/fromPlainText", "text/plain", req.getPlainText(), "application/pdf");

        if (postResponse.getStatus() == 200) return handleResponse_outputFile(req, postResponse);
        return ExceptionHandler.statusCodesSwitcher(postResponse.getStatus(), "Error happened when creating PDF from Plain Text to file.");
  }

  /**
   * Prepares request Item for HTML creating, handles response
   * @param r
   * @return 
   */
  private boolean process_PDF_fromHTML(Request r) throws ProcessingException {
        Request_PDF_fromHTML req = (Request_PDF_fromHTML) r;
        String html = req.getHTML();
        // With tidying on, HTML is cleaned locally before posting, and is not converted to XHTML.
        if (use_jTidyOnHTML) html = jTidyCleaner.tidyHTML(req.getHTML(), false);
        
        Response postResponse = createRequest("createPDF/fromHTML", "text/html", html, "application/pdf");
        if (postResponse.getStatus() == 200) return handleResponse_outputByteArray(req, postResponse);
        return ExceptionHandler.statusCodesSwitcher(postResponse.getStatus(), "Error happened when creating PDF from HTML.");
  }

  /**
   * Prepares request Item for HTML creating, handles response
   * @param r
   * @return 
   */
  private boolean process_PDF_fromHTMLString(Request r) throws ProcessingException {
        Request_PDF_fromHTMLString req = (Request_PDF_fromHTMLString) r;
        String html = req.getHTML();
        if (use_jTidyOnHTML) html = jTidyCleaner.tidyHTML(req.getHTML(), false);

        Response postResponse = createRequest("createPDF/fromHTML", "text/html", html, "application/pdf");
        if (postResponse.getStatus() == 200) return handleResponse_outputFile(req, postResponse);
        return ExceptionHandler.statusCodesSwitcher(postResponse.getStatus(), "Error happened when creating PDF from HTML to file.");
  }

  /**
   * Prepares request Item for HTML zip creating, handles response
   * @param r
   * @return 
   */
  private boolean process_PDF_fromHTMLzip(Request r) throws ProcessingException {
        Request_PDF_fromHTMLzip req = (Request_PDF_fromHTMLzip) r;
        Response postResponse;
        // HTML inside a zip cannot be tidied locally, so tidying is requested from the server
        // through the "/jTidy" path suffix instead.
        if (use_jTidyOnHTML) postResponse = createRequest("createPDF/fromHTMLzip/jTidy", "application/zip", req.getInputZip(), "application/pdf");
        else postResponse = createRequest("createPDF/fromHTMLzip", "application/zip", req.getInputZip(), "application/pdf");

        if (postResponse.getStatus() == 200) return handleResponse_outputByteArray(req, postResponse);
        return ExceptionHandler.statusCodesSwitcher(postResponse.getStatus(), "Error happened when creating PDF from HTML zip.");
  }

  /**
   * Prepares request Item for HTML zip creating, handles response
   * @param r
   * @return 
   */
  private boolean process_PDF_fromHTMLzipString(Request r) throws ProcessingException {
        Request_PDF_fromHTMLzipString req = (Request_PDF_fromHTMLzipString) r;
        Response postResponse;
        if (use_jTidyOnHTML) postResponse = createRequest("createPDF/fromHTMLzip/jTidy", "application/zip", req.getInputZip(), "application/pdf");
        else postResponse = createRequest("createPDF/fromHTMLzip", "application/zip", req.getInputZip(), "application/pdf");
        
        if (postResponse.getStatus() == 200) return handleResponse_outputFile(req, postResponse);
        return ExceptionHandler.statusCodesSwitcher(postResponse.getStatus(), "Error happened when creating PDF from HTML zip to file.");
  }
}
