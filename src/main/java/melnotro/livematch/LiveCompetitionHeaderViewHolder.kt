package melnotro.livematch

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.ro.R

/** A competition's header row in the live overview: its name, with a divider above it on request. */
class LiveCompetitionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleView: TextView = view.findViewById(R.id.h2_textview)
    private val dividerView: View? = view.findViewById(R.id.h2_divider)

    fun bind(name: String?, showDivider: Boolean) {
        titleView.text = name
        dividerView?.isVisible = showDivider
    }
}
