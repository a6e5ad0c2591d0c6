/*
 * Rewrites an HTML file in place as XHTML using JTidy, with Tidy's error output and messages
 * suppressed and UTF-8 used on both sides.
 */
package classes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.w3c.tidy.Tidy;

public class JTidyCleaner {
    public static void tidyHTML(String inputFile) throws IOException{
        FileOutputStream output = null;
        try {
            // The whole file must be read into memory before the output stream is opened, because
            // opening that stream truncates the same file.
            byte[] htmlFile = Files.readAllBytes(new File(inputFile).toPath());
            InputStream input = new ByteArrayInputStream(htmlFile);
            output = new FileOutputStream(inputFile);
            Tidy t = new Tidy();
            t.setShowErrors(0);
            t.setQuiet(true);
            t.setXmlTags(true);
            t.setInputEncoding("UTF-8");
            t.setOutputEncoding("UTF-8");
            t.setXHTML(true);
            t.parse(input,output);
        }
        finally{
            // A failure while closing is ignored, so only errors from reading or parsing reach the
            // caller.
            try{if(output != null) output.close();} catch (IOException e){}
        }
    }
}
