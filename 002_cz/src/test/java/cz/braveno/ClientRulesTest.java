/*
 * Tests REST_PDF_Client without the deployed service, using a port with nothing listening and a
 * small local HttpServer that answers every request with one fixed status. They check that
 * failures come back as null, that the queue stops at its limit with -1, and that each client
 * keeps its own server settings and credentials. They also check that failed answers do not keep
 * connections open, and that tidyHTML keeps accented letters whatever the platform charset.
 */
package cz.braveno;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class ClientRulesTest {

    /**
     * Binds an ephemeral port and closes it at once, so connections to the returned port are
     * normally refused, though another process could take the port in between.
     */
    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    void queueStopsAtItsLimitAndWrongIndexOrTypeGivesNull() throws IOException {
        REST_PDF_Client client = new REST_PDF_Client("admin", "admin", "127.0.0.1", closedPort(), "PDF_manipulator/webresources");
        // Twenty requests fit, with indexes 0 to 19, and the twenty-first is refused with -1.
        for (int i = 0; i < 20; i++) assertEquals(i, client.addRequest_CreatePDF_fromPlainText("text " + i));
        assertEquals(-1, client.addRequest_CreatePDF_fromPlainText("one too many"));

        assertNull(client.getPDFfromIndex(-1));
        assertNull(client.getPDFfromIndex(20));
        // Index 0 holds a plain-text PDF request, so asking it for images, a zip or texts gives
        // null, just as indexes outside 0 to 19 do.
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
        // Processing the queue against a closed port leaves the result null instead of throwing.
        client.processAll_requests();
        assertNull(client.getPDFfromIndex(0));
    }

    /** A server on a free port that answers every request with the status and records its Authorization header. */
    private static HttpServer server(int status, List<String> authorizations) throws IOException {
        // Asks the JDK's built-in server to send small replies without delay (TCP_NODELAY).
        System.setProperty("sun.net.httpserver.nodelay", "true");
        // Port 0 lets the system pick a free port, which the tests read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // The request body is read in full before answering, so the client can finish sending.
            exchange.getRequestBody().readAllBytes();
            // Every reply carries the PDF header bytes as its body, whatever the status.
            byte[] body = "%PDF-1.4".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    void eachClientKeepsItsOwnServerAndCredentials() throws IOException {
        List<String> authorizations = new CopyOnWriteArrayList<>();
        HttpServer server = server(200, authorizations);
        try {
            int port = server.getAddress().getPort();
            REST_PDF_Client client = new REST_PDF_Client("admin", "admin", "127.0.0.1", port, "PDF_manipulator/webresources");
            // setServerParameters replaces the constructor's credentials, and the second client
            // built next with other settings must not change this one.
            client.setServerParameters("user", "secret", "127.0.0.1", port, "PDF_manipulator/webresources");
            new REST_PDF_Client("admin", "admin", "127.0.0.1", closedPort(), "PDF_manipulator/webresources");

            assertNotNull(client.do_CreatePDF_fromPlainText("text"));
            String expected = "Basic " + Base64.getEncoder().encodeToString("user:secret".getBytes(StandardCharsets.UTF_8));
            // Exactly one request must arrive, carrying Basic authentication for user:secret
            // encoded in base64.
            assertEquals(List.of(expected), authorizations);
        } finally {
            server.stop(0);
        }
    }

    @Test
    void failedAnswersReleaseTheirConnections() throws IOException {
        HttpServer server = server(500, new CopyOnWriteArrayList<>());
        try {
            REST_PDF_Client client = new REST_PDF_Client("admin", "admin", "127.0.0.1", server.getAddress().getPort(), "PDF_manipulator/webresources");
            Runnable failedCalls = () -> {
                assertNull(client.do_CreatePDF_fromPlainText("text"));
                assertNull(client.do_CreateImages_fromPDF_tozip(new byte[] {1}, 0, 1));
                assertNull(client.do_ExtractTextFragment_fromPDF(new byte[] {1}, 0, 1, new Rectangle2D.Double(0, 0, 1, 1)));
            };
            failedCalls.run();
            // Counts this process's open file descriptors through /proc, which exists on Linux;
            // the first run beforehand lets one-time setup open its descriptors before counting
            // starts.
            int open = new File("/proc/self/fd").list().length;
            for (int i = 0; i < 100; i++) failedCalls.run();
            // 300 failed calls may add fewer than 50 descriptors, so each failed answer must give
            // its connection back.
            assertTrue(new File("/proc/self/fd").list().length - open < 50);
        } finally {
            server.stop(0);
        }
    }

    @Test
    void tidyKeepsAccentsWhateverThePlatformCharset() {
        // the tests run with ISO-8859-1 as the platform charset (see pom.xml)
        REST_PDF_Client client = new REST_PDF_Client("admin", "admin", "127.0.0.1", 8080, "PDF_manipulator/webresources");
        // Ž and ů are not in ISO-8859-1, so any conversion through the platform charset would turn
        // them into '?' and fail this check.
        assertTrue(client.tidyHTML("<p>Žluťoučký kůň</p>", false).contains("Žluťoučký kůň"));
    }
}
