package app.debugmenu;

/**
 * Callbacks for debug menu actions; implementors decide what each does.
 */
public interface DebugMenuActions {
    void openDebugMenu();

    void showDebugInfo();

    void openInfo();

    void resetOnboarding();

    void clearCache();

    void openSettings();

    void openLogs();
}
