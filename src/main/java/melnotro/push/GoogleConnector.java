package melnotro.push;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.location.LocationServices;
import melnotro.qy.d;

import ie.imobile.extremepush.api.model.events.GoogleApiClientConnectedEvent;
import ie.imobile.extremepush.api.model.events.GoogleApiClientFailedEvent;

/**
 * Single process-wide wrapper around a Google API client that also receives its connection
 * callbacks.
 */
public class GoogleConnector implements GoogleApiClient.b, GoogleApiClient.c_2, melnotro.uy.a_2.a_3 {
    public static final String TAG = "b";
    public static GoogleConnector instance;
    public final GoogleApiClient client;

    public GoogleConnector(Context context) {
        // Registers this as the builder's connection and failure listener before the client is
        // built.
        this.client = new GoogleApiClient.a_2(context).a((com.google.android.gms.common.api.Api) LocationServices.API).b(this).c(this).d();
        // Self-registration happens before create stores the instance.
        melnotro.uy.a_2.b().a(this);
    }

    public static GoogleConnector create(Context context) {
        // Only one instance may exist; a second create throws rather than replacing it.
        if (instance != null) {
            throw new IllegalStateException("GoogleConnector already created.");
        }
        GoogleConnector googleConnector = new GoogleConnector(context);
        instance = googleConnector;
        return googleConnector;
    }

    public void connect() {
        this.client.connect();
    }

    public GoogleApiClient getClient() {
        return this.client;
    }

    public static GoogleConnector getInstance() {
        // Throws until create has run; isCreated lets callers check first.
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
    public void t(Bundle bundle) {
        melnotro.uy.b.m().i(new GoogleApiClientConnectedEvent());
        // d.c().a() runs only from API level 26 on.
        if (Build.VERSION.SDK_INT >= 26) {
            d.c().a();
        }
        melnotro.uy.j.f(TAG, "Connection to GoogleApi succeeded");
    }

    @Override
    public void z(com.google.android.gms.common.ConnectionResult result) {
        melnotro.uy.j.f(TAG, "Connection to GoogleApi failed");
        // Forwards the failure result in an event; no reconnect is attempted here.
        melnotro.uy.b.m().i(new GoogleApiClientFailedEvent(result));
    }

    @Override
    public void onConnectionSuspended(int i) {
        melnotro.uy.j.f(TAG, "Connection to GoogleApi suspended");
        // Reconnects right away after every suspension.
        this.client.connect();
    }

    @Override
    public void a(Activity activity) {
    }

    @Override
    public void c(Activity activity) {
    }

    // Reconnects unless the client is already connected or connecting.
    @Override
    public void b(Activity activity) {
        GoogleApiClient apiClient = this.client;
        if (apiClient == null || apiClient.isConnected() || this.client.l()) {
            return;
        }
        this.client.connect();
    }

    @Override
    public void e(Activity activity) {
    }
}
