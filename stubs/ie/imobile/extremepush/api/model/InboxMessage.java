// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The event posted on the SDK's bus with the downloaded inbox content.
package ie.imobile.extremepush.api.model;

public class InboxMessage {
    public final String mInbox;

    public InboxMessage(String inbox) {
        this.mInbox = inbox;
    }
}
