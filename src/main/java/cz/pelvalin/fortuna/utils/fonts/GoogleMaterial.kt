package cz.pelvalin.fortuna.utils.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import cz.pelvalin.fortuna.ro.R

/**
 * The Google Material icon font (res/font/google_material.ttf, the font of
 * com.mikepenz:google-material-typeface 4.0.0.1) and the icons the screens write with it: an
 * icon's [Icon.string] drawn in [getTypeface] shows the icon.
 */
class GoogleMaterial {

    enum class Icon(val character: Char) {
        gmd_close('\ue5cd'),
        gmd_info('\ue88e'),
        gmd_star('\ue838'),
        gmd_star_border('\ue83a');

        val string: String get() = character.toString()
    }

    companion object {
        private var cached: Typeface? = null

        /** The icon font; the default typeface where the font can't be loaded. */
        @JvmStatic
        fun getTypeface(context: Context?): Typeface {
            cached?.let { return it }
            val font = context?.let { ResourcesCompat.getFont(it, R.font.google_material) } ?: return Typeface.DEFAULT
            cached = font
            return font
        }

        @JvmStatic
        fun typeface(context: Context?): Typeface = getTypeface(context)
    }
}
