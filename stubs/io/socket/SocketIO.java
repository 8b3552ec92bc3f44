// Stand-in for SocketIO of the old Gottox socket.io Java client (com.github.gottox:socket.io-java-client, served by no
// registry reachable here; io.socket:socket.io-client 2.x is served but has another API). Only the members the app
// calls. It speaks no socket.io protocol: it opens a plain OkHttp websocket to the given URL (ws:// or http://, so a
// run points it at the stand-in server), hands each text frame to the callback (as JSON when it parses, else as
// text), and sends JSON objects as text frames.
package io.socket;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketIO {
    private static SSLContext defaultSslContext;

    private final IOCallback callback;
    private final WebSocket webSocket;
    private volatile boolean connected;

    public SocketIO(String url, IOCallback callback) {
        this.callback = callback;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder.build();
        this.webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                SocketIO.this.callback.onConnect();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JSONObject json;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    SocketIO.this.callback.onMessage(text, null);
                    return;
                }
                SocketIO.this.callback.onMessage(json, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                connected = false;
                SocketIO.this.callback.onDisconnect();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                connected = false;
                SocketIO.this.callback.onError(new SocketIOException(String.valueOf(t.getMessage()), t));
            }
        });
    }

    /** Kept only; the OkHttp websocket uses the platform's default TLS setup. */
    public static void setDefaultSSLSocketFactory(SSLContext sslContext) {
        defaultSslContext = sslContext;
    }

    public boolean isConnected() {
        return connected;
    }

    public void send(JSONObject json) {
        webSocket.send(json.toString());
    }

    public void send(String message) {
        webSocket.send(message);
    }

    public void disconnect() {
        connected = false;
        webSocket.close(1000, null);
    }
}
