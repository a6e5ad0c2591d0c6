package cz.braveno;

/**
 * Object to handle server response codes
 */
public class ExceptionHandler {

    /**
     * Handles server response codes
     * @param statusCode
     * @param appendedText additional text to be displayed on stderr console
     * @return false (always)
     */
    public static boolean statusCodesSwitcher(int statusCode, String appendedText) {
        // Every branch returns false, so a caller can return this result directly as its failure
        // status. Only 400, 401, 404 and 500 get a tailored hint; any other code, including a 2xx
        // other than 200, falls to error_XXX.
        switch (statusCode) {
            case 400:
                return error_400(appendedText);
            case 401:
                return error_401(appendedText);
            case 404:
                return error_404(appendedText);
            case 500:
                return error_500(appendedText);
            default: 
                return error_XXX(statusCode, appendedText);

        }
    }
    
    /**
     * Prints additional information about error having status code of 'statusCode' and appends text 'appendedText'.
     * @param statusCode
     * @param appendedText
     * @return false (always)<br>
     * 
     */
    public static boolean error_XXX(int statusCode, String appendedText) {
        // The message, the optional appended text and the final newline are printed in three calls
        // so they end up on one line. A null appendedText is skipped rather than printed as
        // "null".
        System.err.print("Server returned status code "+statusCode+". ");
        if (appendedText != null) System.err.print(appendedText);
        System.err.println();
        return false;
    }
    
    /**
     * Prints additional information about error 400 and appends text 'appendedText'.
     * @param appendedText
     * @return false (always)
     */
    public static boolean error_400(String appendedText) {
        System.err.print("Server returned status code 400: Bad Request. Did you supply valid input? ");
        if (appendedText != null) System.err.print(appendedText);
        System.err.println();
        return false;
    }

    /**
     * Prints additional information about error 401 and appends text 'appendedText'.
     * @param appendedText
     * @return false (always)
     */
    public static boolean error_401(String appendedText) {
        System.err.print("Server returned status code 401: Unauthorized. Did you supply valid username and password? ");
        if (appendedText != null) System.err.print(appendedText);
        System.err.println();
        return false;
    }
    
    /**
     * Prints additional information about error 404 and appends text 'appendedText'.
     * @param appendedText
     * @return false (always)
     */
    public static boolean error_404(String appendedText) {
        System.err.print("Server returned status code 404: Server cant find web service. Did you use correct name? (default:PDF_manipulator/webresources). ");
        if (appendedText != null) System.err.print(appendedText);
        System.err.println();
        return false;
    }
    
    /**
     * Prints additional information about error 500 and appends text 'appendedText'.
     * @param appendedText
     * @return false (always)
     */
    public static boolean error_500(String appendedText) {
        System.err.print("Server returned status code 500: Internal Server Error. Did you supply valid input? ");
        if (appendedText != null) System.err.print(appendedText);
        System.err.println();
        return false;
    }
}
