/*
 * Adapts a LazyListItemInfo to SnapperLayoutItemInfo, reading index, offset and size from the
 * wrapped item on every access.
 */
package melnotro.snapper

import androidx.compose.foundation.lazy.LazyListItemInfo

class LazyListSnapperLayoutItemInfo(private val lazyListItem: LazyListItemInfo) : SnapperLayoutItemInfo() {
    override val index: Int
        get() = lazyListItem.index
    override val offset: Int
        get() = lazyListItem.offset
    override val size: Int
        get() = lazyListItem.size
}
