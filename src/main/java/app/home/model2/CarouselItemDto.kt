/*
 * Carousel entry read by Gson: JSON "order" fills id and "seoUrl" fills url, all nullable.
 */
package app.home.model2

import com.google.gson.annotations.SerializedName

data class CarouselItemDto(
    @SerializedName("order")
    val id: Int? = null,

    val title: String? = null,

    val pictureId: String? = null,

    @SerializedName("seoUrl")
    val url: String? = null,
)
