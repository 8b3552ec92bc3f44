// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The event posted on the SDK's bus when an in-app message was shown; getData() is the Message.
package ie.imobile.extremepush.api.model.events;

public class InAppActionDeliveredEvent {
    private final Object data;

    public InAppActionDeliveredEvent(Object message) {
        this.data = message;
    }

    public Object getData() {
        return data;
    }
}
