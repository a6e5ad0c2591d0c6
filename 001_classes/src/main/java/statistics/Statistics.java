/*
 * Keeps process-wide counters of PDF jobs, one pair per job kind: a running total and a count of
 * jobs now in progress. Services gate work through isServerBusy, which compares the sum of the
 * five in-progress counts with a ceiling read lazily from config/config.properties on the
 * classpath. They then call the matching increaseCurrent method on entry and decreaseCurrent on
 * exit, and increaseCurrent also raises the total. Increments, decrements and the sum are
 * synchronized on the class, while plain getters and setters are not.
 */
package statistics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Statistics {

    /**
     * -1 marks the limit as not yet loaded, and loadParams replaces it on first use; a configured
     * value of -1 would still look unloaded and make each call reread the file.
     */
    private static int MAX_LIMIT = -1;
    /**
     * Used when the file or its max_limit key is missing or the value is not an integer.
     */
    private static final int DEFAULT_MAX_LIMIT = 20;

    /**
     * Totals count every admitted job of each kind, unless a setter overwrites them.
     */
    private static int total_createdPDF_plain = 0;
    private static int total_createdPDF_html = 0;
    private static int total_createdPDF_htmlzip = 0;
    private static int total_createdPDFImage_pdf = 0;
    private static int total_PDFtextExtracted_pdf = 0;

    /**
     * In-progress counts; each job must raise and lower its counter once for get_currentWorking to
     * stay accurate.
     */
    private static int current_createdPDF_plain = 0;
    private static int current_createdPDF_html = 0;
    private static int current_createdPDF_htmlzip = 0;
    private static int current_createdPDFImage_pdf = 0;
    private static int current_PDFtextExtracted_pdf = 0;


    /**
     * Only triggers the limit load; all state is static, so every instance shares it.
     */
    public Statistics(){
        loadParams();
    }

    /**
     * With the default limit of 20, this returns true once 20 jobs of any mix of kinds are
     * running, so the next request is refused; a configured limit of 0 refuses every request.
     */
    public static boolean isServerBusy(){
        loadParams();
        return get_currentWorking() >= getMAX_LIMIT();
    }

    public static int getMAX_LIMIT() {
        return MAX_LIMIT;
    }

    /**
     * Takes the class lock, the same one the increase and decrease methods hold.
     */
    public static synchronized int get_currentWorking(){
        return current_createdPDF_plain + current_createdPDF_html + current_createdPDF_htmlzip + current_createdPDFImage_pdf + current_PDFtextExtracted_pdf;
    }

    // Reads the concurrency limit from the config file once; falls back to the default.
    private static void loadParams(){

        if (MAX_LIMIT != -1)
            return;

        Properties props = new Properties();
        InputStream is = null;

        try {
            if (is == null) {
                is = Statistics.class.getResourceAsStream( "/config/config.properties" );
            }
            // If the resource is absent the stream is null and load throws; the empty catch leaves
            // props empty, so the default applies.
            props.load(is);
        } catch ( Exception e ) { }
        finally{
            try{if(is != null) is.close();} catch (IOException e){}
        }

        // A missing key yields the default as text, which parses back to 20.
        String max_limit_str = props.getProperty("max_limit", ""+DEFAULT_MAX_LIMIT);

        try{
            MAX_LIMIT = Integer.parseInt(max_limit_str);
        } catch (NumberFormatException ex){
            MAX_LIMIT = DEFAULT_MAX_LIMIT;
        }

    }

    public static int getTotal_createdPDF_html() {
        return total_createdPDF_html;
    }

    public static void setTotal_createdPDF_html(int total_createdPDF_html) {
        Statistics.total_createdPDF_html = total_createdPDF_html;
    }

    public static synchronized void increaseTotal_createdPDF_html() {
        Statistics.total_createdPDF_html++;
    }

    public static int getTotal_createdPDF_plain() {
        return total_createdPDF_plain;
    }

    public static void setTotal_createdPDF_plain(int total_createdPDF_plain) {
        Statistics.total_createdPDF_plain = total_createdPDF_plain;
    }

    public static synchronized void increaseTotal_createdPDF_plain() {
        Statistics.total_createdPDF_plain++;
    }

    public static int getTotal_createdPDF_htmlzip() {
        return total_createdPDF_htmlzip;
    }

    public static void setTotal_createdPDF_htmlzip(int total_createdPDF_htmlzip) {
        Statistics.total_createdPDF_htmlzip = total_createdPDF_htmlzip;
    }

    public static synchronized void increaseTotal_createdPDF_htmlzip() {
        Statistics.total_createdPDF_htmlzip++;
    }

    public static int getTotal_createdPDFImage_pdf() {
        return total_createdPDFImage_pdf;
    }

    public static void setTotal_createdPDFImage_pdf(int total_createdPDFImage_pdf) {
        Statistics.total_createdPDFImage_pdf = total_createdPDFImage_pdf;
    }

    public static synchronized void increaseTotal_createdPDFImage_pdf() {
        Statistics.total_createdPDFImage_pdf++;
    }

    public static int getTotal_PDFtextExtracted_pdf() {
        return total_PDFtextExtracted_pdf;
    }

    public static void setTotal_PDFtextExtracted_pdf(int total_PDFtextExtracted_pdf) {
        Statistics.total_PDFtextExtracted_pdf = total_PDFtextExtracted_pdf;
    }

    public static synchronized void increaseTotal_PDFtextExtracted_pdf() {
        Statistics.total_PDFtextExtracted_pdf++;
    }

    public static int getCurrent_createdPDF_html() {
        return current_createdPDF_html;
    }

    public static void setCurrent_createdPDF_html(int current_createdPDF_html) {
        Statistics.current_createdPDF_html = current_createdPDF_html;
    }

    /**
     * The total rises in the same locked step, so it already counts the job being started.
     */
    public static synchronized void increaseCurrent_createdPDF_html() {
        Statistics.current_createdPDF_html++;
        Statistics.total_createdPDF_html++;
    }

    /**
     * Has no floor; a call without a matching increase drives the count below zero and lowers the
     * busy sum.
     */
    public static synchronized void decreaseCurrent_createdPDF_html(){
        Statistics.current_createdPDF_html--;
    }


    public static int getCurrent_createdPDF_htmlzip() {
        return current_createdPDF_htmlzip;
    }

    public static void setCurrent_createdPDF_htmlzip(int current_createdPDF_htmlzip) {
        Statistics.current_createdPDF_htmlzip = current_createdPDF_htmlzip;
    }

    public static synchronized void increaseCurrent_createdPDF_htmlzip() {
        Statistics.current_createdPDF_htmlzip++;
        Statistics.total_createdPDF_htmlzip++;
    }

    public static synchronized void decreaseCurrent_createdPDF_htmlzip() {
        Statistics.current_createdPDF_htmlzip--;
    }


    public static int getCurrent_createdPDF_plain() {
        return current_createdPDF_plain;
    }

    public static void setCurrent_createdPDF_plain(int current_createdPDF_plain) {
        Statistics.current_createdPDF_plain = current_createdPDF_plain;
    }

    public static synchronized void increaseCurrent_createdPDF_plain() {
        Statistics.current_createdPDF_plain++;
        Statistics.total_createdPDF_plain++;
    }

    public static synchronized void decreaseCurrent_createdPDF_plain() {
        Statistics.current_createdPDF_plain--;
    }

    public static int getCurrent_createdPDFImage_pdf() {
        return current_createdPDFImage_pdf;
    }

    public static void setCurrent_createdPDFImage_pdf(int current_createdPDFImage_pdf) {
        Statistics.current_createdPDFImage_pdf = current_createdPDFImage_pdf;
    }

    public static synchronized void increaseCurrent_createdPDFImage_pdf() {
        Statistics.current_createdPDFImage_pdf++;
        Statistics.total_createdPDFImage_pdf++;
    }

    public static synchronized void decreaseCurrent_createdPDFImage_pdf(){
        Statistics.current_createdPDFImage_pdf--;
    }

    public static int getCurrent_PDFtextExtracted_pdf() {
        return current_PDFtextExtracted_pdf;
    }

    public static void setCurrent_PDFtextExtracted_pdf(int current_PDFtextExtracted_pdf) {
        Statistics.current_PDFtextExtracted_pdf = current_PDFtextExtracted_pdf;
    }

    /**
     * The text-extraction endpoint calls this after its busy check and pairs it with the decrease
     * below in its finally block.
     */
    public static synchronized void increaseCurrent_PDFtextExtracted_pdf() {
        Statistics.current_PDFtextExtracted_pdf++;
        Statistics.total_PDFtextExtracted_pdf++;
    }

    public static synchronized void decreaseCurrent_PDFtextExtracted_pdf() {
        Statistics.current_PDFtextExtracted_pdf--;
    }
}
