/*
 * Renders an HTML string in a TextView embedded in Compose, styled from a Compose TextStyle and
 * theme color. The factory sets fixed attributes once: spacing, gravity, font face and link
 * handling. Parsing turns the HTML into a Spannable and gives every bold run a black color.
 * enforceColor can strip all such color spans so the view's own color applies throughout.
 */
package fortuna.core.compose.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import melnotro.resources.Fonts
import melnotro.theme.FortunaTheme
import kotlin.math.max

@Suppress("WrongConstant")
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    html: String,
    textStyle: TextStyle = FortunaTheme.typography.body2Regular,
    fontSize: Float? = null,
    color: Color = FortunaTheme.colors.secondary,
    enforceColor: Boolean = false,
) {
    // Example of the spacing below: lineHeight 20 and fontSize 14 give max(20 - 14 + 3, 0) = 9.
    // This is truncated to Int, converted as sp to pixels and added to each line. update reapplies
    // size, color and the parsed text on every recomposition.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            // Line spacing: the style's line height minus its font size, plus 3sp
            val lineSpacing =
                max(textStyle.lineHeight.value - textStyle.fontSize.value + 3f, 0f).toInt().spToPixels(context)
            val textAlign = (textStyle.textAlign ?: TextAlign.Start)
            val gravity: Int =
                when (textAlign) {
                    TextAlign.Start -> Gravity.START
                    TextAlign.Center -> Gravity.CENTER
                    TextAlign.End -> Gravity.END
                    else -> Gravity.START
                }

            val fontFamily =
                ResourcesCompat.getFont(
                    context,
                    if (textStyle.fontWeight == FontWeight.Medium) {
                        Fonts.SUISSEINTL_MEDIUM
                    } else {
                        Fonts.SUISSEINTL_ROMAN
                    },
                )
            TextView(context).apply {
                // Makes link spans produced by the HTML parser respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // TextView's textSize setter reads the value as sp. A given fontSize replaces the
                // style's size as a raw sp number.
                textSize = fontSize ?: textStyle.fontSize.value
                setLineSpacing(lineSpacing, 1f)
                setTextColor(color.toArgb())
                this.gravity = gravity
                typeface = fontFamily
            }
        },
        update = {
            it.textSize = fontSize ?: textStyle.fontSize.value
            it.setTextColor(color.toArgb())
            val text = parseStyledHtml(html)
            if (enforceColor) {
                val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
                for (span in spans) {
                    text.removeSpan(span)
                }
            }
            it.text = text
        },
    )
}

/**
 * Parsing must come first because the bold recoloring looks for the bold StyleSpans that
 * HtmlCompat creates.
 */
fun parseStyledHtml(html: String): Spannable {
    val spannable = parseHtml(html)
    applyBoldForegroundColor(spannable)
    return spannable
}

/**
 * Uses the display's scaled density. For example, 9 at a scaled density of 2.0 gives 18f.
 */
fun Int.spToPixels(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        context.resources.displayMetrics,
    )
}

/**
 * Apply a black foreground color to all bold text in the given spannable.
 */
fun applyBoldForegroundColor(spannable: Spannable) {
    // The array is a snapshot taken before the loop, so spans added inside it are not visited.
    // Each bold range gains a black color span and another bold StyleSpan over the same range.
    val spans = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
    for (span in spans) {
        if (span.style == Typeface.BOLD) {
            spannable.setSpan(
                ForegroundColorSpan(android.graphics.Color.BLACK),
                spannable.getSpanStart(span),
                spannable.getSpanEnd(span),
                0,
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                spannable.getSpanStart(span),
                spannable.getSpanEnd(span),
                0,
            )
        }
    }
}

fun parseHtml(string: String): Spannable {
    // Compact mode separates block elements with single line breaks, and the two separator flags
    // also give paragraphs and headings single breaks. The cast to Spannable lets callers add and
    // remove spans afterwards.
    return HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING ) as Spannable
}
