package melnotro.lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.compose.tool.Origin

/**
 * Adds its items to a lazy list from a state it creates in composition. Written from its
 * implementer, FentaLioCarouselProviderImpl (the same members as StatefulItems with an untyped
 * state).
 */
interface ListProvider<K> {
    @Composable
    fun createState(key: K): Any?

    fun items(lazyListScope: LazyListScope, state: Any?, origin: Origin, modifier: Modifier)
}
