// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// A menu item's action view.
package melnotro.menu;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemHelper {
    private MenuItemHelper() {
    }

    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }
}
