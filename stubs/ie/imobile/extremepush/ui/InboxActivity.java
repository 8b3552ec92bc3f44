// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The SDK's inbox screen; the copy only starts it and compares activity class names with it. An empty activity.
package ie.imobile.extremepush.ui;

import android.app.Activity;

public class InboxActivity extends Activity {
}
