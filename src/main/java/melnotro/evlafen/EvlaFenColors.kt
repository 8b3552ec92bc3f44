package melnotro.evlafen

import androidx.annotation.ColorRes
import cz.pelvalin.fortuna.ro.R

/** The colours the ticket status pie paints its losing and winning shares with. */
object EvlaFenColors {
    @ColorRes
    val segmentLosing: Int = R.color.evlafen_segment_losing
    @ColorRes
    val segmentWinning: Int = R.color.evlafen_segment_winning
}
