package melnotro.settings3

/**
 * The menu's settings rows, in the order they show.
 */
data class SettingsItemsState(
    val items: List<SettingsItemState>,
)
