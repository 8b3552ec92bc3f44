/*
 * Builds the title view placed in a toolbar's collapsing area for a match detail, in one of three
 * forms chosen by type: a single name, two sides with recent-form icons, or an empty placeholder.
 * The single and duo forms take their root from target and start hidden. show fades a root in, and
 * bindModel fills names, date and time. Only the duo form acts on bindStatistics, filling its
 * result bars. detach passes root to target.removeCollapsingScrimContent.
 */
package melnotro.markets

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cz.pelvalin.fortuna.model.statistics.sport.enums.ResultType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TimeFormatter
import cz.pelvalin.fortuna.widgets.StatisticsResultIcon
import fortuna.core.odds.data.MatchDetailModel
import app.callbacks.ToolbarController
import melnotro.matchpreview2.PreviewState

sealed class MarketsTitle(
    private val target: ToolbarController,
    val type: Int
) {
    companion object Factory {
        fun create(
            target: ToolbarController,
            type: Int,
            translations: TranslationsRepository
        ): MarketsTitle {
            // Types 1 and 2 get real layouts. Any other value, such as 0 or 3, gets the
            // placeholder, whose bind methods do nothing.
            return when (type) {
                1 -> SingleMarketsTitle(target, translations)
                2 -> DuoMarketsTitle(target, translations)
                else -> PlaceholderMarketsTitle(target, translations)
            }
        }
    }

    abstract val root: View

    /**
     * Returns early if root is already visible or an earlier animation has not ended, so repeated
     * calls don't restart the fade. Otherwise it makes root visible and fades alpha from 0 to 1
     * over 300 ms.
     */
    fun show() {
        if (root.visibility != View.VISIBLE) {
            root.animation?.let {
                if (!it.hasEnded()) {
                    return
                }
            }
            root.visibility = View.VISIBLE
            AlphaAnimation(0f, 1f)
                .apply {
                    duration = 300L
                    interpolator = AccelerateInterpolator()
                }
                .also {
                    // Storing the animation on root lets the hasEnded check above see it on the
                    // next call.
                    root.animation = it
                    it.start()
                }
        }
    }

    fun detach() {
        target.removeCollapsingScrimContent(root)
    }

    abstract fun bindModel(marketDetail: MatchDetailModel?)

    abstract fun bindStatistics(previewState: PreviewState<*>?)

    private class SingleMarketsTitle(
        target: ToolbarController,
        private val translations: TranslationsRepository
    ) : MarketsTitle(target, 1) {

        // The views below are looked up inside root, so root must be declared first. Kotlin runs
        // property initialisers in declaration order, before init.
        override val root: View =
            target.findViewById2(R.layout.markets_title_single_representation)
        private val nameView: TextView =
            root.findViewById(R.id.singleTitleAutoResizeTextView)
        private val dateView: TextView =
            root.findViewById(R.id.markets_title_date)
        private val timeView: TextView =
            root.findViewById(R.id.markets_title_time)

        init {
            root.visibility = View.GONE
        }

        override fun bindModel(marketDetail: MatchDetailModel?) {
            // A null model sets every text to null, which clears the fields.
            nameView.text = marketDetail?.participantH1
            dateView.text = marketDetail?.let {
                TimeFormatter.formatRelativeDate(translations, it.matchDateTime)
            }
            timeView.text = marketDetail?.let {
                TimeFormatter.formatDateTime("HH:mm", it.matchDateTime)
            }
        }

        override fun bindStatistics(previewState: PreviewState<*>?) {
            // No Implementation
        }
    }

    private class PlaceholderMarketsTitle(
        target: ToolbarController,
        translations: TranslationsRepository
    ) : MarketsTitle(target, 0) {

        /**
         * target must also be a Context, or this cast throws ClassCastException when the
         * placeholder is created.
         */
        override val root: View = FrameLayout(target as Context)

        override fun bindStatistics(previewState: PreviewState<*>?) {
            // No Implementation
        }

        override fun bindModel(marketDetail: MatchDetailModel?) {
            // No Implementation
        }
    }

    private class DuoMarketsTitle(
        target: ToolbarController,
        private val translations: TranslationsRepository
    ) : MarketsTitle(target, 2) {

        override val root: View =
            target.findViewById2(R.layout.markets_title_duo_representation)
        private val dateView: TextView =
            root.findViewById(R.id.markets_title_date)
        private val timeView: TextView =
            root.findViewById(R.id.markets_title_time)
        private val leftTextView: TextView =
            root.findViewById(R.id.leftAutoResizeTextView)
        private val rightTextView: TextView =
            root.findViewById(R.id.rightAutoResizeTextView)
        private val leftBar: LinearLayout =
            root.findViewById(R.id.markets_statistics_bar_left)
        private val rightBar: LinearLayout =
            root.findViewById(R.id.markets_statistics_bar_right)

        init {
            root.visibility = View.GONE
        }

        /**
         * Fills both sides, date and time from the model, and clears them when the model is null.
         * The two names are re-laid out afterwards so the views size themselves to the new text.
         */
        override fun bindModel(marketDetail: MatchDetailModel?) {
            leftTextView.text =
                marketDetail?.homeParticipants
            rightTextView.text =
                marketDetail?.awayParticipants
            dateView.text = marketDetail?.let {
                TimeFormatter.formatRelativeDate(translations, it.matchDateTime)
            }
            timeView.text = marketDetail?.let {
                TimeFormatter.formatDateTime("HH:mm", it.matchDateTime)
            }

            leftTextView.requestLayout()
            rightTextView.requestLayout()
        }

        /**
         * A non-null state shows both bars and rebuilds each from its side's last results. Null
         * removes all icons and hides the bars.
         */
        override fun bindStatistics(previewState: PreviewState<*>?) {
            if (previewState != null) {
                leftBar.visibility = View.VISIBLE
                rightBar.visibility = View.VISIBLE
                addFormIcons(
                    leftBar,
                    previewState.preview?.home?.lastResults
                )
                addFormIcons(
                    rightBar,
                    previewState.preview?.away?.lastResults
                )
            } else {
                clearBars()
                leftBar.visibility = View.GONE
                rightBar.visibility = View.GONE
            }
        }

        private fun clearBars() {
            leftBar.removeAllViews()
            rightBar.removeAllViews()
        }

        /**
         * The icon is added to parent before its params are touched, so that parent supplies them.
         * The cast to MarginLayoutParams needs a parent whose params carry margins, as the
         * LinearLayout bars here do.
         */
        private fun addResultIcon(
            parent: ViewGroup,
            margin: Int,
            size: Int,
            icon: ResultType?
        ): StatisticsResultIcon {
            val iconView =
                StatisticsResultIcon(root.context).apply {
                    type = icon
                }
            parent.addView(iconView)
            (iconView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(margin, 0, margin, 0)
                width = size
                height = size
            }
            iconView.apply {
                includeFontPadding = false
                gravity = Gravity.CENTER
            }
            iconView.requestLayout()
            iconView.invalidate()
            return iconView
        }

        private fun addFormIcons(
            parent: ViewGroup,
            lastResults: List<ResultType>?
        ) {
            // cleanup
            parent.removeAllViews()
            lastResults?.also {
                // At most 5 results are drawn. For example, 7 results give the first five plus the
                // leading icon, 6 in all. An empty list still gets the leading icon, while a null
                // list leaves the bar empty.
                val resultIconCount = it.size.coerceAtMost(5)
                // getDimension returns a float that toInt truncates. The size uses
                // getDimensionPixelSize, which rounds to whole pixels.
                val margin = root.resources.getDimension(
                    R.dimen.statistics_result_icon_margin
                ).toInt()
                val size = root.resources.getDimensionPixelSize(
                    R.dimen.stats_header_form_height
                )
                // leading icon without a result type
                addResultIcon(parent, margin, size, null)
                for (i in 0 until resultIconCount) {
                    addResultIcon(parent, margin, size, it[i])
                }
            }
        }
    }
}
