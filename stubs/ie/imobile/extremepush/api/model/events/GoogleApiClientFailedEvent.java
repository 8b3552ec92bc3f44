// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The event posted on the SDK's bus when the Google API client fails to connect, with the failure.
package ie.imobile.extremepush.api.model.events;

public class GoogleApiClientFailedEvent {
    private final Object data;

    public GoogleApiClientFailedEvent(Object connectionResult) {
        this.data = connectionResult;
    }

    public Object getData() {
        return data;
    }
}
