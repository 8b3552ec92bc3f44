/*
 * Keeps one process-wide GoogleApiClient, with the location services API added, and reconnects it.
 * create builds the single instance and must run before getInstance, which throws otherwise; a
 * second create also throws. A successful connection posts an event on the shared event bus and,
 * on Android O and later, calls d.c().a(). A failure posts a failure event, a suspension
 * reconnects at once, and starting an activity reconnects an idle client.
 */
package melnotro.push;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.location.LocationServices;
import melnotro.qy.d;

import app.push.inapp.ActivityLifecycleTracker;
import app.push.inapp.EventBusHolder;
import app.push.inapp.Logger;

import ie.imobile.extremepush.api.model.events.GoogleApiClientConnectedEvent;
import ie.imobile.extremepush.api.model.events.GoogleApiClientFailedEvent;

public class GoogleConnector implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityLifecycleTracker.ActivityLifecycleListener {
    public static final String TAG = "b";
    public static GoogleConnector instance;
    public final GoogleApiClient client;

    /**
     * Registers this object as the client's connection and failure callback and as an activity
     * lifecycle listener. Calling the constructor directly does not set instance; only create
     * does.
     */
    public GoogleConnector(Context context) {
        this.client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        ActivityLifecycleTracker.getInstance().addListener(this);
    }

    /**
     * The instance is stored before it is returned, so a getInstance call made after this returns
     * yields the same object.
     */
    public static GoogleConnector create(Context context) {
        if (instance != null) {
            throw new IllegalStateException("GoogleConnector already created.");
        }
        GoogleConnector googleConnector = new GoogleConnector(context);
        instance = googleConnector;
        return googleConnector;
    }

    /**
     * Building the client does not connect it; a connection starts only here, in
     * onConnectionSuspended, or in onStarted.
     */
    public void connect() {
        this.client.connect();
    }

    public GoogleApiClient getClient() {
        return this.client;
    }

    public static GoogleConnector getInstance() {
        if (instance == null) {
            throw new IllegalStateException("GoogleConnector wasn't created.");
        }
        return instance;
    }

    public boolean isConnected() {
        return this.client.isConnected();
    }

    public static boolean isCreated() {
        return instance != null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        EventBusHolder.getInstance().post(new GoogleApiClientConnectedEvent());
        // Build.VERSION_CODES.O is API level 26, so on older devices a successful connection only
        // posts the event and logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            d.c().a();
        }
        Logger.debug(TAG, "Connection to GoogleApi succeeded");
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        Logger.debug(TAG, "Connection to GoogleApi failed");
        EventBusHolder.getInstance().post(new GoogleApiClientFailedEvent(result));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Logger.debug(TAG, "Connection to GoogleApi suspended");
        // Reconnects at once, with no delay or retry limit.
        this.client.connect();
    }

    @Override
    public void onStopped(Activity activity) {
    }

    @Override
    public void onResumed(Activity activity) {
    }

    // Reconnects unless the client is already connected or connecting.
    @Override
    public void onStarted(Activity activity) {
        GoogleApiClient apiClient = this.client;
        if (apiClient == null || apiClient.isConnected() || this.client.isConnecting()) {
            return;
        }
        this.client.connect();
    }

    @Override
    public void onPaused(Activity activity) {
    }
}
