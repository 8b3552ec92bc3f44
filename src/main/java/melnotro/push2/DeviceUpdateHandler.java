package melnotro.push2;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import melnotro.config.CacheConfig;
import melnotro.payload.PayloadHandler;
import app.push.inapp.AnalyticsUserProperties;
import app.push.inapp.ExponentialBackoffPolicy;
import app.push.inapp.Logger;
import app.push.inapp.LongTransform;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Handles one device update response and retries failures after a delay from
 * ExponentialBackoffPolicy, at most maxRetries times.
 */
public final class DeviceUpdateHandler extends TextHttpResponseHandler {
    /**
     * Held weakly so a pending retry does not keep the context alive; every callback stops once it
     * is gone.
     */
    public WeakReference<Context> contextRef;
    public Handler handler;
    public int maxRetries;
    public Map<String, String> params;
    public LongTransform registrar;
    public Long retryDelay;
    public Runnable retryRunnable;
    public int retryCount = 0;

    public DeviceUpdateHandler(Context context, Map<String, String> map) {
        init(context, map, CacheConfig.retryDelay, CacheConfig.maxRetries);
    }

    @Override
    public void onFailure(int i4, Header[] headerArr, String str, Throwable th2) {
        // The updating flag is released and queued requests run first, even when the context is
        // gone or no retry follows.
        ie.imobile.extremepush.network.ConnectionManager.getInstance().setDeviceUpdating(false);
        ie.imobile.extremepush.network.ConnectionManager.getInstance().processPendingRequests();
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        Logger.log("DeviceUpdateHandler", "Error on device update: " + str + ";\n" + th2.getMessage());
        // Permanent errors and exhausted retries end here, so at most maxRetries retries are
        // posted.
        if (!ResponseParser.isPermanentError(str)) {
            scheduleCountedRetry();
        }
    }

    /** Schedules a retry while fewer than maxRetries were counted. */
    private void scheduleCountedRetry() {
        if (this.retryCount >= this.maxRetries) {
            return;
        }
        scheduleRetry();
        // Incremented after scheduling, so the first retry uses attempt index 0.
        this.retryCount++;
    }

    public final void init(Context context, Map<String, String> map, Long l2, int i4) {
        this.contextRef = new WeakReference<>(context);
        this.retryCount = 0;
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one; retries run on that thread.
        this.handler = new Handler();
        this.retryDelay = l2;
        this.maxRetries = i4;
        this.registrar = new ExponentialBackoffPolicy();
        this.params = map;
        // The retry passes this same handler back in, so retryCount carries across attempts.
        this.retryRunnable = new Runnable() {
            @Override
            public void run() {
                Context context2 = DeviceUpdateHandler.this.contextRef.get();
                if (context2 == null) {
                    return;
                }
                RegistrationHelper.updateDevice(context2, DeviceUpdateHandler.this, DeviceUpdateHandler.this.params);
            }
        };
    }

    public final void scheduleRetry() {
        // The delay is logged divided by 1000 to show seconds, e.g. 4000 logs as 4, and posted as
        // is in milliseconds.
        Logger.log("DeviceUpdateHandler", "Delayed registration on : " + (this.registrar.transform(this.retryDelay, this.retryCount) / 1000L) + " seconds.");
        this.handler.postDelayed(this.retryRunnable, this.registrar.transform(this.retryDelay.longValue(), this.retryCount));
    }

    @Override
    public void onSuccess(int i4, Header[] headerArr, String str) {
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        // A null body releases the updating flag and schedules a retry counted against
        // maxRetries.
        if (str == null) {
            ie.imobile.extremepush.network.ConnectionManager.getInstance().setDeviceUpdating(false);
            ie.imobile.extremepush.network.ConnectionManager.getInstance().processPendingRequests();
            scheduleCountedRetry();
            return;
        }
        Logger.log("DeviceUpdateHandler", "Catch on device update response:" + str);
        // User properties are applied before the payload is handled.
        AnalyticsUserProperties.applyUserProperties(context, this.params);
        PayloadHandler.handle(str, context);
        ie.imobile.extremepush.network.ConnectionManager.getInstance().setDeviceUpdating(false);
        ie.imobile.extremepush.network.ConnectionManager.getInstance().processPendingRequests();
    }
}
