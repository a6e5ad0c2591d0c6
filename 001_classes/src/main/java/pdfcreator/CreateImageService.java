/*
 * Serves two POST endpoints that turn a Base64-encoded PDF, sent in a JSON body, into JPEG page
 * images: one returns them Base64-encoded in a JSON object, the other as a ZIP archive. Both
 * follow one flow. They refuse with 503 when Statistics reports the server busy, increase the
 * image counter, parse and validate the JSON through ParsedJSON, then decode and render with
 * PDFImageMaker. The counter is decreased before the response goes back. Bad input yields 400 and
 * rendering failures yield 500.
 */
package pdfcreator;

import classes.ExceptionsResponseHandler;
import classes.PDFImageMaker;
import classes.ZipCompressor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import statistics.Statistics;

@Path("createImage")
public class CreateImageService {
    /**
     * Scaling multiplies both page width and page height, so MAX_SCALING limits the image area to
     * 100 times the page box.
     */
    protected final int DEFAULT_SCALING = 2;
    protected final int MAX_SCALING = 10;
    /**
     * Holds the fields of one request; parse fills them, so the getters are meaningful only after
     * it.
     */
    private class ParsedJSON{
        private int pageFrom = -1, pageTo = -1;
        private String content = null;
        private int scaling = DEFAULT_SCALING;

        public ParsedJSON() {}
        
        public boolean parse (String jsonContext) throws ParseException, NumberFormatException{
            JSONParser parser = new JSONParser();
            // All four values must arrive as JSON strings. A number sent unquoted fails the cast
            // with ClassCastException, and a missing page_from or page_to makes parseInt throw
            // NumberFormatException; the endpoints map both to 400.
            JSONObject jsonObj = (JSONObject)parser.parse(jsonContext);
            String pageFromS = (String)jsonObj.get("page_from");
            String pageToS = (String)jsonObj.get("page_to");
            content = (String)jsonObj.get("content");
            String scalingS = (String)jsonObj.get("scaling");
            pageFrom = Integer.parseInt(pageFromS);
            pageTo = Integer.parseInt(pageToS);
            // scaling is optional and defaults to 2, while page_from, page_to and content are
            // required.
            scaling = (scalingS != null) ? Integer.parseInt(scalingS) : DEFAULT_SCALING;
            // Returns false instead of throwing for pages below 1, missing content, or scaling
            // outside 1 to 10. A pageFrom greater than pageTo passes and later yields no images.
            if(pageFrom < 1 || pageTo < 1 || pageFrom > Integer.MAX_VALUE ||
                pageTo > Integer.MAX_VALUE || content == null || scaling < 1 || scaling > MAX_SCALING){
                return false;
            }
            return true;
        }

        public int getPageFrom() {
            return pageFrom;
        }

        public int getPageTo() {
            return pageTo;
        }

        public String getContent() {
            return content;
        }

        public int getScaling() {
            return scaling;
        }
        
        
    }
    /**
     * For example, two images give {"size":2,"0":"<base64>","1":"<base64>"}, with keys counted
     * from 0 whatever page_from was.
     */
    private class OutputJSONCreator{
        public Response.ResponseBuilder makeResponse(ArrayList<byte[]> imageList){
            JSONObject obj = new JSONObject();
            obj.put("size", imageList.size());
            for(int i = 0; i < imageList.size(); i++){
                String base64String = Base64.getEncoder().encodeToString(imageList.get(i));
                obj.put(i + "", base64String);
            }
            Response.ResponseBuilder response = Response.status(Response.Status.OK);
            response.entity(obj.toJSONString());
            return response;
        }
    }
    @Path("fromPDF")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response post_image_fromPDF(String jsonContext){
        // The busy check comes before the counter is increased, so a refused request leaves the
        // counter unchanged.
        if(Statistics.isServerBusy()) return ExceptionsResponseHandler.server_busy_state();
        Statistics.increaseCurrent_createdPDFImage_pdf();
        Response.ResponseBuilder response;
        try {
            ParsedJSON parser = new ParsedJSON();
            if(parser.parse(jsonContext) == false){
                Statistics.decreaseCurrent_createdPDFImage_pdf();
                return ExceptionsResponseHandler.bad_input_json();
            }
            // Invalid Base64 throws IllegalArgumentException, which the first catch turns into
            // 400. Because that catch is listed before RuntimeException, any
            // IllegalArgumentException from rendering is also reported as 400.
            byte[] arr = Base64.getDecoder().decode(parser.getContent());
            ArrayList<byte[]> imageList = PDFImageMaker.makeImage_fromPDF(arr, 
                    parser.getScaling(), parser.getPageFrom(), parser.getPageTo());
            OutputJSONCreator o = new OutputJSONCreator();
            response = o.makeResponse(imageList);
        } catch(ParseException | IllegalArgumentException | ClassCastException ex){
            Statistics.decreaseCurrent_createdPDFImage_pdf();
            return ExceptionsResponseHandler.bad_input_json();
        } catch (IOException | RuntimeException ex) {
            // The renderer throws unchecked exceptions too on some content that is no PDF.
            response = Response.status(Response.Status.INTERNAL_SERVER_ERROR);
            response.entity("Server side error when parsing PDF.");
        }
        // Runs after success and after a 500. The early 400 returns decrease the counter
        // themselves, so each request past the busy check decreases it once.
        Statistics.decreaseCurrent_createdPDFImage_pdf();
        return response.build();
    }
    
    @Path("fromPDF/zip")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces("application/zip")
    public Response post_image_fromPDF_zip(String jsonContext){
        if(Statistics.isServerBusy()) return ExceptionsResponseHandler.server_busy_state();
        Statistics.increaseCurrent_createdPDFImage_pdf();
        Response.ResponseBuilder response;
        try {
            ParsedJSON parser = new ParsedJSON();
            if(parser.parse(jsonContext) == false){
                Statistics.decreaseCurrent_createdPDFImage_pdf();
                return ExceptionsResponseHandler.bad_input_json();
            }
            byte[] arr = Base64.getDecoder().decode(parser.getContent());
            ArrayList<byte[]> imageList = PDFImageMaker.makeImage_fromPDF(arr, parser.getScaling(), 
                    parser.getPageFrom(), parser.getPageTo());
            // The same images are zipped as page1.jpg onward, numbered from 1 by list position
            // rather than by page_from.
            byte[] zipFile = ZipCompressor.zipBytes(imageList);
            response = Response.status(Response.Status.OK);
            response.entity(zipFile);
        } catch(ParseException | IllegalArgumentException | ClassCastException ex){
            Statistics.decreaseCurrent_createdPDFImage_pdf();
            return ExceptionsResponseHandler.bad_input_json();
        } catch (IOException | RuntimeException ex) {
            // The renderer throws unchecked exceptions too on some content that is no PDF.
            response = Response.status(Response.Status.INTERNAL_SERVER_ERROR);
            response.entity("Server side error when parsing PDF.");
        }
        Statistics.decreaseCurrent_createdPDFImage_pdf();
        return response.build();
    }
}
