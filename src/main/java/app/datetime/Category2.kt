/*
 * Gson model of a category whose JSON keys map one-to-one onto nullable string fields.
 */
package app.datetime

import com.google.gson.annotations.SerializedName

data class Category2(
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "order") val order: String? = null,
    @SerializedName(value = "visible") val visible: String? = null,
    @SerializedName(value = "iconFileName") val iconFileName: String? = null
) {

    /**
     * Replaces the generated text so output is labelled Category rather than Category2.
     */
    override fun toString(): String {
        return "Category(id=$id, order=$order, visible=$visible, iconFileName=$iconFileName)"
    }
}
