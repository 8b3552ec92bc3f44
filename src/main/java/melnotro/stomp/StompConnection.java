/*
 * Shares one STOMP client per endpoint through a static registry, so callers on the same endpoint
 * reuse one socket. Each subscription's listener is wrapped in a DelegatingListener that
 * unsubscribe detaches, so late messages are dropped. When the last subscription goes, a close
 * message is posted to a main-looper handler for 5 seconds later. A new subscribe cancels it;
 * otherwise close disconnects the idle client and drops the registry entry. The entry also goes
 * when the client reports a disconnect, so the next lookup builds a fresh connection.
 */
package melnotro.stomp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import fortuna.core.log.FortunaLogger;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import melnotro.logging.Logger;
import okhttp3.OkHttpClient;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import org.koin.core.Koin;
import org.koin.core.error.NoBeanDefFoundException;

public final class StompConnection implements KoinComponent {

    public static final Factory factory = new Factory(null);
    /**
     * Endpoint-to-connection registry; every read and write locks on the map itself.
     */
    public static final Map<String, StompConnection> connections = new LinkedHashMap();

    public final StompClient client;
    public final String endpoint;
    /**
     * Serializes subscribe and unsubscribe, so the pending-close cancel, map update and client
     * call of one never interleave with the other.
     */
    public final Object lock;
    public final Map<String, DelegatingListener> subscribers;
    public final CloseHandler handler;

    public StompConnection(String endpoint) {
        this.endpoint = endpoint;
        this.handler = new CloseHandler(this);
        this.subscribers = new LinkedHashMap();
        this.lock = new Object();

        TopicListener topicListener = new TopicListener() {
            @Override
            public void onSubscribed(StompClient client) {
                // StompClient calls this when its state changes to disconnected; it removes this
                // endpoint's entry from the registry.
                FortunaLogger.INSTANCE.logDebug("Stomp client disconnected " + client, null);
                Map<String, StompConnection> map = StompConnection.connections;
                StompConnection stompConnection = StompConnection.this;
                synchronized (map) {
                    stompConnection = map.remove(stompConnection.endpoint);
                }
            }

            @Override
            public void onUnsubscribed(StompClient client) {
                FortunaLogger.INSTANCE.logDebug("Stomp client connected " + client, null);
            }
        };

        StringQualifier qualifier = QualifierKt.named("stomp");
        // The class declares only KoinComponent, so the OkHttpClient named stomp comes from the
        // root scope; a missing definition throws NoBeanDefFoundException out of the constructor.
        OkHttpClient okHttpClient = (OkHttpClient) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null);
        this.client = new StompClient(endpoint, topicListener, okHttpClient);
    }

    public StompConnection(String endpoint, DefaultConstructorMarker defaultConstructorMarker) {
        this(endpoint);
    }

    /** The shared connection of an endpoint (factory.getOrCreate), in the static form the repositories call. */
    public static StompConnection create(String endpoint) {
        return factory.getOrCreate(endpoint);
    }

    /**
     * getOrCreate, getConnection and create all return the same registry entry for an endpoint.
     */
    public static StompConnection getOrCreate(String endpoint) {
        return factory.getOrCreate(endpoint);
    }

    public static StompConnection getConnection(String endpoint) {
        return factory.getOrCreate(endpoint);
    }

    public final void close() {
        // DISCONNECT goes out only when the client has no subscriptions, but the registry entry is
        // removed either way.
        client.disconnectIfIdle();
        synchronized (connections) {
            StompConnection stompConnection = (StompConnection)connections.remove(endpoint);
        }
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void subscribe(String id, String topic, StompMessageListener listener) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.lock) {
            // Cancels any pending close first, so subscribing again within 5 seconds of the last
            // unsubscribe keeps the socket.
            this.handler.removeMessages(57005);
            this.subscribers.put(id, new DelegatingListener(listener));
            // The client stores the wrapper, not the caller's listener, so unsubscribe can cut the
            // listener off even if a message is in flight.
            this.client.subscribe(id, topic, subscribers.get(id));
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void unsubscribe(String subscriptionId) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        synchronized (lock) {
            client.unsubscribe(subscriptionId);
            DelegatingListener delegatingListener = subscribers.remove(subscriptionId);
            if(delegatingListener != null) {
                delegatingListener.setDelegate(null);
            }
            // Clearing any earlier close message before posting keeps at most one pending. For
            // example, unsubscribes at 0 s and 3 s that each leave nothing subscribed close the
            // connection at 8 s.
            handler.removeMessages(57005);
            // Closes the connection after 5 seconds without subscriptions
            if (!client.hasSubscriptions()) {
                CloseHandler closeHandler = handler;
                closeHandler.sendMessageDelayed(closeHandler.obtainMessage(57005), 5000L);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Runs on the main looper and holds the connection weakly, so a queued close does not keep a
     * dropped connection alive; if the connection was collected, the message does nothing.
     */
    public static final class CloseHandler extends Handler {

        public final WeakReference<StompConnection> connectionRef;

        public CloseHandler(StompConnection connection) {
            super(Looper.getMainLooper());
            Intrinsics.checkNotNullParameter(connection, "connection");
            this.connectionRef = new WeakReference(connection);
        }

        @Override
        public void handleMessage(Message message) {
            Intrinsics.checkNotNullParameter(message, "msg");
            if(message.what == 57005) {
                StompConnection connection = (StompConnection)connectionRef.get();
                if(connection != null) {
                    connection.close();
                }
            }
        }
    }

    /**
     * Forwards to the current delegate and drops messages once the delegate is null.
     */
    public static final class DelegatingListener implements StompMessageListener {
        public StompMessageListener delegate;

        public DelegatingListener(StompMessageListener delegate) {
            this.delegate = delegate;
        }

        public final void setDelegate(StompMessageListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onMessage(String message) {
            StompMessageListener listener = this.delegate;
            if(listener != null) {
                listener.onMessage(message);
            }
        }
    }

    public static final class Factory {

        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final StompConnection getOrCreate(String endpoint) {
            Intrinsics.checkNotNullParameter(endpoint, "endpoint");

            // Holding the registry lock across lookup and construction means concurrent callers
            // for one endpoint get the same instance.
            synchronized (StompConnection.connections) {
                StompConnection invoke = (StompConnection)StompConnection.connections.get(endpoint);
                if(invoke != null) {
                    return invoke;
                }
                try {
                    // The Koin lookup in the constructor may fail with this exception
                    if (false) {
                        throw (NoBeanDefFoundException) null;
                    }
                    invoke = new StompConnection(endpoint, null);
                    StompConnection.connections.put(endpoint, invoke);
                    return invoke;
                } catch (NoBeanDefFoundException e) {
                    // When Koin has no stomp OkHttpClient the result is null and nothing is
                    // registered, so callers must handle null.
                    return null;
                }
            }
        }
    }
}
