/*
 * Fills a branch office detail screen under the root view, taking every label from the
 * translations repository. showOffice is the entry point. It sets the name, address and info, then
 * calls renderFlags and renderOpenHours, and finally shows an open or closed badge based on the
 * office's actual business hours. renderFlags reuses the flag container's existing child labels
 * through flagView and creates new ones only when it runs out. renderOpenHours rebuilds the weekly
 * table on each call, naming days with dayName and styling the current day's row with
 * applyDayStyle.
 */
package app.branch.detail

import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.setTextWithVisibility
import melnotro.branchoffice.BranchOffice
import melnotro.branchoffice.BusinessHours
import melnotro.branchoffice.ChannelFlags
import java.util.Calendar

/**
 * Holds no view references of its own; every render looks its views up again by id, so the root
 * view is expected to contain all the ids used here.
 */
class BranchDetailView(
    val rootView: View,
    private val translations: TranslationsRepository
) {
    /**
     * Calling this again for another office overwrites the previous content rather than adding to
     * it, because the flags are reused or trimmed and the hours table is cleared first.
     */
    fun showOffice(office: BranchOffice) {
        rootView.findViewById<TextView>(R.id.title_branch_textview).setTextWithVisibility(office.name)
        rootView.findViewById<TextView>(R.id.location_branch_textview).setTextWithVisibility(office.address)
        rootView.findViewById<TextView>(R.id.info_branch_textview).setTextWithVisibility(office.info)
        renderFlags(office.flags)
        renderOpenHours(office.businessHoursArray, office.actualBusinessHours)

        rootView.findViewById<TextView>(R.id.textView_openTime).let {
            val actualBusinessHours = office.actualBusinessHours
            // With no actual hours the badge is hidden entirely, so the office shows neither open
            // nor closed.
            if (actualBusinessHours != null) {
                it.setVisibility(View.VISIBLE)

                // isOpened picks the background and the translated text together, so the two
                // always agree.
                val isOpen = actualBusinessHours.isOpened
                if (isOpen) {
                    it.setBackgroundResource(R.drawable.bg_branch_detail_open)
                    it.text = translations.lookup("branch.opentime")
                } else {
                    it.setBackgroundResource(R.drawable.bg_branch_detail_closed)
                    it.text = translations.lookup("branch.closedtime")
                }
            } else {
                it.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Writes one label per true flag in a fixed order, starting at child index 0 and counting
     * upward, so the order on screen follows the order of the checks below and not the order in
     * the layout.
     */
    fun renderFlags(flags: ChannelFlags?) {
        val parent = rootView.findViewById<ViewGroup>(R.id.layout_flags)
        // Null flags hide the container and leave its children as they were.
        if (flags == null) {
            parent.setVisibility(View.GONE)
            return
        }

        // Captured before any label is added, so flagView can tell reused slots from new ones;
        // views that flagView appends do not change this snapshot.
        val childCount = parent.childCount
        // Counts the labels written so far, which is also the index of the next slot to fill.
        var currentChild = 0

        if (flags.live) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.live")
            currentChild += 1
        }
        if (flags.branchOffice) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.branch")
            currentChild += 1
        }
        if (flags.shoppingCenter) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.shoppingcenter")
            currentChild += 1
        }
        if (flags.bar) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.bar")
            currentChild += 1
        }
        if (flags.infoChannel) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.infochannel")
            currentChild += 1
        }
        if (flags.eSports) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.esports")
            currentChild += 1
        }
        if (flags.lots) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.loteries")
            currentChild += 1
        }
        if (flags.ticketPortal) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.ticketportal")
            currentChild += 1
        }
        if (flags.fortomat) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.fortmat")
            currentChild += 1
        }
        if (flags.tipos) {
            val view = flagView(parent, currentChild, childCount)
            view.text = translations.lookup("branch.flag.tipos")
            currentChild += 1
        }
        // Drops leftovers from an earlier render. For example, with 3 existing children and only
        // live and bar set, slots 0 and 1 are reused, currentChild ends at 2, and 1 view is
        // removed. With 5 flags set and 3 children, 2 views are created and none are removed.
        if (currentChild < childCount) {
            parent.removeViews(currentChild, childCount - currentChild)
        }
        // If no flag is true, every child was removed above, so the container ends up hidden.
        parent.setVisibility(if (parent.childCount > 0) View.VISIBLE else View.GONE)
    }

    /**
     * Returns the existing child at currentChild, or builds a single-line centred label and
     * appends it. Callers must ask for indices in ascending order so that each appended view lands
     * exactly at currentChild.
     */
    fun flagView(parent: ViewGroup, currentChild: Int, childCount: Int): TextView =
        if (currentChild >= childCount) {
            TextView(rootView.context).apply {
                setLines(1)
                gravity = Gravity.CENTER
                setBackgroundColor(getColor(rootView.context, R.color.darkerBackgroundColor))
                setTextColor(getColor(rootView.context, R.color.headerTextColor))
                // The pixel unit is used because getDimension already returns pixels, so the size
                // is not scaled a second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    rootView.context.resources.getDimension(R.dimen.map_branch_detail_flag_text_size)
                )
                // The same pixel padding is applied to all four sides.
                rootView.context.resources.getDimensionPixelSize(R.dimen.map_branch_detail_flag_padding).also {
                    setPadding(it, it, it, it)
                }
            }.also { parent.addView(it) }
        } else {
            // Assumes every existing child is a TextView; any other child type throws
            // ClassCastException here.
            parent.getChildAt(currentChild) as TextView
        }

    /**
     * Maps a row index to a translated weekday name. In locales whose week starts on Sunday, index
     * 0 becomes (0+6)%7 = 6, which is Sunday, and index 1 becomes 0, which is Monday. In all other
     * locales the index is used unchanged, so 0 is Monday.
     */
    fun dayName(index: Int) =
        Calendar.getInstance().run {
            // shift so that index 0 is the locale's first day of the week
            val actualIndex = if (firstDayOfWeek == Calendar.SUNDAY) {
                (index + 6) % 7
            } else index
            // Any value outside 0..6 after the shift throws.
            when (actualIndex) {
                0 -> translations.lookup("branch.detail.monday")
                1 -> translations.lookup("branch.detail.tuesday")
                2 -> translations.lookup("branch.detail.wednesday")
                3 -> translations.lookup("branch.detail.thursday")
                4 -> translations.lookup("branch.detail.friday")
                5 -> translations.lookup("branch.detail.saturday")
                6 -> translations.lookup("branch.detail.sunday")
                else -> throw IllegalArgumentException("Week has 7 days - valid range is [0, 6]")
            }
        }

    /**
     * Uses each entry's position in the array as its weekday for dayName. openHours selects which
     * row is highlighted.
     */
    fun renderOpenHours(
        businessHoursArray: Array<BusinessHours?>,
        openHours: BusinessHours?
    ) {
        rootView.apply {
            val title = findViewById<TextView>(R.id.title_openhours_textview)
            val parent = findViewById<ViewGroup>(R.id.layout_openHours)
            // An empty array hides both the title and the table.
            if (businessHoursArray.isNotEmpty()) {
                title.text = translations.lookup("branch.detail.openhours")
                title.setVisibility(View.VISIBLE)
                parent.setVisibility(View.VISIBLE)
                // Cleared first so that repeated calls do not stack duplicate rows.
                parent.removeAllViews()

                businessHoursArray.forEachIndexed { index, businessHours ->

                    val hoursArray = businessHours?.toStringArray()
                    // Null entries and entries with empty string arrays produce no row, but their
                    // index is still consumed, so later rows keep their correct day names.
                    if (hoursArray != null && hoursArray.isNotEmpty()) {
                        // The four-argument constructor applies the row style as its default style
                        // resource.
                        val row = LinearLayout(context, null, 0, R.style.DetailMapTextViewDayRow)
                        row.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        row.orientation = LinearLayout.HORIZONTAL
                        // Each of the three columns gets width 0 and weight 1, so the row is split
                        // into equal thirds.
                        val dayTextView = TextView(context).also {
                            it.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    1f
                                )
                            it.text = dayName(index)
                        }
                        row.addView(dayTextView)
                        val openHoursTextView: TextView = TextView(context).also {
                            it.gravity = Gravity.CENTER
                            it.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    1f
                                )
                            // The first string is the main opening time, shown centred in the
                            // middle column.
                            it.text = hoursArray[0]
                        }.also(row::addView)
                        // Only a pair of strings fills the third column, with the second string
                        // aligned to the end. Any other size leaves that column empty, so a third
                        // or later string is never shown.
                        val breakHoursTextView: TextView? = if (hoursArray.size == 2) {
                            TextView(context).also {
                                it.text = hoursArray[1]
                                it.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )
                                it.gravity = Gravity.END
                            }.also(row::addView)
                        } else {
                            // The empty Space still takes its third of the row, which keeps the
                            // hours column centred in the middle.
                            Space(context).also {
                                it.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )
                            }.also(row::addView)
                            // Null tells applyDayStyle that there is no third label to style.
                            null
                        }

                        // highlight the current day
                        val isOpen = businessHours === openHours
                        // === compares identity, so only the exact object passed as openHours is
                        // highlighted; an equal but separate object is not.
                        applyDayStyle(isOpen, dayTextView, openHoursTextView, breakHoursTextView)
                        parent.addView(row)
                    }
                }
            } else {
                title.setVisibility(View.GONE)
                parent.setVisibility(View.GONE)

            }
        }
    }

    /**
     * Gives all labels in a row the same text appearance: the current-day style when isOpen, the
     * other-day style otherwise. A null break label is skipped.
     */
    fun applyDayStyle(
        isOpen: Boolean,
        dayTextView: TextView,
        openHoursTextView: TextView,
        breakHoursTextView: TextView?
    ) {
        // The single-argument setTextAppearance exists only from API 23 (M), so older devices use
        // the overload that takes a context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dayTextView.setTextAppearance(
                rootView.context,
                if (isOpen) {
                    R.style.DetailMapTextView_ActualDay
                } else {
                    R.style.DetailMapTextView_OtherDay
                }
            )
            openHoursTextView.setTextAppearance(
                rootView.context,
                if (isOpen) {
                    R.style.DetailMapTextView_ActualDay
                } else {
                    R.style.DetailMapTextView_OtherDay
                }
            )
            breakHoursTextView?.setTextAppearance(
                rootView.context,
                if (isOpen) {
                    R.style.DetailMapTextView_ActualDay
                } else {
                    R.style.DetailMapTextView_OtherDay
                }
            )
        } else {
            dayTextView.setTextAppearance(
                if (isOpen) {
                    R.style.DetailMapTextView_ActualDay
                } else {
                    R.style.DetailMapTextView_OtherDay
                }
            )
            openHoursTextView.setTextAppearance(
                if (isOpen) {
                    R.style.DetailMapTextView_ActualDay
                } else {
                    R.style.DetailMapTextView_OtherDay
                }
            )
            breakHoursTextView?.setTextAppearance(
                if (isOpen) {
                    R.style.DetailMapTextView_ActualDay
                } else {
                    R.style.DetailMapTextView_OtherDay
                }
            )
        }
    }
}
