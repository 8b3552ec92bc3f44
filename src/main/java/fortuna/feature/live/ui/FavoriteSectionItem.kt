/*
 * Fills one lazy-list item for a section. A Favorite section that flags its empty view shows Empty
 * with its label and message, and any other section shows nothing visible. The section is fixed at
 * construction, so new section data needs a new instance.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import melnotro.livemodel.FentaLioState.Section
import fortuna.core.compose.theme.AppTheme
import kotlin.jvm.internal.Lambda

internal class FavoriteSectionItem(
    private val state: Section,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Mask 81 leaves out the three bits under 14, so the item scope's change state plays no
        // part. Skipping needs bit 16 set, bits 1 and 64 clear, and a skipping composer.
        if (`$changed` and 81 != 16 || !`$composer`.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1999783305, `$changed`, -1, "fortuna.feature.live.ui.SportPage.<anonymous>.<anonymous>.<anonymous> (FentaLioContainer.kt:479)")
            }
            val state = state
            // Both conditions must hold. A Favorite section with isEmptyVisible false takes the
            // else branch like any other section.
            if (state is Section.Favorite && state.isEmptyVisible) {
                // The two branches use different group keys, so switching between them replaces
                // the group's contents instead of reusing them.
                `$composer`.startReplaceableGroup(1189424780)
                val modifier =
                    BackgroundKt.d(
                        SizeKt.n(
                            Modifier,
                            0.0f,
                            1,
                            null,
                        ),
                        AppTheme.colors(`$composer`, AppTheme.`$stable`).background,
                        null,
                        2,
                        null,
                    )
                // Empty gets the background modifier wrapped again by PaddingKt.m with the 24, 36
                // and 24 dp values.
                Empty(
                    PaddingKt.m(modifier, Dp(24f), Dp(36f), Dp(24f), 0.0f, 8, null),
                    state.emptyLabel,
                    state.emptyMessage,
                    `$composer`,
                    0,
                )
                `$composer`.endReplaceableGroup()
            } else {
                `$composer`.startReplaceableGroup(1189425235)
                state.seeAll
                `$composer`.endReplaceableGroup()
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
