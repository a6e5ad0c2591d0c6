/*
 * Serves four POST endpoints that build PDFs from plain text, from an HTML string, or from a ZIP
 * of HTML files, which can first be cleaned into XHTML with JTidy. Each endpoint refuses with 503
 * when Statistics reports the server busy, increases its own counter, calls PDFMaker, and
 * decreases the counter before returning. Document and renderer errors give 400 with a plain-text
 * message, I/O errors give 500, and success returns the PDF bytes.
 */
package pdfcreator;

import classes.ExceptionsResponseHandler;
import classes.JTidyCleaner;
import classes.PDFMaker;
import classes.ZipDecompressor;

import com.lowagie.text.DocumentException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.tomcat.util.http.fileupload.FileUtils;
import org.xhtmlrenderer.util.XRRuntimeException;

import statistics.Statistics;

@Path("createPDF")
public class CreatePDFService {
    @Path("fromPlainText")
    @POST
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces("application/pdf")
    public Response post_PDF_from_PlainText(String content){
        if(Statistics.isServerBusy()) return ExceptionsResponseHandler.server_busy_state();
        Statistics.increaseCurrent_createdPDF_plain();
        Response.ResponseBuilder response;
        try {
            // Only DocumentException is caught here, so plain-text input has a 400 path but no 500
            // path.
            byte[] arr = PDFMaker.makePDF_fromPlainText(content);
            response = Response.status(Response.Status.OK);
            response.entity(arr);
        } catch (DocumentException ex) {
            response = Response.status(Response.Status.BAD_REQUEST);
            // The type is set to text/plain so the error text is not sent under the endpoint's
            // application/pdf type.
            response.type(MediaType.TEXT_PLAIN);
            response.entity("Error occured when parsing input document." + 
                    " Try check if your document is valid." +
                    " Another error could happen when server find unrecognizable" +
                    " symbols in input HTML.");
        }
        Statistics.decreaseCurrent_createdPDF_plain();
        return response.build();
    }
    
    @Path("fromHTML")
    @POST
    @Consumes(MediaType.TEXT_HTML)
    @Produces("application/pdf")
    public Response post_PDF_from_HTML(String content){
        if(Statistics.isServerBusy()) return ExceptionsResponseHandler.server_busy_state();
        Statistics.increaseCurrent_createdPDF_html();
        Response.ResponseBuilder response;
        try {
            byte[] arr = PDFMaker.makePDF_fromHTML(content);
            response = Response.status(Response.Status.OK);
            response.entity(arr);
        } catch (IOException ex) {
            response = Response.status(Response.Status.INTERNAL_SERVER_ERROR);
            response.type(MediaType.TEXT_PLAIN);
            response.entity("Server side error when trying to create new PDF file occurred.");
        } catch (DocumentException | XRRuntimeException ex) {
            response = Response.status(Response.Status.BAD_REQUEST);
            response.type(MediaType.TEXT_PLAIN);
            response.entity("Error occured when parsing input document." + 
                    " Try check if your document is valid. Another error could" +
                    " happen when server find unrecognizable symbols or server" +
                    " can't recongnize fonts used in input HTML.");
        }
        Statistics.decreaseCurrent_createdPDF_html();
        return response.build();
    }
    
    @Path("fromHTMLzip")
    @POST
    @Consumes("application/zip")
    @Produces("application/pdf")
    public Response post_PDF_from_HTMLzip(byte[] zipFile){
        if(Statistics.isServerBusy()) return ExceptionsResponseHandler.server_busy_state();
        Statistics.increaseCurrent_createdPDF_htmlzip();
        Response.ResponseBuilder response;
        try {
            // Each request unpacks into its own new temporary directory, so concurrent uploads do
            // not share files.
            java.nio.file.Path path = Files.createTempDirectory("htmlZIP");
            // deleteOnExit only acts when the JVM exits, and it removes the directory only if the
            // directory is empty by then.
            path.toFile().deleteOnExit();
            // The archive bytes go to ZipDecompressor.unZipIt with the directory path, and the
            // renderer then expects index.html at that directory's top level.
            ZipDecompressor.unZipIt(zipFile, path.toString());
            // index.html is rendered from disk rather than from a string, so references in it can
            // resolve against the other files in the same folder.
            byte[] arr = PDFMaker.makePDF_fromHTMLfile(path + File.separator + "index.html");
            response = Response.status(Response.Status.OK);
            response.entity(arr);
            // The directory is removed only on this success path, after the PDF bytes are already
            // held in arr.
            FileUtils.deleteDirectory(path.toFile());
        } catch (IOException ex) {
            response = Response.status(Response.Status.INTERNAL_SERVER_ERROR);
            response.type(MediaType.TEXT_PLAIN);
            response.entity("Server side error when trying to create new PDF file occurred.");
            // The message is printed to stderr only for I/O failures; the 400 path logs nothing.
            System.err.println(ex.getMessage());
        } catch (DocumentException | XRRuntimeException ex) {
            response = Response.status(Response.Status.BAD_REQUEST);
            response.type(MediaType.TEXT_PLAIN);
            response.entity("Error occured when parsing input document." + 
                    " Try check if your document is valid. Another error could" +
                    " happen when server find unrecognizable symbols or server" +
                    " can't recongnize fonts used in input HTML.");
        }
        Statistics.decreaseCurrent_createdPDF_htmlzip();
        return response.build();
    }
    
    @Path("fromHTMLzip/jTidy")
    @POST
    @Consumes("application/zip")
    @Produces("application/pdf")
    public Response post_PDF_from_HTMLzip_jtidy(byte[] zipFile){
        if(Statistics.isServerBusy()) return ExceptionsResponseHandler.server_busy_state();
        // Shares the htmlzip counter with the plain ZIP endpoint, so both kinds of request are
        // counted together.
        Statistics.increaseCurrent_createdPDF_htmlzip();
        Response.ResponseBuilder response;
        try {
            java.nio.file.Path path = Files.createTempDirectory("htmlZIP");
            path.toFile().deleteOnExit();
            ZipDecompressor.unZipIt(zipFile, path.toString());
            // JTidy overwrites index.html in place before rendering, so the renderer reads Tidy's
            // XHTML output instead of the uploaded markup.
            JTidyCleaner.tidyHTML(path + File.separator + "index.html");
            byte[] arr = PDFMaker.makePDF_fromHTMLfile(path + File.separator + "index.html");
            response = Response.status(Response.Status.OK);
            response.entity(arr);
            FileUtils.deleteDirectory(path.toFile());
        } catch (IOException ex) {
            response = Response.status(Response.Status.INTERNAL_SERVER_ERROR);
            response.type(MediaType.TEXT_PLAIN);
            response.entity("Server side error when trying to create new PDF file occurred.");
            System.err.println(ex.getMessage());
        } catch (DocumentException | XRRuntimeException ex) {
            response = Response.status(Response.Status.BAD_REQUEST);
            response.type(MediaType.TEXT_PLAIN);
            response.entity("Error occured when parsing input document." + 
                    " Try check if your document is valid. Another error could" +
                    " happen when server find unrecognizable symbols or server" +
                    " can't recongnize fonts used in input HTML.");
        }
        // The matching decrease runs after either catch as well as after success.
        Statistics.decreaseCurrent_createdPDF_htmlzip();
        return response.build();
    }
}
