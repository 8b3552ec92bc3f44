/*
 * Holds one settings entry from config (item type, visibility, order) and, apart from it, the
 * SettingsItem types, each pairing a name, an Int icon and a click callback.
 */
package fortuna.core.config.data

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("item")
    val itemType: ItemType,
    val visibility: Boolean,
    val order: Int
) {
    /**
     * Sealed, so an exhaustive when over SettingsItem must handle both Switch and Button; Switch
     * adds the checked state, while Button carries only the shared fields.
     */
    sealed class SettingsItem(
        open val itemName: String,
        open val icon: Int,
        open val onClick: () -> Unit
    ) {
        data class Switch(
            override val itemName: String,
            override val icon: Int,
            val checked: Boolean,
            override val onClick: () -> Unit
        ) : SettingsItem(
            itemName,
            icon,
            onClick
        )

        data class Button(
            override val itemName: String,
            override val icon: Int,
            override val onClick: () -> Unit
        ) : SettingsItem(
            itemName,
            icon,
            onClick
        )
    }

    enum class ItemType {
        @SerializedName("biometrics")
        BIOMETRICS,

        @SerializedName("darkMode")
        DARK_MODE,

        @SerializedName("notifications")
        NOTIFICATIONS
    }
}
