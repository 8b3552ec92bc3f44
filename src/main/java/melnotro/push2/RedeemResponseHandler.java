/*
 * Reports the outcome of a campaign redeem request to CampaignCallback on the main thread, once
 * the base class has logged any failure.
 */
package melnotro.push2;

import android.content.Context;
import android.os.Handler;

import cz.msebera.android.httpclient.Header;

import melnotro.campaign.CampaignCallback;

import java.lang.ref.WeakReference;

public class RedeemResponseHandler extends TaggedResponseHandler {

    /**
     * Weak, so a pending request does not keep the Context alive; if it has been collected,
     * notifyResult drops the result silently.
     */
    public WeakReference<Context> contextRef;

    public RedeemResponseHandler(Context context) {
        super("RedeemResponseHandler", "Failed to redeem campaign: ");
        contextRef = new WeakReference<Context>(context);
    }

    public final void notifyResult(final boolean success, final int httpCode) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Posting to the main looper runs CampaignCallback on the UI thread, whatever thread the
        // HTTP callback arrived on.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CampaignCallback.onRedeemResult(success, httpCode);
            }
        });
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Logs through the base class first, then reports failure with the HTTP status code.
        super.onFailure(statusCode, headers, responseString, throwable);
        notifyResult(false, statusCode);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        notifyResult(true, statusCode);
    }
}
