/*
 * Packs a list of byte arrays into one in-memory ZIP and names the entries page1.jpg, page2.jpg
 * and so on by list position.
 */
package classes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipCompressor {
    public static byte[] zipBytes(ArrayList<byte[]> inputArr) throws IOException{
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // try-with-resources closes the ZIP stream before toByteArray, so the archive's closing
        // directory is already written.
        try (ZipOutputStream zos = new ZipOutputStream(baos)) {
            for(int i = 0; i < inputArr.size(); i++){
                byte[] byteArr = inputArr.get(i);
                ZipEntry entry = new ZipEntry("page" + (i+1) + ".jpg");
                entry.setSize(byteArr.length);
                zos.putNextEntry(entry);
                zos.write(byteArr);
                zos.closeEntry();
            }
        }
        return baos.toByteArray();
    }
}
