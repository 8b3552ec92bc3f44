package app.debugmenu;

/**
 * Navigation the settings screen asks for: the login that turns biometrics on, and the notification
 * settings.
 */
public interface DebugNavigationListener {
    void openBiometricsLogin();

    void openNotificationSettings();
}
