/*
 * Holds one Gson-mapped screen entry: the "page" name and a nullable status flag.
 */
package app.cms.chat

import com.google.gson.annotations.SerializedName

data class CmsChatConfigScreen(
    @SerializedName("page")
    val screenName: String? = null,
    @SerializedName("nativeSportsbookStatus")
    val enabled: Boolean? = null
)
