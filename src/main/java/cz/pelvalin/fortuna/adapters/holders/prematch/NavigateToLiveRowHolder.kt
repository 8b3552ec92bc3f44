/*
 * A list row showing one translated "go live" label, set once when the holder is built. Each
 * setData call attaches a throttled click listener that passes that row's event id and sport id to
 * the OnLiveClickListener.
 */
package cz.pelvalin.fortuna.adapters.holders.prematch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.ui.throttledClickListener

class NavigateToLiveRowHolder(
    view: View,
    translations: TranslationsRepository,
    private val listener: OnLiveClickListener
) : RecyclerView.ViewHolder(view) {

    private val goLiveTextView: TextView = view.findViewById(R.id.go_live)

    init {
        goLiveTextView.text = translations.getTranslation("prematch.golive")
    }

    fun setData(eventId: String, sportId: String) {

        // Binding again replaces the previous listener, so a recycled holder reports only the ids
        // from its latest setData call.
        goLiveTextView.setOnClickListener(throttledClickListener {
            with(listOf(eventId, sportId)) {
                if (size == 2) listener.onGoLiveClick(this[0], this[1])
            }
        })
    }

    interface OnLiveClickListener {
        fun onGoLiveClick(eventId: String, sportId: String)
    }
}
