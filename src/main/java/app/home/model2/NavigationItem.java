/*
 * Read accessors for a navigation entry's id, order, url, label, icon and two flags.
 */
package app.home.model2;

public interface NavigationItem {
    int getId();

    int getOrder();

    String getUrl();

    String getLabel();

    String getIcon();

    boolean getHot();

    boolean getLoggedInOnly();
}
