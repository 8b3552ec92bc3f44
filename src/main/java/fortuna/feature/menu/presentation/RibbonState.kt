package fortuna.feature.menu.presentation

/**
 * The "new" ribbon of a menu item: hidden, or shown with its text.
 */
sealed class RibbonState {
    object RibbonHidden : RibbonState()

    data class RibbonVisible(val text: String) : RibbonState()
}
