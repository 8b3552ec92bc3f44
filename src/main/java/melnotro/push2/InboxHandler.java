/*
 * Posts the parsed inbox to the event bus as an InboxMessage. When parsing yields nothing or the
 * request fails, it posts an InboxMessage with null content instead. The context is held weakly,
 * and nothing happens once it is gone.
 */
package melnotro.push2;

import android.content.Context;
import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import app.push.inapp.EventBusHolder;
import app.push.inapp.Logger;

import ie.imobile.extremepush.api.model.InboxMessage;

import java.lang.ref.WeakReference;

public class InboxHandler extends TaggedResponseHandler {
    public WeakReference<Context> contextRef;

    public InboxHandler(Context context) {
        super("InboxResponseHandler", "Failed to retrieve inbox: ");
        this.contextRef = new WeakReference<>(context);
    }

    public final void clearInbox() {
        EventBusHolder.getInstance().post(new InboxMessage(null));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Context context = this.contextRef.get();
        Logger.log("InboxResponseHandler", "Caught response: " + responseString);
        if (context == null) {
            return;
        }
        // An empty body returns without posting anything, unlike InboxBadgeHandler, which clears
        // its badge in that case.
        if (TextUtils.isEmpty(responseString)) {
            return;
        }
        String inbox = ResponseParser.parseInbox(responseString, context);
        if (TextUtils.isEmpty(inbox)) {
            clearInbox();
        } else {
            EventBusHolder.getInstance().post(new InboxMessage(inbox));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        // The base handler's failure handling runs first, then the inbox is cleared.
        clearInbox();
    }
}
