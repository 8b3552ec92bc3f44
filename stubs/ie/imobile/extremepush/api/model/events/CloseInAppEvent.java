// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// An event the SDK posts on its bus; it carries no data.
package ie.imobile.extremepush.api.model.events;

public class CloseInAppEvent {
}
