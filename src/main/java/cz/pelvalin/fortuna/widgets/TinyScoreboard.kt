/*
 * Small score label for scoreboards that formats a two-part score, shows a shrunken sport icon on
 * both sides and flags the serving side through the label's drawable visibility. The serving and
 * icon properties store what callers assign and forward it to setServing and setIcon.
 */
package cz.pelvalin.fortuna.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

class TinyScoreboard : Label {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setLabelTextSize(2, 14f)
    }

    /**
     * If either part is null, empty or the literal text "null", the whole score is blanked: ("2",
     * "1") gives "2:1", while ("2", "null") gives an empty label.
     */
    fun setScoreLabel(softScore: String?, hardScore: String?) {
        text = if (
            softScore.isNullOrEmpty() ||
            softScore == "null" ||
            hardScore.isNullOrEmpty() ||
            hardScore == "null"
        ) {
            ""
        } else {
            "$softScore:$hardScore"
        }
    }

    /**
     * With COMPLEX_UNIT_PX the 10f passes through unchanged, so the icon is scaled to 10 by 10
     * pixels at any density, and the resource must resolve to a BitmapDrawable for the cast. The
     * same scaled drawable fills the first and third slots, and a resource of 0 clears all four.
     */
    fun setIcon(resource: Int) {
        if (resource != 0) {
            val draw =
                ResourcesCompat.getDrawable(resources, resource, null) as BitmapDrawable
            val px =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    10f,
                    resources.displayMetrics
                ).toInt()
            val small =
                BitmapDrawable(
                    resources,
                    Bitmap.createScaledBitmap(draw.bitmap, px, px, false)
                )
            setLabelDrawables(small, null, small, null)
        } else {
            setLabelDrawableResources(0, 0, 0, 0)
        }
    }

    /**
     * Side 1 sets flag 128, side 2 sets flag 32, and any other value passes 0.
     */
    fun setServing(side: Int) {
        setCompoundDrawableVisibility(
            (if (side == 1) 128 else 0)
                .or(if (side == 2) 32 else 0)
        )
    }

    /** The serving side as the scoreboards assign it; setting it calls setServing. */
    var serving: Int = 0
        /**
         * The JVM name keeps this generated setter from clashing with setServing(Int) above, since
         * both would otherwise compile to the same signature.
         */
        @JvmName("assignServing")
        set(value) {
            field = value
            setServing(value)
        }

    /** The sport icon resource as the scoreboards assign it; setting it calls setIcon. */
    var icon: Int = 0
        /**
         * Renamed for the same reason as serving, to avoid clashing with setIcon(Int).
         */
        @JvmName("assignIcon")
        set(value) {
            field = value
            setIcon(value)
        }
}
