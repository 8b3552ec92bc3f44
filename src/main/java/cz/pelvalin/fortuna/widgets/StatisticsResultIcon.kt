/*
 * Shows a statistics result as a small badge: a coloured or bitmap background plus one letter
 * taken from a translated label. A result arrives either as an integer from the styled attribute
 * read at construction or as a ResultType through the type property. Both routes end in the
 * private setType(Int), which picks the background and the letter. Translations come from the
 * TranslationsRepository that Koin resolves lazily on first use.
 */
package cz.pelvalin.fortuna.widgets

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import cz.pelvalin.fortuna.model.statistics.sport.enums.ResultType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.attrs.AttrIds
import app.util.SportIcons
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StatisticsResultIcon : AppCompatTextView, KoinComponent {
    private val translations: TranslationsRepository by inject()

    /** The code-built form (MarketsTitle adds result icons to its bars). */
    constructor(context: Context) : this(context, null)
    /**
     * Falls back to the statIconStyle theme attribute, so inflated and code-built icons share one
     * default style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.statIconStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a =
            context.obtainStyledAttributes(
                attrs,
                AttrIds.statisticsResultIcon,
                defStyleAttr,
                0
            )
        // Index 1 of the styled array holds the initial result code. When it is unset, 6 selects
        // the gray "?" badge, so a fresh icon needs no translation lookup.
        setType(a.getInt(1, 6))
        gravity = Gravity.CENTER
        a.recycle()
    }

    /**
     * The value is stored first so the getter stays in step, then the matching code is applied.
     * DRAW_OVERTIME shares the plain draw badge, and null or any other result falls to the unknown
     * badge.
     */
    var type: ResultType? = null
        set(type) { field = type
        when (type) {
            ResultType.WIN -> setType(CONST_WIN)
            ResultType.LOSE -> setType(CONST_LOSE)
            ResultType.DRAW, ResultType.DRAW_OVERTIME -> setType(CONST_DRAW)
            ResultType.WIN_OVERTIME -> setType(CONST_WIN_OVERTIME)
            ResultType.LOSE_OVERTIME -> setType(CONST_LOSE_OVERTIME)
            else -> setType(CONST_UNKNOWN)
        }
    }

    /**
     * Codes outside 1..6 match no branch and leave the background and text unchanged. Overtime
     * results reuse the win or loss letter and differ only in their bitmap background.
     */
    private fun setType(type: Int) {
        when (type) {
            CONST_WIN -> {
                setBackgroundResource(R.drawable.ic_statistics_green_shape)
                text = translateInitial("stats.sport.wins")
            }

            CONST_LOSE -> {
                setBackgroundResource(R.drawable.ic_statistics_red_shape)
                text = translateInitial("stats.sport.loss")
            }

            CONST_DRAW -> {
                setBackgroundResource(R.drawable.ic_statistics_yellow_shape)
                text = translateInitial("stats.sport.draw")
            }

            CONST_WIN_OVERTIME -> {
                background =
                    BitmapDrawable(
                        context.resources,
                        SportIcons.loadBitmap(
                            context,
                            R.drawable.ic_statistics_win_overtime
                        )
                    )
                text = translateInitial("stats.sport.wins")
            }

            CONST_LOSE_OVERTIME -> {
                background =
                    BitmapDrawable(
                        context.resources,
                        SportIcons.loadBitmap(
                            context,
                            R.drawable.ic_statistics_lost_overtime
                        )
                    )
                text = translateInitial("stats.sport.loss")
            }

            CONST_UNKNOWN -> {
                setBackgroundResource(R.drawable.ic_statistics_gray_shape)
                text = "?"
            }
        }
    }

    // first letter of the translated label, or "?" when the translation is empty
    fun translateInitial(key: String): String {
        val label = translations.get(key)
        return when {
            label.isNotEmpty() -> label.substring(0, 1)
            else -> "?"
        }
    }

    /**
     * These codes are shared by the styled attribute value and the type property mapping, so both
     * sides must use the same numbers.
     */
    companion object {
        private const val CONST_WIN = 1
        private const val CONST_LOSE = 2
        private const val CONST_DRAW = 3
        private const val CONST_WIN_OVERTIME = 4
        private const val CONST_LOSE_OVERTIME = 5
        private const val CONST_UNKNOWN = 6
    }
}
