/*
 * Describes one contact-and-help entry read from config: which item it is, whether it is visible,
 * and its sort position.
 */
package fortuna.core.config.data

import com.google.gson.annotations.SerializedName

data class ContactAndHelp(
    @SerializedName("item")
    val itemType: ItemType?,
    val visibility: Boolean,
    val order: Int
) {
    /**
     * itemType is nullable because a JSON string outside this list has no constant, and Gson then
     * yields null.
     */
    enum class ItemType {
        @SerializedName("ticketScanner")
        TICKET_SCANNER,

        @SerializedName("contactUs")
        CONTACT_US,

        @SerializedName("help")
        HELP,

        @SerializedName("shops")
        SHOPS,

        @SerializedName("careers")
        CAREERS,

        @SerializedName("about")
        ABOUT,

        @SerializedName("responsibleGaming")
        RESPONSIBLE_GAMING
    }
}
