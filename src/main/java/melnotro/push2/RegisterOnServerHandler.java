/*
 * Handles the response to a device registration request and retries it with backoff. init builds a
 * main-thread Handler and a Runnable that calls RegistrationHelper.register with this same object,
 * so each retry comes back through onSuccess or onFailure. retryCount is shared by both callbacks
 * and caps counted retries at maxRetries; only init sets it back to zero. A successful response
 * stores the server id, API key and token and passes the body to PayloadHandler.
 */
package melnotro.push2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.push.inapp.AnalyticsUserProperties;
import app.push.inapp.ExponentialBackoffPolicy;
import app.push.inapp.LongTransform;
import app.push.inapp.Logger;
import app.push.inapp.PreferenceStore;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import melnotro.config.CacheConfig;
import melnotro.payload.PayloadHandler;

import java.lang.ref.WeakReference;

public final class RegisterOnServerHandler extends TextHttpResponseHandler {

    /**
     * Each callback and the retry task return early once the Context has been collected.
     */
    public WeakReference<Context> contextRef;
    public LongTransform backoff;
    public Long baseDelay;
    public int maxRetries;
    public int retryCount;
    public Handler handler;
    /**
     * The same Runnable is posted for every delayed retry.
     */
    public Runnable registerTask;

    public RegisterOnServerHandler(final Context context) {
        this.init(context, CacheConfig.retryDelay, CacheConfig.retryLimit);
    }

    public final void init(Context context, Long baseDelay, int maxRetries) {
        this.contextRef = new WeakReference<>(context);
        this.retryCount = 0;
        this.handler = new Handler(Looper.getMainLooper());
        this.baseDelay = baseDelay;
        this.maxRetries = maxRetries;
        this.backoff = new ExponentialBackoffPolicy();
        this.registerTask = new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                RegistrationHelper.register(context, RegisterOnServerHandler.this);
            }
        };
    }

    public final void scheduleRegistration() {
        // The delay comes from backoff.transform(baseDelay, retryCount) in milliseconds and is
        // logged in whole seconds by integer division, so 4500 ms logs as 4.
        Logger.log("RegisterOnServerHandler", "Delayed registration on : " + backoff.transform(baseDelay, retryCount) / 1000L + " seconds.");
        handler.postDelayed(registerTask, backoff.transform(baseDelay, retryCount));
    }

    /** Schedules a retry while fewer than maxRetries were counted; returns whether it did. */
    private boolean scheduleCountedRetry() {
        if (retryCount >= maxRetries) {
            return false;
        }
        scheduleRegistration();
        // The count rises after scheduling, so the first retry uses retryCount 0. With maxRetries
        // 3, retries use counts 0, 1 and 2, and the next call returns false.
        retryCount++;
        return true;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers, String responseString, final Throwable throwable) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Logger.log("RegisterOnServerHandler", "Could not register device on Server:" + responseString + ";\n" + throwable.getMessage());
        // A missing body retries too, counted toward maxRetries.
        if (responseString == null) {
            scheduleCountedRetry();
            return;
        }
        final boolean operationCancelled = ResponseParser.isCancelled(responseString);
        // A cancelled response neither retries nor clears anything. Otherwise, once retries run
        // out, the stored server id is set to an empty string.
        if (!operationCancelled && !scheduleCountedRetry()) {
            PreferenceStore.setServerId(context, "");
        }
    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final String responseString) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // As in onFailure, a missing body retries, counted toward maxRetries.
        if (responseString == null) {
            scheduleCountedRetry();
            return;
        }

        Logger.log("RegisterOnServerHandler", "Caught response:" + responseString);
        final String id = ResponseParser.getId(responseString);
        final String apiKey = ResponseParser.getApiKey(responseString);
        // With no id, a token that differs from the stored one (ignoring case) is saved and
        // registration is scheduled again. This retry does not raise retryCount, so maxRetries
        // does not cap it.
        if (id == null) {
            final String token = ResponseParser.getToken(responseString);
            if (!PreferenceStore.getToken(context).equalsIgnoreCase(token)) {
                PreferenceStore.setToken(token, context);
                scheduleRegistration();
            }
        }

        if (apiKey != null) {
            PreferenceStore.setApiKey(context, apiKey);
        }
        // Runs for every non-null body, whether or not an id was returned.
        PayloadHandler.handle(responseString, context);
        if (id != null) {
            Logger.log("RegisterOnServerHandler", "Registered on server with id: " + id);
            // Storing the id, resetting analytics user properties and marking the connection
            // registered happen together, and only when the server returned an id.
            PreferenceStore.setServerId(context, id);
            AnalyticsUserProperties.resetUserProperties(context);
            ie.imobile.extremepush.network.ConnectionManager.getInstance().setRegistered(true);
        } else {
            Logger.log("RegisterOnServerHandler", "Could not register device on Server");
            // A body without an id clears any stored server id.
            PreferenceStore.setServerId(context, "");
        }
    }
}
