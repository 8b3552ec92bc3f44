// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// The view ids the SDK's inbox badge, inbox button and menu item use; the app declares them in its resources.
package galroren.core;

public final class ViewIds {
    private ViewIds() {
    }

    public static final int inboxBadge = cz.pelvalin.fortuna.ro.R.id.xp_inbox_badge;
    public static final int inboxButton = cz.pelvalin.fortuna.ro.R.id.xp_inbox_button;
    public static final int inboxMenuItem = cz.pelvalin.fortuna.ro.R.id.xp_inbox_menu_item;
}
