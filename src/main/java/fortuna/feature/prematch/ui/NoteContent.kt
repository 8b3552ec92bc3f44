/*
 * Draws the note as one text element inside the card's column scope. It uses the theme's noteText
 * color, and Modifier.E is given 16 dp and 8 dp through PaddingKt.j.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import fortuna.core.compose.theme.AppTheme
import androidx.compose.ui.unit.Dp

/**
 * Holds only the note string that NoteCard passes in.
 */
internal class NoteContent(
    private val note: String,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The early return needs bits 0x51 of changed to equal 0x10 and composer.j() to be true.
        // Changed 0 gives 0, so the text is drawn.
        if ((changed and 0x51) == 0x10 && composer.j()) {
            composer.H()
            return
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(
                1306523414,
                changed,
                -1,
                "fortuna.feature.prematch.ui.PrematchDetailOverviewTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PrematchOfferTab.kt:102)",
            )
        }
        // Only note, the modifier and the color are supplied. Every other argument is left as
        // null, 0, 0L or false.
        TextKt.b(
            note,
            PaddingKt.j(
                Modifier.E,
                Dp.t(16f),
                Dp.t(8f),
            ),
            AppTheme.INSTANCE.getColors(composer, AppTheme.`$stable`).noteText,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            48,
            0,
            131064,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
