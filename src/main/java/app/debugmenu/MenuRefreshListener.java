package app.debugmenu;

/**
 * Opens the missing translations screen (the testing menu's item). It carries no data.
 */
public interface MenuRefreshListener {
    void openMissingTranslations();
}
