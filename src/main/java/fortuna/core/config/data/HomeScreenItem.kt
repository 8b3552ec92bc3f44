/*
 * Configures one home screen block read from JSON through Gson: which view it is, its position via
 * order (default 0) and whether it shows (default false).
 */
package fortuna.core.config.data

import com.google.gson.annotations.SerializedName

data class HomeScreenItem(
    val view: ViewType?,
    val order: Int? = 0,
    val visibility: Boolean = false
) {
    enum class ViewType {
        @SerializedName("topEvents")
        TOP_EVENTS,

        @SerializedName("liveEvents")
        LIVE_EVENTS,

        /**
         * The JSON key topLeagues maps to TOP_COMPETITIONS, so the config name and the constant
         * name differ here.
         */
        @SerializedName("topLeagues")
        TOP_COMPETITIONS,

        @SerializedName("upComingEvents")
        UPCOMING_EVENTS,

        @SerializedName("crossSell")
        CROSS_SELL,

        @SerializedName("carousel")
        CAROUSEL,

        @SerializedName("kyc")
        KYC,

        @SerializedName("marathons")
        MARATHONS,

        @SerializedName("evlaFen")
        TICKET_ARENA,

        @SerializedName("premadeAko")
        PREMADE_AKO
    }
}
