package melnotro.icons

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

<<<<<<< HEAD
/** The icons of the live match card (stream, red card), by the names it uses. */
object LiveMediaIcons {
    @DrawableRes
    val StreamIcon: Int = R.drawable.core_live_stream

    @DrawableRes
    val RedCard1Icon: Int = R.drawable.core_live_red_card

    @DrawableRes
    val RedCard2Icon: Int = R.drawable.core_live_red_cards
=======
/** The icons of a live match card: the stream badge and one or two red cards. */
object LiveMediaIcons {
    @DrawableRes
    val StreamIcon: Int = R.drawable.ic_livestream_small

    @DrawableRes
    val RedCard1Icon: Int = R.drawable.melnotro_ic_red_card_1

    @DrawableRes
    val RedCard2Icon: Int = R.drawable.melnotro_ic_red_card_2
>>>>>>> part-melnotro
}
