/*
 * Binds a list of odds to reusable button children and arranges them as a grid of rows. bindOdds
 * resizes the child list and sets each button's label, enabled flag, state code, selection and
 * hotpick flags. While doing so it records in rowGroups, via markRowStarts, the child index where
 * each row begins, and applyBackgrounds then picks each button's drawable from its place in its
 * row and that row's place in the grid. onMeasure turns rowGroups into per-row heights that
 * onLayout uses, so layout needs a measure pass after the last bind; drawables are read once into
 * a style cache shared by every instance.
 */
package cz.pelvalin.fortuna.widgets.odds

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import cz.pelvalin.fortuna.ro.R
import fortuna.core.odds.data.BaseOdd
import fortuna.core.odds.data.LiveOdd
import fortuna.core.odds.data.Odd
import fortuna.core.odds.data.Top5EventData
import fortuna.core.odds.data.isDisabling
import fortuna.core.ticket.data.TicketKind
import app.attrs.AttrIds
import melnotro.odds.OddButtonView
import melnotro.odds.OddsListView
import app.content.OddButtonClickHandler
import app.content.TicketSelections
import app.util.IntList
import app.util.TextFormatter
import kotlin.math.max

/**
 * Lays out odd buttons in a matrix. Row breaks are derived from each odd's display row and
 * display count; larger groups are split into rows of three or two buttons.
 */
class OddButtonMatrix @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.oddsButtonMatrixStyle) : ViewGroup(context, attrs, defStyleAttr), OddsListView {

    /** Holds all the styles for the Matrix **/
    class MatrixStyle {
        /**
         * Drawable resource ids, one for each pair of row position (only, first, middle, last) and
         * button position in that row (single, left, middle, right), chosen by
         * getButtonBackground.
         */
        var onlyRowSingle: Int = 0
        var firstRowSingle: Int = 0
        var lastRowSingle: Int = 0
        var middleRowSingle: Int = 0
        var onlyRowLeft: Int = 0
        var onlyRowRight: Int = 0
        var onlyRowMiddle: Int = 0
        var middleRowMiddle: Int = 0
        var firstRowMiddle: Int = 0
        var lastRowMiddle: Int = 0
        var middleRowLeft: Int = 0
        var middleRowRight: Int = 0
        var firstRowLeft: Int = 0
        var firstRowRight: Int = 0
        var lastRowLeft: Int = 0
        var lastRowRight: Int = 0
    }

    /**
     * Child index at which each row begins, ascending; a row ends at the next entry or at
     * childCount. Rebuilt by bindOdds and read by applyBackgrounds, onMeasure and onLayout.
     */
    private val rowGroups = IntList(9)
    /**
     * Tallest minimumHeight in each row, filled by onMeasure and used by onLayout for every row
     * but the last.
     */
    private val lineHeights = mutableListOf<Int>()
    /**
     * Kept so buttons created later by addButtons get the same handler as existing ones.
     */
    private var listener: OddButtonClickHandler? = null

    init {
        // The style lives in the companion object, so only the first instance's attributes are
        // read; later instances reuse them even if their attrs differ.
        if (cachedStyle == null) {
            val ta = context.obtainStyledAttributes(attrs, AttrIds.oddsButtonMatrixStyle, defStyleAttr, 0)
            cachedStyle = MatrixStyle().apply {
                // Each argument is an index into AttrIds.oddsButtonMatrixStyle; any unset
                // attribute falls back to the middle drawable.
                onlyRowSingle = ta.getResourceId(12, R.drawable.btn_odds_mat_middle)
                onlyRowLeft = ta.getResourceId(9, R.drawable.btn_odds_mat_middle)
                onlyRowRight = ta.getResourceId(11, R.drawable.btn_odds_mat_middle)
                onlyRowMiddle = ta.getResourceId(10, R.drawable.btn_odds_mat_middle)
                firstRowLeft = ta.getResourceId(14, R.drawable.btn_odds_mat_middle)
                firstRowRight = ta.getResourceId(15, R.drawable.btn_odds_mat_middle)
                lastRowLeft = ta.getResourceId(1, R.drawable.btn_odds_mat_middle)
                lastRowRight = ta.getResourceId(2, R.drawable.btn_odds_mat_middle)
                firstRowMiddle = ta.getResourceId(13, R.drawable.btn_odds_mat_middle)
                lastRowMiddle = ta.getResourceId(0, R.drawable.btn_odds_mat_middle)
                middleRowLeft = ta.getResourceId(5, R.drawable.btn_odds_mat_middle)
                middleRowRight = ta.getResourceId(8, R.drawable.btn_odds_mat_middle)
                middleRowMiddle = ta.getResourceId(4, R.drawable.btn_odds_mat_middle)
                firstRowSingle = ta.getResourceId(16, R.drawable.btn_odds_mat_middle)
                middleRowSingle = ta.getResourceId(6, R.drawable.btn_odds_mat_middle)
                lastRowSingle = ta.getResourceId(3, R.drawable.btn_odds_mat_middle)
            }
            // A TypedArray must be recycled after use; every value has already been copied into
            // the style.
            ta.recycle()
        }
    }

    /**
     * Appends given amount of [OddButtonView] items to the layout
     */
    private fun addButtons(count: Int) {
        for (i in 0 until count) {
            // Buttons are appended at the end, so existing children keep their indices and
            // bindOdds overwrites their content.
            addView(OddButtonView(context).apply {
                setOnClickListener(listener)
                setOnLongClickListener(listener)
            })
        }
    }

    /**
     * Sets live odds to this view.
     */
    fun setOdds(odds: List<LiveOdd>?, info: TicketKind?, localization: String, hotpick: IntArray?, enableSubstituteOdds: Boolean) {
        // The localization string becomes the preferred name for LiveOdd.getName; column positions
        // are off for live odds.
        bindOdds(odds, info, localization, null, hotpick, false, enableSubstituteOdds)
    }

    /**
     * Sets odds to this view.
     */
    override fun setOdds(odds: List<Odd>?, info: TicketKind?, columnPosition: Boolean, enableSubstituteOdds: Boolean) {
        // Prematch odds get no preferred name and no hotpick icons.
        bindOdds(odds, info, null, null, null, columnPosition, enableSubstituteOdds)
    }

    /**
     * Sets the odds to the given view.
     *
     * @param preferredName passed to [LiveOdd.getName] when resolving the name of a live odd.
     */
    fun bindOdds(odds: List<BaseOdd>?, info: TicketKind?, preferredName: String?, hotpick: Top5EventData?, hotpicks: IntArray?, columnPosition: Boolean, enableSubstituteOdds: Boolean) {
        // Cleared before the early return so a hidden matrix keeps no stale rows.
        rowGroups.clear()
        if (odds == null || odds.isEmpty() || info == null) {
            removeAllViews()
            visibility = GONE
            return
        }

        visibility = VISIBLE
        // One timestamp for the whole pass, so every live button measures its age against the same
        // instant.
        val time = System.currentTimeMillis()

        val viewCount = childCount
        val dataCount = odds.size

        // Children are reused: surplus ones are dropped from the end and missing ones appended, so
        // child i always shows odds[i].
        if (viewCount > dataCount) {
            removeViews(dataCount, viewCount - dataCount)
        } else if (dataCount != viewCount) {
            addButtons(dataCount - viewCount)
        }

        val selectedOdds = TicketSelections.get(info)

        var lastGroup = Int.MIN_VALUE
        var hotpickCount = 0
        for (i in 0 until dataCount) {
            val view = getChildAt(i)
            val odd = odds[i]

            // A change of displayRow starts a new group, split by the displayCount of its first
            // odd. For example displayRows 1,1,2 give groups starting at 0 and 2.
            if (lastGroup != odd.displayRow) {
                markRowStarts(i, odd.displayCount).also { lastGroup = odd.displayRow }
            }

            // Disabling display types force the value to 0.0, so such buttons show no number.
            val oddValue = if (odd.displayType.isDisabling()) 0.0 else odd.value
            val canDisable = odd.isSupporting || odd.isRelated || odd.isDisabled || odd.displayType.isDisabling()
            // Values under 1.01 count as missing: a value of 1.00 gives an empty label, state 3
            // and a disabled button.
            val hasValue = oddValue >= 1.01
            // A button is clickable only with a value and none of the four blocking conditions.
            view.isEnabled = hasValue && !canDisable

            val name = getOddName(odd, preferredName)
            val valueStr: String = if (hasValue) {
                TextFormatter.formatDecimal(oddValue, true)
            } else ""

            view.bind(odd, name ?: "", valueStr)

            if (odd is LiveOdd) {
                if (hasValue) {
                    // live states 1 and 2 are shown together with the time since the last update
                    if (odd.state == 1 || odd.state == 2) {
                        view.setLiveState(odd.state, if (odd.updateTimestamp == 0L) 0L else time - odd.updateTimestamp)
                    } else {
                        view.state = if (canDisable) 6 else 0
                    }
                } else {
                    view.state = 3
                }
            } else {
                if (hasValue) {
                    view.state = if (canDisable) 6 else 0
                } else {
                    view.state = 3
                }
            }

            // Read-only overrides every state set above. Icons go in order to read-only odds only,
            // so the third read-only odd gets hotpicks[2] if that exists.
            if (odd.readOnly) {
                view.state = 5
                if (hotpicks != null && hotpickCount < hotpicks.size) {
                    view.readOnlyIcon = hotpicks[hotpickCount++]
                }
            }

            // -1 is passed when column positions are off; otherwise the index and the total count.
            view.setPosition(if (columnPosition) i else -1, dataCount)

            view.setAlternativeSelectedColor(enableSubstituteOdds)
            view.hotpick = hotpick != null && hotpick.tipId == odd.id
            // Selected only when this ticket kind holds a selection for the odd's info and its
            // tipId equals this odd's tipId.
            view.isSelected = selectedOdds[odd.info].let { it != null && it == odd.tipId }
        }

        // Backgrounds need the finished rowGroups; requestLayout makes onMeasure rebuild
        // lineHeights for the new rows.
        applyBackgrounds()
        requestLayout()
    }

    /**
     * Picks by row first, then by index in the row. With rows of 3 and 2 the first row gets
     * firstRowLeft, firstRowMiddle, firstRowRight and the second gets lastRowLeft, lastRowRight.
     * Returns 0 while no style is cached.
     */
    private fun getButtonBackground(index: Int, groupSize: Int, row: Int, rowCount: Int): Int {
        return cachedStyle?.let { style ->
            when {
                // Must be tested before the only-row case, which also has row 0.
                row == 0 && rowCount > 1 -> { // first row
                    when {
                        groupSize == 1 -> style.firstRowSingle
                        index == 0 -> style.firstRowLeft
                        index + 1 == groupSize -> style.firstRowRight
                        else -> style.firstRowMiddle
                    }
                }
                row == 0 -> { // only row
                    when {
                        groupSize == 1 -> style.onlyRowSingle
                        index == 0 -> style.onlyRowLeft
                        index + 1 == groupSize -> style.onlyRowRight
                        else -> style.onlyRowMiddle
                    }
                }
                row + 1 == rowCount -> { // last row
                    when {
                        groupSize == 1 -> style.lastRowSingle
                        index == 0 -> style.lastRowLeft
                        index + 1 == groupSize -> style.lastRowRight
                        else -> style.lastRowMiddle
                    }
                }
                else -> { // middle row
                    when {
                        groupSize == 1 -> style.middleRowSingle
                        index == 0 -> style.middleRowLeft
                        index + 1 == groupSize -> style.middleRowRight
                        else -> style.middleRowMiddle
                    }
                }
            }
        } ?: 0
    }

    /**
     * Only Odd and LiveOdd carry a name; any other kind gives null, which bindOdds shows as an
     * empty string.
     */
    private fun getOddName(odd: BaseOdd, preferredName: String?): String? {
        return when (odd) {
            is Odd -> odd.nameOdds
            is LiveOdd -> odd.getName(preferredName)
            else -> null
        }
    }

    private fun applyBackgrounds() {
        val row = rowGroups.toArray()
        val rowCount = row.size

        val viewCount = childCount
        var idx = 0
        for (r in 0 until rowCount) {
            // Row size is the gap to the next row start, the last row running to childCount; idx
            // walks the children across rows.
            var oddInRow = (if (r + 1 < rowCount) row[r+1] else viewCount) - row[r]
            for (i in 0 until oddInRow) {
                val view = getChildAt(idx++)
                val oddsButton = getButtonBackground(i, oddInRow, r, rowCount)
                view.setBackgroundResource(oddsButton)
            }
        }
    }

    /**
     * Creates the markers, which indicate where the new row of the odds matrix starts its left edge
     */
    private fun markRowStarts(from: Int, count: Int) {
        // Groups of up to three stay on one row. Larger ones split into rows of three when
        // divisible by three, else rows of two when even, else rows of three ending with one or
        // two rows of two: 6 gives 3+3, 8 gives 2+2+2+2, 5 gives 3+2, 7 gives 3+2+2, 13 gives
        // 3+3+3+2+2.
        rowGroups.add(from)

        if (count > 3) {
            val mod3 = count % 3
            val mod2 = count % 2

            if (mod3 == 0 || mod2 == 0) {
                val mx = count / if (mod3 == 0) 3 else 2
                for (i in 1 until mx) {
                    rowGroups.add(from + i * if (mod3 == 0) 3 else 2)
                }
            } else {
                // mx counts rows of three; with remainder 1 one row of three is given up so the
                // last four become two rows of two. For count 7, mx = 2 - 1 = 1.
                val mx = count / 3 - if (mod3 == 1) 1 else 0
                for (i in 1 until mx) {
                    rowGroups.add(from + i * 3)
                }
                // Starts the first row of two after the rows of three.
                rowGroups.add(from + mx * 3)
                if (mod3 == 1) {
                    rowGroups.add(from + mx * 3 + 2)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        if (count == 0) {
            return
        }

        val paddingLeft = paddingLeft
        val paddingTop = paddingTop

        // Width available for buttons inside the horizontal padding.
        val right = r - l - paddingLeft - paddingRight
        val rowGroups = rowGroups.toArray()
        val rowCount = rowGroups.size
        var top = paddingTop
        var bottom: Int

        var idx = 0
        for (rowOfGroups in 0 until rowCount) {
            val oddsCount = (if (rowOfGroups + 1 < rowCount) rowGroups[rowOfGroups+1] else count) - rowGroups[rowOfGroups]

            // Integer division; the last button takes the remainder, so 302 px across 3 buttons
            // gives 100, 100 and 102.
            val width = (right / oddsCount).toFloat()

            // Rows take their measured heights; the last row stretches to the bottom padding and
            // absorbs any extra height from the parent.
            bottom = if (rowOfGroups + 1 < rowCount) {
                top + lineHeights[rowOfGroups]
            } else {
                b - t - paddingBottom
            }

            var posLeft = paddingLeft
            for (i in 0 until oddsCount) {
                // the last button of the row takes the remaining width
                val posRight = if (i + 1 < oddsCount) {
                    (posLeft + width).toInt()
                } else {
                    right + paddingLeft
                }

                getChildAt(idx++).layout(
                    posLeft,
                    top,
                    posRight,
                    bottom
                )
                posLeft = posRight
            }
            top = bottom
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        val rowGroups = rowGroups.toArray()

        lineHeights.clear()
        var nextRow = 0
        var lineHeight = 0
        for ((i, child: View) in children.withIndex()) {
            // When index i reaches the next row start, the finished row's height is stored first.
            // With empty rowGroups all children form one row.
            if ((nextRow < rowGroups.size - 1) && rowGroups[nextRow + 1] <= i) {
                lineHeights.add(lineHeight)
                ++nextRow
                lineHeight = 0
            }
            lineHeight = max(lineHeight, child.minimumHeight)
        }
        // Adds the height of the last row, which the loop never stores.
        lineHeights += lineHeight
        val height = paddingTop + lineHeights.sum() + paddingBottom
        // Asks for 100 px per button plus padding; resolveSize keeps it within the parent's
        // constraints.
        val width = paddingLeft + paddingRight + count * 100
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * The handler serves both click and long click; existing buttons are updated and it is kept
     * for buttons added later.
     */
    override fun setOnOddClickListener(listener: OddButtonClickHandler?) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            child.setOnClickListener(listener)
            child.setOnLongClickListener(listener)
        }
        this.listener = listener
    }

    /**
     * Every child must be an OddButtonView; any other view would throw ClassCastException here,
     * and bindOdds and the layout code rely on the cast.
     */
    override fun getChildAt(index: Int): OddButtonView = super.getChildAt(index) as OddButtonView

    companion object {
        private var cachedStyle: MatrixStyle? = null
    }
}
