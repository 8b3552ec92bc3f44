/*
 * Mutable carousel entry whose id defaults to 0 and other fields to null.
 */
package app.home.model2

data class CarouselItem(
    var id: Int = 0,

    var title: String? = null,

    var pictureId: String? = null,

    var url: String? = null
)
