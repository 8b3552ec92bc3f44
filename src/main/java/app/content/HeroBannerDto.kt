package app.content

import com.google.gson.annotations.SerializedName

/**
 * This data object represents the banner data for a hero banner.
 */
data class HeroBannerDto(
    @SerializedName("title")
    val title: String?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("seoUrl")
    val seoUrl: String?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("pictureId")
    val pictureId: String?,

    @SerializedName("picture2Id")
    val picture2Id: String?,

    @SerializedName("promotedEventId")
    val promotedEventId: String?,

    @SerializedName("promotedMarketId")
    val promotedMarketId: String?,

    @SerializedName("order")
    val order: Int?
)
