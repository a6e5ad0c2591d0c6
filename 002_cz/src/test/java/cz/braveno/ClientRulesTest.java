package cz.braveno;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

class ClientRulesTest {

    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    void queueStopsAtItsLimitAndWrongIndexOrTypeGivesNull() throws IOException {
        REST_PDF_Client client = new REST_PDF_Client("admin", "admin", "127.0.0.1", closedPort(), "PDF_manipulator/webresources");
        for (int i = 0; i < 20; i++) assertEquals(i, client.addRequest_CreatePDF_fromPlainText("text " + i));
        assertEquals(-1, client.addRequest_CreatePDF_fromPlainText("one too many"));

        assertNull(client.getPDFfromIndex(-1));
        assertNull(client.getPDFfromIndex(20));
        assertNull(client.getAllImagesFromIndex(0));
        assertNull(client.getImagesInZIP_fromIndex(0));
        assertNull(client.getExtractedTextFromIndex(0, 0));
    }

    @Test
    void refusedConnectionGivesNull() throws IOException {
        REST_PDF_Client client = new REST_PDF_Client("admin", "admin", "127.0.0.1", closedPort(), "PDF_manipulator/webresources");
        assertNull(client.do_CreatePDF_fromPlainText("text"));
        assertNull(client.do_CreateImages_fromPDF(new byte[] {1}, 0, 1));

        client.addRequest_CreatePDF_fromPlainText("text");
        client.processAll_requests();
        assertNull(client.getPDFfromIndex(0));
    }
}
