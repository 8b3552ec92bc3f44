package cz.pelvalin.fortuna.widgets.scoreboard

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat

/**
 * One column of a live scoreboard: a header (text or icon) above one row a team. The scoreboards
 * write the rows through ScoreboardBase.ColumnWriter; the row that serves is shown in bold.
 */
open class Column @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val headerText = TextView(context)
    protected val headerIcon = ImageView(context)
    protected val rows = mutableListOf<TextView>()
    private var serviceRow = -1

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        headerText.gravity = Gravity.CENTER
        headerIcon.visibility = GONE
        addView(headerText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(headerIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setHeaderText(text: String?) {
        headerText.text = text
        headerText.visibility = VISIBLE
        headerIcon.visibility = GONE
    }

    fun setHeaderIcon(resId: Int) {
        headerIcon.setImageResource(resId)
        headerIcon.visibility = VISIBLE
        headerText.visibility = GONE
    }

    fun setToolTipText(text: String?) {
        TooltipCompat.setTooltipText(this, text)
    }

    /** One label a row, from the top; rows past the labels are emptied. */
    fun setRowLabels(vararg labels: String?) {
        ensureRows(labels.size)
        rows.forEachIndexed { index, row -> row.text = labels.getOrNull(index) ?: "" }
    }

    /**
     * The 0-based row that serves, or -1 for none. A column without labels (a scoreboard's service column) marks the
     * serving row with [SERVING].
     */
    fun setServiceRow(row: Int) {
        serviceRow = row
        if (row >= 0) ensureRows(maxOf(row + 1, 2))
        rows.forEachIndexed { index, view ->
            view.setTypeface(null, if (index == serviceRow) Typeface.BOLD else Typeface.NORMAL)
            if (view.text.isEmpty() || view.text.toString() == SERVING) view.text = if (index == serviceRow) SERVING else ""
        }
    }

    protected fun ensureRows(count: Int) {
        while (rows.size < count) {
            val row = TextView(context)
            row.gravity = Gravity.CENTER
            row.setTypeface(null, if (rows.size == serviceRow) Typeface.BOLD else Typeface.NORMAL)
            rows.add(row)
            addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f))
        }
    }

    private companion object {
        const val SERVING = "\u25CF"
    }
}
