/*
 * Handles the HTTP response to a device update. On failure or an empty body, it retries the same
 * update after a backoff delay until maxRetries retries have been scheduled. The context is held
 * weakly, and the callbacks return early once it is gone. Each retry reissues
 * RegistrationHelper.updateDevice with this same handler, so retryCount keeps rising across
 * attempts and is passed to the backoff policy to compute each delay.
 */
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

public final class DeviceUpdateHandler extends TextHttpResponseHandler {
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
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The updating flag is released and queued requests are run before the context check, so
        // they go ahead even if the context was collected.
        ie.imobile.extremepush.network.ConnectionManager.getInstance().setDeviceUpdating(false);
        ie.imobile.extremepush.network.ConnectionManager.getInstance().processPendingRequests();
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        Logger.log("DeviceUpdateHandler", "Error on device update: " + responseString + ";\n" + throwable.getMessage());
        // Only errors that ResponseParser does not judge permanent are retried.
        if (!ResponseParser.isPermanentError(responseString)) {
            scheduleCountedRetry();
        }
    }

    /** Schedules a retry while fewer than maxRetries were counted. */
    private void scheduleCountedRetry() {
        if (this.retryCount >= this.maxRetries) {
            return;
        }
        // The retry is scheduled before the counter rises, so the first delay uses count 0. With
        // maxRetries 3, delays are computed for counts 0, 1 and 2, and a fourth failure schedules
        // nothing.
        scheduleRetry();
        this.retryCount++;
    }

    public final void init(Context context, Map<String, String> params, Long retryDelay, int maxRetries) {
        this.contextRef = new WeakReference<>(context);
        this.retryCount = 0;
        // The no-argument Handler binds to the calling thread's looper, so init must run on a
        // thread that has one, and retries are posted back to it.
        this.handler = new Handler();
        this.retryDelay = retryDelay;
        this.maxRetries = maxRetries;
        this.registrar = new ExponentialBackoffPolicy();
        this.params = params;
        this.retryRunnable = new Runnable() {
            @Override
            public void run() {
                Context currentContext = DeviceUpdateHandler.this.contextRef.get();
                if (currentContext == null) {
                    return;
                }
                RegistrationHelper.updateDevice(currentContext, DeviceUpdateHandler.this, DeviceUpdateHandler.this.params);
            }
        };
    }

    public final void scheduleRetry() {
        // The delay is in milliseconds; dividing by 1000 logs whole seconds.
        Logger.log("DeviceUpdateHandler", "Delayed registration on : " + (this.registrar.transform(this.retryDelay, this.retryCount) / 1000L) + " seconds.");
        this.handler.postDelayed(this.retryRunnable, this.registrar.transform(this.retryDelay.longValue(), this.retryCount));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        // A null body releases the updating flag and schedules a retry counted against
        // maxRetries.
        if (responseString == null) {
            ie.imobile.extremepush.network.ConnectionManager.getInstance().setDeviceUpdating(false);
            ie.imobile.extremepush.network.ConnectionManager.getInstance().processPendingRequests();
            scheduleCountedRetry();
            return;
        }
        Logger.log("DeviceUpdateHandler", "Catch on device update response:" + responseString);
        // User properties are applied from the request params before the payload is handled, and
        // the updating flag is released only after both.
        AnalyticsUserProperties.applyUserProperties(context, this.params);
        PayloadHandler.handle(responseString, context);
        ie.imobile.extremepush.network.ConnectionManager.getInstance().setDeviceUpdating(false);
        ie.imobile.extremepush.network.ConnectionManager.getInstance().processPendingRequests();
    }
}
