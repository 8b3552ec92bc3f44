// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The event posted on the SDK's bus when an in-app web view redeems an action.
package ie.imobile.extremepush.api.model.events;

public class WebViewRedeemEvent {
    public final String mActionId;

    public WebViewRedeemEvent(String actionId) {
        this.mActionId = actionId;
    }
}
