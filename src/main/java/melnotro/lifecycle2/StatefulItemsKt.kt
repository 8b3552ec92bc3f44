package melnotro.lifecycle2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.compose.tool.Origin

/**
 * State comes from createState for a key during composition and is then passed to items to emit
 * list rows. Written in Kotlin because createState is composable; StatefulItems.java is the
 * decompiled form, whose Composer parameters Kotlin implementers can't override (a join for the
 * core's ComposableProvider, in melnotro's package).
 */
interface StatefulItems<K, T> {
    @Composable
    fun createState(key: K): T

    fun items(scope: LazyListScope, state: T, origin: Origin, modifier: Modifier = Modifier)
}
