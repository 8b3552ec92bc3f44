/*
 * Draws one lazy-list row by casting the item at index to PrematchCardState and passing it, with
 * stakeSplitClick, to PrematchDetailCard. Before drawing, changed is widened with bits from
 * composer.Q and composer.d, and the result decides whether to return early.
 */
package fortuna.feature.prematch.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.foundation.lazy.LazyItemScope

class ItemContent(
    private val items: List<Any?>,
    private val stakeSplitClick: () -> Unit,
    private val dirty: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemsScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirtyChanged: Int
        if ((changed and 0xe) == 0) {
            dirtyChanged = (if (composer.Q(itemsScope)) 4 else 2) or changed
        } else {
            dirtyChanged = changed
        }
        if ((changed and 0x70) == 0) {
            dirtyChanged = dirtyChanged or if (composer.d(index)) 32 else 16
        }
        // With changed 0 and both checks false, dirtyChanged is 2 or 16 = 18. Then 18 and 0x2db
        // stays 18, not 146, so drawing continues.
        if ((dirtyChanged and 0x2db) == 146 && composer.j()) {
            composer.H()
            return
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(-632812321, dirtyChanged, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
        }
        // An item that is not a PrematchCardState throws ClassCastException here. The last
        // argument is (dirty and 0x70) or 8, so dirty 0x1f gives 24.
        PrematchDetailCard(
            items[index] as PrematchCardState,
            stakeSplitClick,
            composer,
            dirty and 0x70 or 8,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
