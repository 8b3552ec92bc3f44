package melnotro.resources

import androidx.annotation.FontRes
import cz.pelvalin.fortuna.ro.R

/** The font resources that HtmlText loads (stand-in faces: DejaVu Sans, free licence). */
object Fonts {
    @FontRes
    val SUISSEINTL_ROMAN: Int = R.font.core_suisseintl_roman

    @FontRes
    val SUISSEINTL_MEDIUM: Int = R.font.core_suisseintl_medium
}
