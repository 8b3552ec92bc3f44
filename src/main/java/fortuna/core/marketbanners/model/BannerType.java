/*
 * Names two banner kinds, HOMEPAGE and MENU, with no data or behavior attached.
 */
package fortuna.core.marketbanners.model;

public enum BannerType {
    HOMEPAGE, MENU
}
