/*
 * Provides lazy-list item content that emits a single Spacer whose size depends only on the
 * isJalvedorVisible flag fixed at construction.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.Dp

internal class JalvedorSpacer(
    private val isJalvedorVisible: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The Spacer is skipped only when bits 0x51 of changed equal exactly 0x10 and composer.j()
        // is true. Changed 0x11 or 0x50 falls through and draws.
        if ((changed and 0x51) == 0x10 && composer.j()) {
            composer.H()
            return
        }
        // ComposerKt.Z runs here and ComposerKt.Y runs after the Spacer, both under the same
        // ComposerKt.O() check, so they always occur as a pair.
        if (ComposerKt.O()) {
            ComposerKt.Z(
                452383235,
                changed,
                -1,
                "fortuna.feature.prematch.ui.PrematchDetailOverviewTab.<anonymous>.<anonymous>.<anonymous> (PrematchOfferTab.kt:129)",
            )
        }
        // The height is 52 when isJalvedorVisible and 8 otherwise, so the gap grows by 44 while the
        // jalvedor shows.
        SpacerKt.Spacer(
            SizeKt.o(
                Modifier.E,
                Dp.t((if (isJalvedorVisible) 52 else 8).toFloat()),
            ),
            composer,
            0,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
