package melnotro.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import app.util.toColorRes as rankFlagColorRes
import app.util.ScrollToTopKt
import app.util.StatusBarUtilsKt
import app.util.appendUtmParams as urlAppendUtmParams
import app.util.isValidNickname as urlIsValidNickname
import app.util.withTrailingSlash as urlWithTrailingSlash
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag

/**
 * Kotlin call forms of the helpers in app.util (Java statics, or Kotlin top-level functions under an import alias);
 * each one only forwards.
 */
fun RecyclerView.scrollToTop() = ScrollToTopKt.scrollToTop(this)

fun RankFlag.toColorRes(): Int = rankFlagColorRes()

fun String?.appendUtmParams(): String? = urlAppendUtmParams()

val String.withUtmParams: String?
    get() = urlAppendUtmParams()

fun String.withTrailingSlash(): String = urlWithTrailingSlash()

fun String.isValidNickname(): Boolean = urlIsValidNickname()

fun setTransparentStatusBar(window: Window, color: Int) = StatusBarUtilsKt.setTransparentStatusBar(window, color)

fun Window.setLightStatusBarIcons(light: Boolean) = StatusBarUtilsKt.setLightStatusBarIcons(this, light)

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun pxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).toInt()

/**
 * Walks the ContextWrapper chain to the hosting activity; throws when the context has none.
 */
fun Context.findActivity(): Activity {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("No activity in the context chain")
}

fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
