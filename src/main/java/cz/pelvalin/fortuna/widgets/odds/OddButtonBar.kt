/*
 * Lays out up to five odd buttons side by side in one row. initAttributes, run from the
 * constructor, reads four background drawables from the style, then creates all five OddButtonView
 * children and adds them to both the view and the buttons array. A fill method (updateLiveOdds for
 * live odds, or populateOdds behind setOdds, setOddsWithData and setHotpickOdds) binds odds to
 * buttons from the left, hides the rest and stores the count in visibleCount. onLayout and
 * refreshBackgrounds read visibleCount, so a fill must run before buttons get positions or
 * position-based backgrounds.
 */
package cz.pelvalin.fortuna.widgets.odds

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import cz.pelvalin.fortuna.ro.R
import fortuna.core.odds.data.LiveOdd
import fortuna.core.odds.data.Odd
import fortuna.core.odds.data.Top5EventData
import fortuna.core.odds.data.isDisabling
import fortuna.core.ticket.data.TicketKind
import app.attrs.AttrIds
import app.content.OddButtonClickHandler
import app.content.TicketSelections
import melnotro.odds.OddButtonView
import melnotro.odds.OddsListView
import app.util.TextFormatter
import kotlin.math.min

/**
 * A multi-odd button bar which lays out items next to each other evenly.
 *
 *
 * The view contains 5 children, which are expected to be instances of [OddButtonView].
 * The view can layout (and hide) up to [MAX_BUTTONS] children.
 */
class OddButtonBar : ViewGroup, OddsListView {
    /**
     * Filled once in initAttributes with the same views added as children; the array index is the
     * drawing position.
     */
    private val buttons = arrayOfNulls<OddButtonView>(
        MAX_BUTTONS
    )
    /**
     * Number of leading buttons currently shown. onLayout places only these, and 0 leaves every
     * child unpositioned.
     */
    var visibleCount = 0
    /**
     * Drawable resource ids from the style, chosen per button by backgroundFor.
     */
    var singleBackground = 0
    var firstBackground = 0
    var lastBackground = 0
    var middleBackground = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.oddsButtonBarStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        initAttributes(
            context,
            attrs,
            defStyleAttr
        )
    }

    /**
     * Live odds bound through this entry get no read-only icons.
     */
    fun setLiveOdds(
        odds: List<LiveOdd>?,
        ticketKind: TicketKind?,
        localization: String,
        hasLiveOddNullStates: Boolean
    ) {
        updateLiveOdds(
            odds,
            ticketKind,
            localization,
            null,
            hasLiveOddNullStates
        )
    }

    fun updateLiveOdds(
        odds: List<LiveOdd>?,
        ticketKind: TicketKind?,
        localization: String,
        readOnlyIcons: IntArray?,
        hasLiveOddsAlwaysNullStates: Boolean
    ) {
        // No odds or no ticket kind hides the whole bar and zeroes the count, so onLayout places
        // nothing.
        if (odds.isNullOrEmpty() || ticketKind == null) {
            visibleCount = 0
            visibility = GONE
            return
        }
        // Read once so that every button's age is measured from the same instant.
        val currentTime = System.currentTimeMillis()
        visibility = VISIBLE
        var drawIndex = 0
        val selections =
            TicketSelections.get(
                ticketKind
            )
        var visibleOddsCount = 0
        var readOnlyIndex = 0
        val odsSize = odds.size
        for (i in 0 until odsSize) {
            val odd = odds[i]
            val tipId = selections.getSelectedTipIdByInfo(odd.info)

            // the first odd decides how many buttons are shown
            if (visibleOddsCount == 0) {
                // Capped at MAX_BUTTONS, so a displayCount of 8 shows 5 buttons. A displayCount of
                // 0 stops the loop after the first odd, and the hide loop then hides every button
                // while the bar itself stays visible.
                visibleOddsCount =
                    min(
                        odd.displayCount,
                        MAX_BUTTONS
                    )
            }

            // display?
            val b = buttons[drawIndex]
            if (b != null) {
                b.visibility = VISIBLE
            }
            // A disabling display type forces the value to 0.0, which fails the 1.01 display
            // threshold below.
            val value = if (isDisabling(odd.displayType)) {
                0.0
            } else {
                odd.value
            }
            // Values under 1.01 count as no price and get a blank label with state 3.
            val display = value >= 1.01

            // enabled?
            val enabled = (odd.isSupporting
                || odd.isDisabled
                || odd.isRelated || isDisabling(odd.displayType))
            // Here enabled is true for blocked odds, so a button is clickable only when its price
            // is shown and none of the four blocking conditions holds.
            b?.isEnabled = display && !enabled

            // content
            if (display) {
                b?.bind(
                    odd, odd.getName(localization),
                    TextFormatter.formatDecimal(value, true)
                )

                // state
                val previousUpdateTimestamp = odd.updateTimestamp
                // Blocked odds keep an update state only for states 1 and 2 and otherwise get
                // state 6; unblocked odds always pass their state. The age passed is the
                // milliseconds since the odd's last update, or 0 when no timestamp was recorded.
                if (enabled) {
                    val oddState = odd.state
                    if (oddState == 1 || oddState == 2
                    ) {
                        b?.updateState(
                            odd.state,
                            if (previousUpdateTimestamp == 0L) 0L else currentTime - previousUpdateTimestamp
                        )
                    } else {
                        b?.setState(6)
                    }
                } else {
                    b?.updateState(
                        odd.state,
                        if (previousUpdateTimestamp == 0L) 0L else currentTime - previousUpdateTimestamp
                    )
                }
            } else {
                b?.bind(odd, odd.getName(localization), "")
                b?.setState(3)
            }
            // Read-only overrides any state set above. Icons go to read-only odds in order: with
            // icons [a, b] and the second and fourth odds read-only, those get a and b. The index
            // advances even when the icons are missing or have run out.
            if (odd.readOnly) {
                b?.setState(5)
                if (readOnlyIcons != null && readOnlyIndex < readOnlyIcons.size) {
                    b?.setReadOnlyIcon(readOnlyIcons[readOnlyIndex])
                }
                readOnlyIndex++
            }
            // The background depends on the position and on the count taken from the first odd, so
            // it can be set inside the loop.
            b?.setBackgroundResource(backgroundFor(drawIndex, visibleOddsCount))
            b?.isSelected = (tipId != null && tipId == odd.tipId)
            // For example, a displayCount of 3 with five odds fills buttons 0 to 2 and stops after
            // the third odd.
            if (++drawIndex >= visibleOddsCount) {
                break
            }
        }

        // hide the unnecessary buttons
        for (i in visibleOddsCount until MAX_BUTTONS) {
            val button = buttons[i]
            if (button != null) {
                button.visibility = GONE
            }
        }
        visibleCount = visibleOddsCount
    }

    fun populateOdds(
        odds: List<Odd>?,
        ticketKind: TicketKind?,
        hpOdds: Top5EventData?,
        hasNullStates: Boolean,
        isAlternativeSelectedColor: Boolean,
        showOddsChanges: Boolean
    ) {
        // Handles empty input the same way as updateLiveOdds.
        if (odds.isNullOrEmpty() || ticketKind == null) {
            visibleCount = 0
            this.visibility = GONE
            return
        }

        visibility = VISIBLE
        var drawIndex = 0
        val newVisibleCount = odds.size
        val selections =
            TicketSelections.get(
                ticketKind
            )
        // This local shadows the field. It starts at the number of odds, drops by one for each
        // read-only odd, and is written back to the field only at the end.
        var visibleCount = newVisibleCount
        for (i in 0 until newVisibleCount) {
            // Stops once all five buttons are filled when more than five odds arrive; the count is
            // capped after the loop.
            if (drawIndex >= MAX_BUTTONS) break
            val odd = odds[i]
            val tipId = selections.get(odd.info)

            // display?
            val b = buttons[drawIndex]
            if (b != null) {
                b.visibility = VISIBLE
            }


            // enabled?
            val disabled = (odd.isSupporting
                || odd.isDisabled
                || odd.isRelated) || isDisabling(odd.displayType)
            val value =
                when {
                    isDisabling(odd.displayType) -> {
                        0.0
                    }

                    else -> {
                        odd.value
                    }
                }
            val display = value >= 1.01


            // content
            if (display) {
                // The previous value is shown only when it is above 1.01; otherwise an empty
                // string is passed.
                if (showOddsChanges) {
                    val previousValue = when {
                        odd.previousValue > 1.01 -> {
                            TextFormatter.formatDecimal(odd.previousValue, true)
                        }

                        else -> {
                            ""
                        }
                    }
                    b?.bindWithChange(
                        odd, previousValue, TextFormatter.formatDecimal(
                            value,
                            true
                        ), odd.nameOdds ?: ""
                    )
                } else {
                    b?.bind(
                        odd, odd.nameOdds ?: "", TextFormatter.formatDecimal(
                            value,
                            true
                        )
                    )
                }

                // Blocked odds keep their price but are disabled with state 6; the others get
                // state 0.
                b?.isEnabled = (!disabled)
                if (disabled) {
                    b?.setState(6)
                } else {
                    b?.setState(0)
                }
            } else {
                b?.bind(odd, odd.nameOdds ?: "", "")

                b?.isEnabled = (false)
                b?.setState(3)
            }
            // A read-only odd does not advance drawIndex, so the next odd rebinds the same button.
            // For example, with four odds and the second read-only, the count drops to 3, buttons
            // 0 to 2 end up with odds 0, 2 and 3, and the loop stops when drawIndex reaches 3.
            // Selection, selected colour and hotpick are set only for odds that are not read-only.
            if (odd.readOnly) {
                b?.setState(5)
                visibleCount--
            } else {
                // A button is selected when the ticket's stored tip for this odd's info matches
                // its tip id and the odd is not disabled. It is marked hotpick when the hotpick
                // data's tipId equals this odd's id.
                b?.isSelected = (tipId != null && tipId == odd.tipId && !odd.isDisabled)
                b?.setAlternativeSelectedColor(isAlternativeSelectedColor)
                b?.isHotpick = (hpOdds?.tipId == odd.id)

                if (++drawIndex >= visibleCount) break
            }
        }

        // Seven plain odds leave the count at 7, which is cut to 5 here to match the five buttons
        // filled.
        if (visibleCount > MAX_BUTTONS) {
            visibleCount = MAX_BUTTONS
        }
        // Backgrounds and positions are assigned after the loop because read-only odds can lower
        // the count during binding. setPosition gets the index only when hasNullStates is set, and
        // -1 otherwise.
        for (i in 0 until visibleCount) {
            val button = buttons[i]
            if (button !=null) {
                button.setBackgroundResource(
                    backgroundFor(
                        i,
                        visibleCount
                    )
                )
            }
            val button2 = buttons[i]
            if (button2 !=null) {
                button2.setPosition(if (hasNullStates) i else -1, visibleCount)
            }
        }

        // hide the unnecessary buttons
        for (i in visibleCount until MAX_BUTTONS) {
            val button = buttons[i]
            if (button !=null) {
                button.visibility = GONE
            }
        }
        this.visibleCount = visibleCount
    }

    /**
     * Every child is cast to OddButtonView, so a child of any other view type makes this throw
     * ClassCastException.
     */
    override fun getChildAt(index: Int): OddButtonView {
        return super.getChildAt(index) as OddButtonView
    }

    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // read the attributes
        val a = context.obtainStyledAttributes(attrs, AttrIds.oddButtonBar, defStyleAttr, 0)
        // Each background defaults to the middle row drawable when the style leaves it unset; the
        // indexes refer to the AttrIds.oddButtonBar array.
        singleBackground = a.getResourceId(4, R.drawable.btn_odds_row_middle)
        middleBackground = a.getResourceId(0, R.drawable.btn_odds_row_middle)
        firstBackground = a.getResourceId(1, R.drawable.btn_odds_row_middle)
        lastBackground = a.getResourceId(3, R.drawable.btn_odds_row_middle)
        a.recycle()
        // add the buttons
        for (i in 0 until MAX_BUTTONS) {
            val button = OddButtonView(context)
            buttons[i] = button
            addView(button, i)
        }
    }

    /**
     * Works from the buttons array and visibleCount rather than from the current children, so it
     * reapplies the same position-based backgrounds.
     */
    fun refreshBackgrounds() {
        for (i in 0 until visibleCount) {
            val button = buttons[i]
            if (button != null) {
                button.setBackgroundResource(backgroundFor(i,visibleCount))
            }

        }
    }

    /**
     * With 3 visible, index 0 gets first, 1 gets middle and 2 gets last; with 2 visible, first and
     * last; with 1, single whatever the index.
     */
    fun backgroundFor(drawIndex: Int, visibleCount: Int): Int {
        return if (visibleCount == 1) singleBackground else if (drawIndex == 0) firstBackground else if (
            drawIndex == visibleCount - 1
        ) lastBackground else middleBackground
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the largest child minimum height plus vertical padding; the children
        // themselves are not measured here.
        var minHeight = 0
        val it = children.iterator()
        if (it.hasNext()) {
            minHeight = it.next().minimumHeight
            while (it.hasNext()) {
                val height = it.next().minimumHeight
                if (minHeight < height) {
                    minHeight = height
                }
            }
        }
        val h = minHeight + paddingTop + paddingBottom
        // The desired width is 100 px per child, hidden ones included, plus horizontal padding, so
        // five children with no padding ask for 500. resolveSize lets an exact or at-most spec
        // override it.
        val w = childCount * 100 + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        val visibleCount = visibleCount
        if (visibleCount > 0) {
            val width = r - l
            // Integer division truncates the cell width, and the last button takes the remainder.
            // For example, width 1000 with no padding and 3 visible gives cells ending at 333, 666
            // and 1000, so the last one is 334 wide.
            val cellW = ((width - paddingLeft - paddingRight) / visibleCount).toFloat()
            val top = paddingTop
            val bottom = b - t - paddingBottom
            var left = paddingLeft
            for (i in 0 until visibleCount) {
                val button = buttons[i]
                // make sure that the last item stretches to the end
                val right = if (i < visibleCount - 1) (left + cellW).toInt() else width - paddingRight
                if (button != null) {
                    button.layout(left, top, right, bottom)
                }
                left = right
            }
        }
    }

    /**
     * Each removal override reapplies the backgrounds once the parent has removed the view.
     */
    override fun removeDetachedView(child: View, animate: Boolean) {
        super.removeDetachedView(child, animate)
        refreshBackgrounds()
    }

    override fun removeView(view: View) {
        super.removeView(view)
        refreshBackgrounds()
    }

    override fun removeViewAt(index: Int) {
        super.removeViewAt(index)
        refreshBackgrounds()
    }

    override fun removeViewInLayout(view: View) {
        super.removeViewInLayout(view)
        refreshBackgrounds()
    }

    override fun removeViews(start: Int, count: Int) {
        super.removeViews(start, count)
        refreshBackgrounds()
    }

    override fun removeViewsInLayout(start: Int, count: Int) {
        super.removeViewsInLayout(start, count)
        refreshBackgrounds()
    }

    /**
     * The same listener handles both click and long click on all five buttons, hidden ones
     * included. A null listener clears them.
     */
    override fun setOnOddClickListener(listener: OddButtonClickHandler?) {
        var i = 0
        val count = MAX_BUTTONS
        while (i < count) {
            val button = buttons[i]
            if (button != null) {
                button.setOnClickListener(listener)
            }
            if (button != null) {
                button.setOnLongClickListener(listener)
            }
            i++
        }
    }

    /**
     * Interface entry point with no hotpick data and no previous-value display.
     */
    override fun setOdds(
        odds: List<Odd>?,
        ticketKind: TicketKind?,
        hasNullStates: Boolean,
        isAlternativeSelectedColor: Boolean
    ) {
        populateOdds(
            odds,
            ticketKind,
            null,
            hasNullStates,
            isAlternativeSelectedColor,
            false
        )
    }

    /**
     * Same as setOdds, but marks the hotpick odd from hpOdds.
     */
    fun setOddsWithData(
        odds: List<Odd>?,
        ticketKind: TicketKind?,
        hpOdds: Top5EventData?,
        hasNullStates: Boolean,
        isAlternativeSelectedColor: Boolean
    ) {
        populateOdds(
            odds,
            ticketKind,
            hpOdds,
            hasNullStates,
            isAlternativeSelectedColor,
            false
        )
    }

    /**
     * The only fill path that shows previous values next to the current price.
     */
    fun setHotpickOdds(
        odds: List<Odd>?,
        ticketKind: TicketKind?,
        hpOdds: Top5EventData?,
        hasLiveOddsAlwaysNullStates: Boolean,
        isAlternativeSelectedColor: Boolean
    ) {
        populateOdds(
            odds,
            ticketKind,
            hpOdds,
            hasLiveOddsAlwaysNullStates,
            isAlternativeSelectedColor,
            true
        )
    }

    companion object {
        /**
         * Size of the buttons array, number of children created and cap on visible buttons.
         */
        const val MAX_BUTTONS = 5
    }
}
