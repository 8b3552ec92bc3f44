// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// The in-app message window. The stand-in draws nothing: show() opens a session for the message and records it as
// the current one; dismiss() closes it and posts the SDK's CloseInAppEvent, as closing the window does.
package melnotro.campaign;

import android.app.Activity;

import app.push.inapp.EventBusHolder;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.CloseInAppEvent;

public class CampaignCallback {
    public static Message currentMessage;
    public static Boolean lastRedeemSuccess;
    public static int lastRedeemCode;

    private final Activity activity;
    private boolean showing = true;

    private CampaignCallback(Activity activity) {
        this.activity = activity;
    }

    public static CampaignCallback show(Activity activity, Message message, boolean isInEvent) {
        currentMessage = message;
        return new CampaignCallback(activity);
    }

    public static void detach(Activity activity) {
        currentMessage = null;
    }

    public static void onRedeemResult(boolean success, int httpCode) {
        lastRedeemSuccess = success;
        lastRedeemCode = httpCode;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (showing) {
            showing = false;
            EventBusHolder.getInstance().post(new CloseInAppEvent());
        }
    }
}
