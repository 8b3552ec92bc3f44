package fortuna.feature.prematch.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import melnotro.h0.e
import melnotro.m0.g
import melnotro.theme.AppTheme
import melnotro.w2.h

internal class NoteCard(
    private val note: String,
) : Function3<e, Composer, Int, Unit> {
    override fun invoke(
        itemScope: e,
        composer: Composer,
        changed: Int,
    ) {
        // Returns early only when bit 0x10 is set, bits 0x01 and 0x40 are clear, and composer.j()
        // is true.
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
        // The card background is the theme's noteBackground. The key 1306523414 passed with
        // NoteContent is the same number NoteContent passes to its own trace call.
        CardKt.a(
            PaddingKt.k(
                SizeKt.n(
                    Modifier.E,
                    0f,
                    1,
                    null,
                ),
                h.t(8f),
                0f,
                2,
                null,
            ),
            g.c(h.t(12f)),
            melnotro.v0.d.a.a(
                AppTheme.INSTANCE.getColors(composer, AppTheme.`$stable`).noteBackground,
                0L,
                0L,
                0L,
                composer,
                melnotro.v0.d.b shl 12,
                14,
            ),
            null,
            null,
            melnotro.e1.b.b(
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
