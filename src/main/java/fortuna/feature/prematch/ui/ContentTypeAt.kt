/*
 * Looks up items[i] and returns contentType applied to that item, so only indices inside items are
 * valid.
 */
package fortuna.feature.prematch.ui

class ContentTypeAt(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    fun contentTypeAt(i: Int): Any? =
        contentType(
            items[i],
        )

    override fun invoke(p1: Int): Any? = contentTypeAt(p1)
}
