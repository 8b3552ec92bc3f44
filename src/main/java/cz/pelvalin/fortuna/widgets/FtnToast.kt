/*
 * Holds a message, an optional colour pair, an optional icon and a skeleton flag, and is built
 * only through the companion's factories. Each call to show makes a new platform Toast, shows it
 * and returns it.
 */
package cz.pelvalin.fortuna.widgets

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import cz.pelvalin.fortuna.ro.R

/**
 * The app's short message: a text with optional text and background colours (first, second) and
 * an optional icon, shown as a toast. The anchor arguments of [show] say where the caller wants it;
 * the platform toast keeps its own position.
 */
class FtnToast private constructor(
    private val context: Context,
    val message: CharSequence?,
    val colors: Pair<Int, Int>?,
    val iconRes: Int?,
    val textSkeletonEnabled: Boolean,
) {

    fun show(
        anchor: View? = null,
        aboveAnchor: Boolean = false,
        anchorToActionButtonIfVisible: Boolean = false,
        autoHide: Boolean = true,
        duration: Int = SHORT_DURATION,
    ): Toast {
        // A false autoHide or a duration above SHORT_DURATION gives LENGTH_LONG, so a duration of
        // 3000 is long and 2000 is short.
        val length = if (!autoHide || duration > SHORT_DURATION) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        // A null message shows as empty text, and the toast is already showing when it is
        // returned.
        return Toast.makeText(context, message ?: "", length).also { it.show() }
    }

    companion object {
        const val SHORT_DURATION = 2000

        /**
         * The only caller of the private constructor; make and build forward to it with the same
         * defaults.
         */
        fun create(
            context: Context,
            message: CharSequence?,
            colors: Pair<Int, Int>? = null,
            iconRes: Int? = null,
            textSkeletonEnabled: Boolean = false,
        ) = FtnToast(context, message, colors, iconRes, textSkeletonEnabled)

        fun make(
            context: Context,
            message: CharSequence?,
            colors: Pair<Int, Int>? = null,
            iconRes: Int? = null,
            textSkeletonEnabled: Boolean = false,
        ) = create(context, message, colors, iconRes, textSkeletonEnabled)

        fun build(
            context: Context,
            message: CharSequence?,
            colors: Pair<Int, Int>? = null,
            iconRes: Int? = null,
            textSkeletonEnabled: Boolean = false,
        ) = create(context, message, colors, iconRes, textSkeletonEnabled)

        /**
         * White text on the success background, with no icon.
         */
        fun success(context: Context, message: CharSequence?, textSkeletonEnabled: Boolean = false) =
            create(
                context,
                message,
                Pair(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.toastSuccessBg)),
                null,
                textSkeletonEnabled,
            )

        /**
         * White text on the error background, with no icon.
         */
        fun error(context: Context, message: CharSequence?, textSkeletonEnabled: Boolean = false) =
            create(
                context,
                message,
                Pair(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.toastErrorBg)),
                null,
                textSkeletonEnabled,
            )
    }
}
