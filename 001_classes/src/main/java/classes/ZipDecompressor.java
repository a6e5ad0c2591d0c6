/*
 * Unpacks a zip archive held in memory into a folder on disk, reading the entries in order from
 * one ZipInputStream and copying each file's bytes straight from that stream.
 */
package classes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipDecompressor {
    public static void unZipIt(byte[] zipFile, String outputFolder) throws IOException{
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zipFile))) {
            ZipEntry entry;
            while((entry = zis.getNextEntry()) != null){
                File newFile = new File(outputFolder, entry.getName());
                if(entry.isDirectory()){
                    newFile.mkdirs();
                } else {
                    // Creates the parent folders first because an archive may list a file without,
                    // or before, an entry for its folder, and Files.copy cannot write into a
                    // folder that does not exist.
                    newFile.getParentFile().mkdirs();
                    Files.copy(zis, newFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                zis.closeEntry();
            }
        }
    }
}
