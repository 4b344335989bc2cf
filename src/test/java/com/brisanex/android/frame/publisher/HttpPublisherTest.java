/*
 * Robolectric tests of HttpPublisher against a real local HTTP server: /ok records the request
 * body and answers with fixed JSON, /broken answers status 500. The test object registers itself
 * on the default EventBus, and onReply stores the HttpMethod posted with the test tag. Each test
 * sends one request, waitForReply polls until that field is set, then the parsed data and the
 * request body are checked.
 */
package com.brisanex.android.frame.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpPublisherTest {

    private HttpServer server;
    private String base;
    /**
     * Set by onReply; null until the reply has been posted.
     */
    private HttpMethod received;
    /**
     * Written on the server's thread, read only after a reply has arrived.
     */
    private String receivedBody;

    /**
     * The tag must match the one passed to sendRequest, or this method never receives the reply.
     */
    @Subscriber(tag = "publisher_test_tag")
    private void onReply(HttpMethod method) {
        received = method;
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            receivedBody = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            reply(exchange, 200, "{\"ret\":\"200\",\"msg\":\"\",\"data\":{\"code\":\"0\",\"context\":\"done\",\"info\":{\"n\":1}}}");
        });
        server.createContext("/broken", exchange -> reply(exchange, 500, "oops"));
        server.start();
        // The real port is read back only after start, because it was chosen by the system.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Registered per test and unregistered in tearDown, so a later test's instance does not
        // also get this test's replies.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Test
    public void replyDataArrivesOnItsTag() throws Exception {
        HttpPublisher.getInstance().sendRequest(new HttpMethod(base + "/ok", params("User.Login")), "publisher_test_tag");
        waitForReply();
        assertEquals("0", received.data().getString("code"));
        assertEquals(1, received.data().getJSONObject("info").getIntValue("n"));
        // Checks that the service parameter reached the server in the request body.
        assertTrue(receivedBody.contains("service=User.Login"));
    }

    @Test
    public void failedRequestArrivesAsDataError() throws Exception {
        HttpPublisher.getInstance().sendRequest(new HttpMethod(base + "/broken", params("User.Login")), "publisher_test_tag");
        waitForReply();
        // A 500 answer is expected to arrive as a reply whose code is HttpPublisher.DATA_ERROR,
        // not as a missing reply.
        assertEquals(HttpPublisher.DATA_ERROR, received.data().getString("code"));
    }

    private static Map<String, String> params(String service) {
        Map<String, String> params = new HashMap<>();
        params.put("service", service);
        // nanoTime makes the sign value differ on every call.
        params.put("sign", service + System.nanoTime());
        return params;
    }

    private void waitForReply() throws InterruptedException {
        // Gives the request up to ten seconds before failing.
        long end = System.currentTimeMillis() + 10000;
        while (received == null && System.currentTimeMillis() < end) {
            // Runs anything posted to the main thread, where the EventBus delivery is expected;
            // the sleep lets the background work move on between polls.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("no reply posted", received);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // InputStream.read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Headers with the exact length have to be sent before any body bytes are written.
        exchange.sendResponseHeaders(status, bytes.length);
        // Closing the body stream in try-with-resources completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
