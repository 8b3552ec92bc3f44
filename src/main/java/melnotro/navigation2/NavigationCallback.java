/*
 * Callback with one notification that navigation changed; it carries no data.
 */
package melnotro.navigation2;

public interface NavigationCallback {
    void onNavigationChanged();
}
