package cz.braveno;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.w3c.tidy.Tidy;

/**
 * Clean input HTML with jTidy library
 */

public class jTidyCleaner {
    /**
     * Clean input HTML code
     * @param inputHTML Input HTML
     * @param verboseOutputErrors if true -> print errors to output
     * @return clean input HTML 
     */
	public static String tidyHTML(String inputHTML, boolean verboseOutputErrors){	
		
		InputStream is = new ByteArrayInputStream(inputHTML.getBytes(StandardCharsets.UTF_8));
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		
		Tidy t = new Tidy();
		
		if (!verboseOutputErrors){
			t.setShowErrors(0);
			t.setQuiet(true);
		}
		
		t.setXmlTags(true);
		
		t.setInputEncoding("UTF-8");
		t.setOutputEncoding("UTF-8");
		
		t.setXHTML(true);
		
		t.parse(is, os);
		
		try {
			os.close();
		} catch (IOException e) {
			//ignore
		}
		
		return os.toString(StandardCharsets.UTF_8);
	}
	
	
}
