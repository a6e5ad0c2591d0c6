package cz.braveno;

import cz.braveno.requestTypes.ExtractText.Request_ExtractText_fromPDF;
import cz.braveno.requestTypes.Request;

import java.util.Base64;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Sends text-fragment extraction requests and appends each returned string to the request.
 */
public class Process_ExtractText {
    // One client, made once, serves every request of every instance.
    private static final Client client = ClientBuilder.newClient();
    private String WEB_SERVICE_URI = "";
    private String authorizationHeader = "";
    
    public Process_ExtractText(String web_service_uri, String authorizationHeader) {
        this.WEB_SERVICE_URI = web_service_uri;
        this.authorizationHeader = authorizationHeader;
    }
    
    protected boolean switcher(Request r) {
        if (r instanceof Request_ExtractText_fromPDF) return process_ExtractText_fromPDF(r);
        else return false;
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
   * @param request request containing pointer to arrayList field where response is stored
   * @param postResponse response from server
   * @return true in case of success; false if the response could not be parsed
   */
  private boolean handleResponse_outputArrayList(Request_ExtractText_fromPDF request, Response postResponse) {
        JSONParser parser = new JSONParser();
        String objectResponse = postResponse.readEntity(String.class);
        try {
            JSONObject jsonResponse = (JSONObject) parser.parse(objectResponse);
            // json-simple parses JSON integers as Long, so "size" must be an integer. A missing
            // key fails on unboxing and is not caught here.
            long size = (long)jsonResponse.get("size");
            for (int i = 0; i < size; i++) {
                // Texts are keyed "0" to "size-1" and appended in that order. Strings added before
                // a failure stay on the request.
                String extractedText = (String) jsonResponse.get(i+"");
                request.addString_toArray(extractedText);
            }
            return true;
        } catch (ParseException ex) {
            System.err.println("Error while parsing server response. Format of message is invalid.(Process_ExtractText)");
            return false;
        } catch (IllegalArgumentException ex) {
            System.err.println("Strings in JSON response is in invalid format.(Process_ExtractText)");
            return false;
        }
  }
  
  /**
   * Prepares request Item for extracting text fragments from PDF, handles response
   * @param r
   * @return 
   */
    private boolean process_ExtractText_fromPDF(Request r) {
        Request_ExtractText_fromPDF req = (Request_ExtractText_fromPDF) r;
        // A null PDF fails locally before any request is built. The rectangle must be non-null,
        // because it is read below without a check.
        if (req.getInputPDF() == null) return false;
        String base64String = Base64.getEncoder().encodeToString(req.getInputPDF());
        
        JSONObject obj = new JSONObject();
        // Page numbers are sent as strings. Per the interface, pageTo is exclusive: from 0 to 2
        // covers the first two pages, which the server, counting from 1 with both ends included,
        // gets as "1" to "2".
        obj.put("page_from", (req.getPageFrom()+1)+"");
        obj.put("page_to", req.getPageTo()+"");
        obj.put("content", base64String);
        // The rectangle is sent as a four-number array in the order x, y, width, height, for
        // example [10.0, 20.0, 100.0, 50.0].
        JSONArray rect = new JSONArray();
        rect.add(req.getRectangle().getX());
        rect.add(req.getRectangle().getY());
        rect.add(req.getRectangle().getWidth());
        rect.add(req.getRectangle().getHeight());
        obj.put("rectangle", rect);
        
        Response postResponse = createRequest("extractTextFragment/fromPDF", "application/json", obj.toJSONString(), "application/json");

        // Only 200 counts as success; any other status returns false through ExceptionHandler.
        if (postResponse.getStatus() == 200) return handleResponse_outputArrayList(req, postResponse);
        else return ExceptionHandler.statusCodesSwitcher(postResponse.getStatus(), "Error happened when extracting text fragments from PDF.");
  }
}
