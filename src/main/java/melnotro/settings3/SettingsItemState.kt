package melnotro.settings3

import fortuna.core.config.data.Settings

/**
 * One settings row: what it draws and does, and which setting it is.
 */
data class SettingsItemState(
    val item: Settings.SettingsItem,
    val itemType: Settings.ItemType,
)
