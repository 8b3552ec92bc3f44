/*
 * Groups chat screen entries into four Gson-mapped lists, split by inbound or outbound and by
 * logged-in or not-logged-in state, each nullable.
 */
package app.cms.chat

import com.google.gson.annotations.SerializedName

data class GmCmsChatScreenConfig(
    @SerializedName("loggedInInboundItems")
    val inbound: List<CmsChatConfigScreen>? = null,
    @SerializedName("loggedInOutboundItems")
    val outbound: List<CmsChatConfigScreen>? = null,
    @SerializedName("notLoggedInInboundItems")
    val inboundNotLogged: List<CmsChatConfigScreen>? = null,
    @SerializedName("notLoggedInOutboundItems")
    val outboundNotLogged: List<CmsChatConfigScreen>? = null
)
