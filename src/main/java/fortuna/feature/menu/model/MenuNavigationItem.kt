package fortuna.feature.menu.model

/**
 * An entry of a menu navigation carousel (a play widget or an explore link) that a click hands
 * back to the section's view model.
 */
interface MenuNavigationItem
