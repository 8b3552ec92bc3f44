/*
 * Turns the inbox badge response into an event-bus post. A new, non-empty badge is saved in
 * preferences and announced with the InboxBadge tied to the given activity. An empty response, an
 * unchanged badge or a failed request instead posts an InboxBadge with an empty activity
 * reference.
 */
package melnotro.push2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import app.push.inapp.EventBusHolder;
import app.push.inapp.Logger;
import app.push.inapp.PreferenceStore;

import ie.imobile.extremepush.api.model.InboxBadge;

import java.lang.ref.WeakReference;

public class InboxBadgeHandler extends TaggedResponseHandler {
    public static final String TAG = "c";
    public WeakReference<Context> contextRef;
    public InboxBadge inboxBadge;

    public InboxBadgeHandler(Context context, WeakReference<Activity> weakReference) {
        super(TAG, "Failed to retrieve inboxBadge: ");
        this.contextRef = new WeakReference<>(context);
        this.inboxBadge = new InboxBadge(weakReference);
    }

    public final void clearBadge() {
        EventBusHolder.getInstance().post(new InboxBadge(new WeakReference<>(null)));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Context context = this.contextRef.get();
        Logger.log(TAG, "Caught response: " + responseString);
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(responseString)) {
            clearBadge();
            return;
        }
        String badge = ResponseParser.parseInboxBadge(responseString);
        // The stored badge is made a string so it can be compared with the parsed text. For
        // example, a stored value printing as "3" and a parsed "3" count as unchanged and clear
        // the badge, while a parsed "5" is saved and posted.
        String storedBadge = String.valueOf(PreferenceStore.getInboxBadge(context));
        if (TextUtils.isEmpty(badge) || TextUtils.equals(storedBadge, badge)) {
            clearBadge();
        } else {
            PreferenceStore.setInboxBadge(badge, context);
            EventBusHolder.getInstance().post(this.inboxBadge);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        clearBadge();
    }
}
