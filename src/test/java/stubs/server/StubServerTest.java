package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

/**
 * The stand-in server's own check: started on the shipped data folder (server/plain), it answers
 * the app's configuration request from the folder's file, with {{base}} and {{wsbase}} filled in,
 * and records what it was sent.
 */
public class StubServerTest {

    @Test
    public void servesTheConfigurationFromThePlainFolderAndRecordsTheRequest() throws Exception {
        URL folder = StubServerTest.class.getClassLoader().getResource("server/plain");
        assertNotNull("server/plain on the test class path", folder);
        try (StubServer server = new StubServer()) {
            String base = server.start(new File(folder.toURI()));
            Request request = new Request.Builder()
                    .url(base + "/native/api/v4_22_0/app/configuration?type=ANDROID")
                    .header("platform", "mobile.android")
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                assertEquals(200, response.code());
                assertTrue(response.header("Content-Type").startsWith("application/json"));
                JsonObject endpoints = JsonParser.parseString(response.body().string())
                        .getAsJsonObject().getAsJsonObject("endpoints");
                assertEquals(base + "/cms", endpoints.get("cms").getAsString());
                assertEquals(base.replaceFirst("^http", "ws") + "/ws", endpoints.get("ws").getAsString());
            }

            StubServer.Recorded recorded = server.take();
            assertEquals("GET", recorded.method);
            assertEquals("/native/api/v4_22_0/app/configuration?type=ANDROID", recorded.path);
            assertEquals("mobile.android", recorded.headers.get("platform"));
            assertEquals(null, server.take());
        }
    }
}
