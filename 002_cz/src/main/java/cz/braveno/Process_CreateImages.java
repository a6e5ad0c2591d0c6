package cz.braveno;

import cz.braveno.requestTypes.CreateImage.Request_Images_fromPDF;
import cz.braveno.requestTypes.CreateImage.Request_Images_fromPDFzip;
import cz.braveno.requestTypes.Request;

import java.util.Base64;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Sends image-creation requests to the web service and stores the decoded results on the request
 * object. Each handled request costs one POST.
 */
public class Process_CreateImages {
  // One client, made once, serves every request of every instance.
  private static final Client client = ClientBuilder.newClient();
  private String WEB_SERVICE_URI = "";
    private String authorizationHeader = "";

    public Process_CreateImages(String web_service_uri, String authorizationHeader) {
        this.WEB_SERVICE_URI = web_service_uri;
        this.authorizationHeader = authorizationHeader;
    }

  /**
   * Only the two image request types are handled. Any other Request subtype returns false without
   * contacting the server.
   */
  protected boolean switcher(Request r) {
        if (r instanceof Request_Images_fromPDF) {
            return process_CreateImages_fromPDF(r);
        } else if (r instanceof Request_Images_fromPDFzip) {
            return process_CreateImages_fromPDFtoZip(r);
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
        // The header value is sent exactly as stored, so authorizationHeader must already hold the
        // complete value, including its scheme.
        invocationBuilder.header("Authorization", authorizationHeader);

        // A connection failure surfaces as the JAX-RS ProcessingException thrown by post, not as a
        // status code.
        Response postResponse = invocationBuilder.post(Entity.entity(requestEntity, requestMIME_type));
        // Reading the body into memory at once releases the connection, whatever the status.
        postResponse.bufferEntity();
        return postResponse;
  }

  /**
   * Method for handling response from server
   * @param request request containing pointer to arrayList field where response is stored
   * @param postResponse response from server
   * @return true in case of success; false if the response could not be parsed
   */
  private boolean handleResponse_outputByteArrayImages(Request_Images_fromPDF request, Response postResponse) {
        JSONParser parser = new JSONParser();
        String objectResponse = postResponse.readEntity(String.class);
        try {
            JSONObject jsonResponse = (JSONObject) parser.parse(objectResponse);
            // json-simple parses JSON integers as Long, so "size" must be an integer. A missing
            // key fails on unboxing with a NullPointerException, which is not caught here.
            long size = (long)jsonResponse.get("size");
            for (int i = 0; i < size; i++) {
                // Images are keyed by index as strings. For example, size 3 means keys "0", "1"
                // and "2". Images decoded before a failing one stay in the request's array.
                String base64String = (String) jsonResponse.get(i+"");
                // Invalid Base64 makes the decoder throw IllegalArgumentException, which is caught
                // below.
                byte[] backToBytes = Base64.getDecoder().decode(base64String);
                request.addImage_toArray(backToBytes);
            }
            return true;
        } catch (ParseException ex) {
            System.err.println("Error while parsing server response. Format of message is invalid.(Process_CreateImages)");
            return false;
        } catch (IllegalArgumentException ex) {
            System.err.println("Image in JSON response is in invalid format.(Process_CreateImages)");
            return false;
        }
  }
  /**
   * Method for handling response from server
   * @param request request containing pointer to zip file field where response is stored
   * @param postResponse response from server
   * @return true (always)
   */
  private boolean handleResponse_outputZip(Request_Images_fromPDFzip request, Response postResponse) {
        // The whole zip body is read into memory; its content is not checked.
        byte[] zipFile = postResponse.readEntity(byte[].class);
        request.setZipFileWithImages(zipFile);
        return true;
  }

  /**
   * Prepares request Item for creating images from PDF, handles response
   * @param r
   * @return 
   */
  private boolean process_CreateImages_fromPDF(Request r) {
        Request_Images_fromPDF req = (Request_Images_fromPDF) r;
        // A null PDF fails locally before any request is built.
        if (req.getInputPDF() == null) return false;
        String base64String = Base64.getEncoder().encodeToString(req.getInputPDF());
        
        JSONObject obj = new JSONObject();
        // Page numbers are sent as JSON strings, not numbers. The server counts pages from 1, both
        // ends included, so the 0-based pageFrom is shifted and the exclusive pageTo is kept:
        // from 0 to 2 becomes "1" to "2".
        obj.put("page_from", (req.getPageFrom()+1)+"");
        obj.put("page_to", req.getPageTo()+"");
        obj.put("content", base64String);


        Response postResponse = createRequest("createImage/fromPDF", "application/json", obj.toJSONString(), "application/json");

        // Only 200 counts as success. Every other status is reported and yields false.
        if (postResponse.getStatus() == 200) {
            return handleResponse_outputByteArrayImages(req, postResponse);
        }
        //status code is not HTTP_OK - some bad stuff happened..
        return ExceptionHandler.statusCodesSwitcher(postResponse.getStatus(), "Error happened when creating images from PDF.");
  }
  /**
   * Prepares request Item for creating images from PDF into zip file, handles response
   * @param r
   * @return 
   */
  private boolean process_CreateImages_fromPDFtoZip(Request r) {
        Request_Images_fromPDFzip req = (Request_Images_fromPDFzip) r;
        if (req.getInputPDF() == null) return false;
        String base64String = Base64.getEncoder().encodeToString(req.getInputPDF());
        
        JSONObject obj = new JSONObject();
        obj.put("page_from", (req.getPageFrom()+1)+"");
        obj.put("page_to", req.getPageTo()+"");
        obj.put("content", base64String);

        Response postResponse = createRequest("createImage/fromPDF/zip", "application/json", obj.toJSONString(), "application/zip");

        if (postResponse.getStatus() == 200) {
            return handleResponse_outputZip(req, postResponse);
        }
        //status code is not HTTP_OK - some bad stuff happened..
        return ExceptionHandler.statusCodesSwitcher(postResponse.getStatus(), "Error happened when creating images from PDF to zip.");
  }
}
