/*
 * Serves a POST endpoint that takes a JSON body holding a Base64-encoded PDF, a page range and a
 * rectangle, and answers with the text the extractor returns for them. The handler first asks
 * Statistics whether the in-flight limit is reached. It then raises the text-extraction counter
 * and lowers it in a finally block, so every admitted request is counted down whichever path it
 * leaves by. ParsedJSON turns the body into typed fields, PDFTextExtractor does the extraction,
 * and OutputJSONCreator wraps the returned strings into a numbered JSON object.
 */
package pdfcreator;

import classes.ExceptionsResponseHandler;
import classes.PDFTextExtractor;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import statistics.Statistics;

@Path("extractTextFragment")
public class ExtractTextFragmentService {

    /**
     * Holds the fields of one request; pages start at -1 and references at null until parse fills
     * them.
     */
    private class ParsedJSON{
        private int pageFrom, pageTo;
        private String content;
        private Rectangle2D rectangle;

        public ParsedJSON(){
            pageFrom = pageTo = -1;
            content = null;
            rectangle = null;
        }

        /**
         * Pages must arrive as JSON strings and rectangle entries as decimal numbers, because a
         * numeric page or an integer coordinate fails its cast with ClassCastException, which the
         * caller maps to a bad-input reply. Returns false when either page is below 1 or content
         * is absent.
         */
        public boolean parse(String jsonContext) throws ParseException, NumberFormatException{
            JSONParser parser = new JSONParser();
            JSONObject jsonObj = (JSONObject)parser.parse(jsonContext);
            String pageFromS = (String)jsonObj.get("page_from");
            String pageToS = (String)jsonObj.get("page_to");
            content = (String)jsonObj.get("content");
            JSONArray rectArr = (JSONArray)jsonObj.get("rectangle");
            // Order is x, y, width, height; an array shorter than four throws
            // IndexOutOfBoundsException, which the caller answers with a plain-text 400.
            double rX = (double)rectArr.get(0);
            double rY = (double)rectArr.get(1);
            double rW = (double)rectArr.get(2);
            double rH = (double)rectArr.get(3);
            rectangle = new Rectangle2D.Double(rX, rY, rW, rH);
            pageFrom = Integer.parseInt(pageFromS);
            pageTo = Integer.parseInt(pageToS);
            if (pageFrom < 1 || pageTo < 1 || pageFrom > Integer.MAX_VALUE || pageTo > Integer.MAX_VALUE || content == null)
                return false;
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

        public Rectangle2D getRectangle() {
            return rectangle;
        }
    }

    private class OutputJSONCreator{

        /**
         * Keys are the list index as text, so a list of "foo" and "bar" yields
         * {"size":2,"0":"foo","1":"bar"}.
         */
        public Response.ResponseBuilder makeResponse(ArrayList<String> list){
            JSONObject obj = new JSONObject();
            obj.put("size", list.size());
            for (int i=0; i<list.size(); ++i)
                obj.put(""+i, list.get(i));
            Response.ResponseBuilder response = Response.status(Response.Status.OK);
            response.entity(obj.toJSONString());
            return response;
        }

    }

    @Path("fromPDF")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response post_TextExtract_from_PDF(String jsonContext){
        // Checked before the counter is raised, so a refused request never enters the try and
        // leaves the count untouched.
        if (Statistics.isServerBusy()){
            return ExceptionsResponseHandler.server_busy_state();
        }
        Statistics.increaseCurrent_PDFtextExtracted_pdf();
        try{
            Response.ResponseBuilder response;
            try{
                ParsedJSON parser = new ParsedJSON();
                if (!parser.parse(jsonContext)){
                    return ExceptionsResponseHandler.bad_input_json();
                }
                byte[] arr = Base64.getDecoder().decode(parser.getContent());
                ArrayList<String> list = PDFTextExtractor.extract_text_from_pdf(arr, parser.getPageFrom(), parser.getPageTo(), parser.getRectangle());
                OutputJSONCreator o = new OutputJSONCreator();
                response = o.makeResponse(list);
            } catch (IOException | IndexOutOfBoundsException ex) {
                response = Response.status(Response.Status.BAD_REQUEST);
                response.type(MediaType.TEXT_PLAIN);
                response.entity("Error in parsing HTML document for text extracting.");
            } catch (ParseException | IllegalArgumentException | ClassCastException ex) {
                return ExceptionsResponseHandler.bad_input_json();
            }
            return response.build();
        } finally {
            Statistics.decreaseCurrent_PDFtextExtracted_pdf();
        }
    }



}
