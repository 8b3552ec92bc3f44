// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// What a web-view button click carries: the message, the button, how to open it and whether it came from the inbox.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class WebViewEventData {
    public final Message pm;
    public final String button;
    public final int open;
    public final boolean inboxMessage;
    public final String payload;

    public WebViewEventData(Message pm, String button, int open, boolean inboxMessage, String payload) {
        this.pm = pm;
        this.button = button;
        this.open = open;
        this.inboxMessage = inboxMessage;
        this.payload = payload;
    }
}
