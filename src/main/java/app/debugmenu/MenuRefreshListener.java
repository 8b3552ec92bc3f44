package app.debugmenu;

/**
 * Callback that requests a menu refresh. It carries no data.
 */
public interface MenuRefreshListener {
    void onRefresh();
}
