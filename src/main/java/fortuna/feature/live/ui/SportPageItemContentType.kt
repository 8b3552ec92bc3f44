/*
 * Maps a list index to a content type by applying contentType to that item.
 */
package fortuna.feature.live.ui

class SportPageItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    fun contentTypeAt(index: Int): Any? = contentType(items[index])

    override fun invoke(index: Int) = contentTypeAt(index)
}
