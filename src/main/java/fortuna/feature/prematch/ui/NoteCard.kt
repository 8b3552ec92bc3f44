/*
 * Provides lazy-list item content that draws a Material3 card holding the note. The card colors
 * come from CardDefaults with the theme's noteBackground. Its body is a NoteContent built from the
 * same note string, so this class and NoteContent work as one unit.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import fortuna.core.compose.theme.AppTheme
import androidx.compose.ui.unit.Dp

internal class NoteCard(
    private val note: String,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Same skip rule as the other items: bits 0x51 of changed must equal 0x10 and composer.j()
        // must be true.
        if ((changed and 0x51) == 0x10 && composer.j()) {
            composer.H()
            return
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(
                1488846536,
                changed,
                -1,
                "fortuna.feature.prematch.ui.PrematchDetailOverviewTab.<anonymous>.<anonymous>.<anonymous> (PrematchOfferTab.kt:95)",
            )
        }
        // The body lambda is keyed 1306523414, which is the same key NoteContent passes to
        // ComposerKt.Z. It wraps a NoteContent(note) that is built on every run of invoke. The
        // modifier starts from Modifier.E with 8 dp, and the shape uses 12 dp.
        CardKt.a(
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
            RoundedCornerShapeKt.c(Dp.t(12f)),
            androidx.compose.material3.CardDefaults.INSTANCE.a(
                AppTheme.INSTANCE.getColors(composer, AppTheme.`$stable`).noteBackground,
                0L,
                0L,
                0L,
                composer,
                androidx.compose.material3.CardDefaults.b shl 12,
                14,
            ),
            null,
            null,
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                composer,
                1306523414,
                true,
                NoteContent(note),
            ),
            composer,
            196614,
            24,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
