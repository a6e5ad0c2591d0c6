/*
 * Builds plain JAX-RS error responses that the service endpoints return directly: 503 when the
 * server reports itself busy, and 400 when the request JSON cannot be used.
 */
package classes;

import javax.ws.rs.core.Response;

public class ExceptionsResponseHandler {
    /**
     * Uses the same 503 status as the no-argument form, but the caller's text replaces the default
     * message.
     */
    public static Response server_busy_state(String ownMessage){
        Response.ResponseBuilder response = Response.status(Response.Status.SERVICE_UNAVAILABLE);
        response.entity(ownMessage);
        return response.build();
    }
    public static Response server_busy_state(){
        Response.ResponseBuilder response = Response.status(Response.Status.SERVICE_UNAVAILABLE);
        response.entity("Server is busy. Too many concurrent connections." + 
                "Please try again later.");
        return response.build();
    }
    public static Response bad_input_json(){
        Response.ResponseBuilder response = Response.status(Response.Status.BAD_REQUEST);
        response.entity("Error while parsing input JSON data.");
        return response.build();
    }
    /**
     * The caller's message is appended after a space to the fixed 400 text.
     */
    public static Response bad_input_json(String message){
        Response.ResponseBuilder response = Response.status(Response.Status.BAD_REQUEST);
        response.entity("Error while parsing input JSON data. " + message);
        return response.build();
    }
}
