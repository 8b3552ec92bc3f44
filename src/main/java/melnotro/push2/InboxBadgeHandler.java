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
        // One badge event, bound to the given activity, is reused for every change that is posted.
        this.inboxBadge = new InboxBadge(weakReference);
    }

    /**
     * Clearing posts a badge holding an empty activity reference.
     */
    public final void clearBadge() {
        EventBusHolder.getInstance().post(new InboxBadge(new WeakReference<>(null)));
    }

    @Override
    public void onSuccess(int i4, Header[] headerArr, String str) {
        // The response is logged even when the context is already gone.
        Context context = this.contextRef.get();
        Logger.log(TAG, "Caught response: " + str);
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            clearBadge();
            return;
        }
        String strF = ResponseParser.parseInboxBadge(str);
        // The stored badge is compared as text; an unchanged value clears instead of posting
        // again.
        String strValueOf = String.valueOf(PreferenceStore.getInboxBadge(context));
        if (TextUtils.isEmpty(strF) || TextUtils.equals(strValueOf, strF)) {
            clearBadge();
        } else {
            PreferenceStore.setInboxBadge(strF, context);
            EventBusHolder.getInstance().post(this.inboxBadge);
        }
    }

    @Override
    public void onFailure(int i4, Header[] headerArr, String str, Throwable th2) {
        super.onFailure(i4, headerArr, str, th2);
        // Failure clears the badge after the base class has handled it.
        clearBadge();
    }
}
