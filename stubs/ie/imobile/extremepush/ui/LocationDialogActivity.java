// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The SDK's location-permission dialog screen; the copy only starts it and names it. An empty activity.
package ie.imobile.extremepush.ui;

import android.app.Activity;

public class LocationDialogActivity extends Activity {
}
