package melnotro.resources

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The images that the Compose screens paint, by the names they use. */
object ImagesRes {
    @DrawableRes
    val arrowMisterious: Int = R.drawable.core_arrow_misterious
}
