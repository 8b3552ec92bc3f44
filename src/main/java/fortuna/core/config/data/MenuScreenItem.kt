/*
 * Configures one menu screen block with the same shape as the home screen item: a view type, an
 * order defaulting to 0 and a visibility defaulting to false.
 */
package fortuna.core.config.data

import com.google.gson.annotations.SerializedName

data class MenuScreenItem(
    val view: ViewType?,
    val order: Int? = 0,
    val visibility: Boolean = false
) {
        enum class ViewType {
            @SerializedName("apps")
            APPS,

            @SerializedName("carousel")
            CAROUSEL,

            @SerializedName("settings")
            SETTINGS,

            @SerializedName("contact")
            CONTACT,

            @SerializedName("crossSell")
            CROSS_SELL,

            @SerializedName("explore")
            EXPLORE,

            @SerializedName("play")
            PLAY
        }
}
