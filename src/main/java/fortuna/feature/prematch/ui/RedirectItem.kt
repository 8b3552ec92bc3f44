/*
 * Provides lazy-list item content that draws one RedirectButton. The button gets three strings,
 * the theme's redirectButtonColor and the navigateToLive callback, all captured at construction.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import fortuna.core.compose.ui.RedirectButton
import androidx.compose.foundation.lazy.LazyItemScope
import fortuna.core.compose.theme.AppTheme
import androidx.compose.ui.unit.Dp

/**
 * dirty is used only to build the flags argument passed to RedirectButton.
 */
internal class RedirectItem(
    private val prefix: String,
    private val accent: String,
    private val postfix: String,
    private val navigateToLive: () -> Unit,
    private val dirty: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The skip test matches the other items: bits 0x51 of changed must equal 0x10 while
        // composer.j() is true.
        if ((changed and 0x51) == 0x10 && composer.j()) {
            composer.H()
            return
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(
                1468965667,
                changed,
                -1,
                "fortuna.feature.prematch.ui.PrematchDetailOverviewTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PrematchOfferTab.kt:112)",
            )
        }
        // The flags argument is ((dirty shl 9) and 0x70000) or 6, which moves bits 0x380 of dirty
        // into 0x70000. For example, dirty 0x100 gives 0x20000 or 6 = 0x20006.
        RedirectButton(
            PaddingKt.k(
                SizeKt.n(
                    Modifier.E,
                    0f,
                    1,
                    null,
                ),
                Dp.t(8f),
                0f,
                2,
                null,
            ),
            prefix,
            accent,
            postfix,
            AppTheme.INSTANCE.getColors(composer, AppTheme.`$stable`).redirectButtonColor,
            navigateToLive,
            composer,
            dirty shl 9 and 0x70000 or 6,
            0,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
