/*
 * Maps a list index to a key by applying key to that item.
 */
package fortuna.feature.live.ui

class SportPageItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    fun keyAt(index: Int): Any = key(items[index])

    override fun invoke(index: Int) = keyAt(index)
}
