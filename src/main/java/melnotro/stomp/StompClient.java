/*
 * Runs a STOMP session over an OkHttp WebSocket that opens as soon as the client is built. onOpen
 * sends CONNECT; the server's CONNECTED sets the connected flag and replays every stored
 * subscription, so subscribe may be called before the handshake ends. handleFrames routes MESSAGE
 * bodies by subscription id, then schedules newline heartbeats on a main-looper handler.
 * sendDisconnect tags DISCONNECT with a receipt id, and the matching RECEIPT closes the socket.
 * ERROR frames, failures and server closes also clear the flag, which cancels heartbeats and
 * notifies the TopicListener.
 */
package melnotro.stomp;

import android.os.Handler;
import android.os.Looper;

import fortuna.core.log.FortunaLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public class StompClient {
    private static final String TAG = "STOMP";
    public static final StompClientCompanion companion = new StompClientCompanion(null);
    /**
     * Set only through setConnected; it gates CONNECT, DISCONNECT, SUBSCRIBE, UNSUBSCRIBE and both
     * heartbeat paths.
     */
    public boolean connected;
    public final String endpoint;
    public final TopicListener listener;
    /**
     * Receipt id of the latest DISCONNECT, which is the current time in milliseconds; a RECEIPT is
     * acted on only when its receipt-id equals this.
     */
    public String lastReceiptId;
    /**
     * Synchronized, insertion-ordered map keyed by subscription id. Entries are kept whatever the
     * connection state, so CONNECTED can resend all of them in the order they were added.
     */
    public final Map<String, Subscription> subscriptions;
    public WebSocket webSocket;
    public final Runnable keepAliveRunnable;
    public final Runnable heartbeatRunnable;
    /**
     * Main-looper handler, so both heartbeat runnables run on the main thread.
     */
    public final Handler handler;

    public StompClient(String endpoint, TopicListener listener, OkHttpClient client) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(client, "client");
        this.endpoint = endpoint;
        this.listener = listener;
        this.subscriptions = Collections.synchronizedMap(new LinkedHashMap());

        keepAliveRunnable = () -> sendHeartbeat(this);

        // Keeps sending heartbeats every 25 seconds while connected
        heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    WebSocket ws = webSocket;
                    if (ws != null) {
                        ws.send("\n");
                    }
                    handler.postDelayed(this, 25000L);
                }
            }
        };

        this.handler = new Handler(Looper.getMainLooper());
        Request.Builder ab = new Request.Builder();
        ab.url(endpoint);
        URI uri = URI.create(endpoint);
        // The origin header holds only the scheme and host; any port or path in the endpoint is
        // left out.
        ab.addHeader("origin",uri.getScheme() + "://" + uri.getHost());
        // Opening starts here; the SocketListener's onOpen is what sends CONNECT.
        this.webSocket = client.newWebSocket(ab.build(), new SocketListener());
        client.dispatcher().executorService().shutdown();
    }

    public final void sendConnect() {
        Map map;
        if (this.connected) {
            return;
        }
        FortunaLogger.instance.d(TAG, "StompClient::connect");
        map = new LinkedHashMap();
        map.put("accept-version", "1.1,1.0");
        // STOMP heart-beat of 0,10000: the client promises no outgoing beats and asks the server
        // for one every 10 seconds.
        map.put("heart-beat", "0,10000");
        StompFrame stompFrame = new StompFrame("CONNECT", map, null);
        stompFrame.send(this.webSocket);
    }

    public final boolean disconnectIfIdle() {
        // Calls sendDisconnect only when nothing is subscribed. true means the call was made, yet
        // it is still a no-op when not connected.
        if(this.subscriptions.isEmpty()) {
            sendDisconnect();
            return true;
        }
        return false;
    }

    public final void sendDisconnect() {
        if (!this.connected) {
            return;
        }
        Map hashMap = new LinkedHashMap();

        // The millisecond timestamp ties the server's RECEIPT back to this request; the socket is
        // closed only once that RECEIPT arrives.
        this.lastReceiptId = String.valueOf(new Date().getTime());
        String receiptId = this.lastReceiptId;
        if (receiptId == null) {
            receiptId = "";
        }
        hashMap.put("receipt",receiptId);

        (new StompFrame("DISCONNECT", hashMap, null))
                .send(webSocket);
    }

    public final void sendSubscribe(Subscription subscription) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("id", subscription.getId());
        headers.put("destination", subscription.getTopic());

        // Before the handshake nothing is sent; subscribe still stores the subscription, and
        // CONNECTED replays it.
        if (connected) {
            StompFrame stompFrame = new StompFrame("SUBSCRIBE", headers, null);
            stompFrame.send(webSocket);
        }
    }

    public final void setConnected(boolean isConnected) {
        // Listener callbacks and heartbeat cancellation run only when the flag actually changes,
        // so repeated ERROR or close events notify once.
        boolean changed = this.connected != isConnected ? true : false;
        this.connected = isConnected;

        TopicListener currentListener = this.listener;
        if(currentListener != null && changed) {
            // A change to connected calls onUnsubscribed; a change to disconnected cancels both
            // heartbeats and then calls onSubscribed.
            if (isConnected) {
                currentListener.onUnsubscribed(this);
            } else {
                handler.removeCallbacks(keepAliveRunnable);
                handler.removeCallbacks(heartbeatRunnable);
                currentListener.onSubscribed(this);
            }
        }
    }

    public final void subscribe(String id, String topic, StompMessageListener listener) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(topic, "topic");
        FortunaLogger.instance.d(TAG, "StompClient::subscribe " + id);
        // A null listener makes the call a no-op: nothing is sent or stored.
        if (listener == null) {
            return;
        }
        Subscription subscription = new Subscription(id, topic, listener);
        sendSubscribe(subscription);
        this.subscriptions.put(subscription.getId(), subscription);
    }

    public final void unsubscribe(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        FortunaLogger.instance.d(TAG, "StompClient::unsubscribe " + id);
        // Removed from the map even when disconnected, so it is not replayed on the next
        // CONNECTED; UNSUBSCRIBE goes out only for a known id while connected.
        Subscription sub = this.subscriptions.remove(id);
        if(sub != null && this.connected) {
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("id", sub.getId());
            StompFrame frame = new StompFrame("UNSUBSCRIBE", headers, null);
            frame.send(this.webSocket);
        };
    }

    public static final void sendHeartbeat(StompClient this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.connected) {
            WebSocket webSocket = this$0.webSocket;
            if (webSocket != null) {
                webSocket.send("\n");
            }
        }
    }

    public final boolean hasSubscriptions() {
        return !this.subscriptions.isEmpty();
    }

    public final void handleFrames(String data) {
        Iterator iterator = StompFrame.parser.parseAll(data == null ? "" : data).iterator();
        while (iterator.hasNext()) {
            StompFrame frame = (StompFrame) iterator.next();
            switch (frame.getCommand())
            {
                case "ERROR": {
                    setConnected(false);
                    WebSocket webSocket = this.webSocket;
                    if (webSocket != null)
                    {
                        webSocket.close(1002, null);
                    }
                    break;
                }
                case "RECEIPT":
                    String receiptId = (String) frame.getHeaders().get("receipt-id");
                    if (receiptId != null)
                    {
                        String expectedReceiptId = lastReceiptId;
                        if (expectedReceiptId != null && Intrinsics.areEqual(receiptId, expectedReceiptId))
                        {
                            setConnected(false);
                            WebSocket webSocket = this.webSocket;
                            if (webSocket != null) {
                                webSocket.close(1000, "success");
                            }
                        }
                    }
                    break;
                case "CONNECTED":
                    setConnected(true);
                    // Iterating a synchronizedMap view requires holding its lock, which also stops
                    // subscribe or unsubscribe from changing the map during the replay.
                    synchronized (this.subscriptions) {
                        Iterator it = this.subscriptions.values().iterator();
                        while (it.hasNext()) {
                            sendSubscribe((Subscription)it.next());
                        }
                    }
                    break;
                case "MESSAGE":
                    String subscriptionId = (String)frame.getHeaders().get("subscription");
                    // Messages whose subscription header matches no stored id, including ones that
                    // arrive after unsubscribe, are dropped.
                    Subscription subscription = (Subscription)subscriptions.get(subscriptionId);
                    if(subscription != null) {
                        subscription.getListener().onMessage(frame.getBody());
                    }
                    break;
            }
        }

        // While connected, heartbeats are rescheduled after every received batch, so incoming
        // traffic pushes the next beat back.
        if(connected) {
            if(StringsKt.contains(endpoint, "in-app-notification", false)) {
                handler.removeCallbacks(heartbeatRunnable);
                // Posting now sends a newline at once, and the runnable then repeats every 25
                // seconds until disconnected.
                handler.post(heartbeatRunnable);
            } else {
                handler.removeCallbacks(keepAliveRunnable);
                // Other endpoints get a single newline 10 seconds after the latest batch, and each
                // new batch restarts that countdown.
                handler.postDelayed(keepAliveRunnable, 10000);
            }
        }
    }

    public static final class StompClientCompanion {

        public StompClientCompanion() {
        }

        public StompClientCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Bridges OkHttp socket events into the client's state: open starts the handshake, text goes
     * to handleFrames, and close or failure clears the connected flag.
     */
    public final class SocketListener extends WebSocketListener {
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
            Intrinsics.checkNotNullParameter(reason, "reason");
            setConnected(false);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
            Intrinsics.checkNotNullParameter(reason, "reason");
            super.onClosing(webSocket, code, reason);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
            Intrinsics.checkNotNullParameter(t, "t");
            // The failure is logged with the response, which may be null, and marks the client
            // disconnected just like a normal close.
            FortunaLogger.instance.logError(t, "StompClient failed to connect -> " + response, StompClient.TAG);
            setConnected(false);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
            Intrinsics.checkNotNullParameter(text, "text");
            handleFrames(text);
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
            Intrinsics.checkNotNullParameter(response, "response");
            sendConnect();
        }
    }
}
