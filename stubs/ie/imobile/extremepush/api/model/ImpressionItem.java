// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// One cached impression hit (the copy's file cache stores these as JSON).
package ie.imobile.extremepush.api.model;

public class ImpressionItem {
    public String impression;
    public String value;
    public String timestamp;
}
