package app.debugmenu;

/**
 * Navigation callbacks for returning home or going back.
 */
public interface DebugNavigationListener {
    void navigateHome();

    void navigateBack2();
}
