// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The event for a push or in-app button click, built from the intent extras (id, url, deeplink, inapp, button, open,
// inbox flag, payload); getData() is the WebViewEventData.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class WebViewActionButtonClickEvent {
    private final WebViewEventData data;

    public WebViewActionButtonClickEvent(String id, String url, String deeplink, String inapp, String button, int open,
                                         boolean inboxMessage, String payload) {
        Message message = new Message();
        message.id = id;
        message.url = url;
        message.deeplink = deeplink;
        message.inapp = inapp;
        this.data = new WebViewEventData(message, button, open, inboxMessage, payload);
    }

    public Object getData() {
        return data;
    }
}
