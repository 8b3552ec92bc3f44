package melnotro.icons

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The icons of the live match card (stream, red card), by the names it uses. */
object LiveMediaIcons {
    @DrawableRes
    val StreamIcon: Int = R.drawable.core_live_stream

    @DrawableRes
    val RedCard1Icon: Int = R.drawable.core_live_red_card

    @DrawableRes
    val RedCard2Icon: Int = R.drawable.core_live_red_cards
}
