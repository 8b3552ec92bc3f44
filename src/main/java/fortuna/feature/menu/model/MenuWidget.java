/*
 * Seven plain constants with no fields or methods, ordered as declared.
 */
package fortuna.feature.menu.model;

public enum MenuWidget {
    APPS,
    CAROUSEL,
    CROSS_SELL,
    EXPLORE,
    SETTINGS,
    CONTACT,
    PLAY
}
