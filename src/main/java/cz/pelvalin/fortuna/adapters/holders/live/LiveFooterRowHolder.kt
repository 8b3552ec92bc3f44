/*
 * Footer row for the live list. Header and disclaimer texts are translated once at construction,
 * while display toggles the expanded disclaimer and shows a prematch button only when cashout is
 * explicitly enabled. Button clicks go to the Listener through a throttled handler.
 */
package cz.pelvalin.fortuna.adapters.holders.live

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.ui.throttledClickListener
import melnotro.viewholders.BaseViewHolder

class LiveFooterRowHolder(
    itemView: View,
    private val translations: TranslationsRepository,
    private val listener: Listener,
) : BaseViewHolder(itemView) {
    private val header: TextView = itemView.findViewById(R.id.h1_textview)
    private val text: TextView = itemView.findViewById(R.id.disclaimer_textview)
    private val icon: ImageView = itemView.findViewById(R.id.h1_imageview)
    private val prematchContainer: FrameLayout = itemView.findViewById(R.id.go_prematch)

    init {
        header.text = translations.getTranslation("live.disclaimer.header")
        text.text = translations.getTranslation("live.disclaimer.text")
    }

    /**
     * Both branches set the icon and visibility explicitly, so a recycled holder always reflects
     * the current expanded flag.
     */
    fun display(isExpanded: Boolean, isCashoutEnabled: Boolean?) {
        if (isExpanded) {
            icon.setImageResource(R.drawable.ic_up)
            text.visibility = View.VISIBLE
        } else {
            icon.setImageResource(R.drawable.ic_down)
            text.visibility = View.GONE
        }

        // A null flag counts as false and hides the container.
        if (isCashoutEnabled == true) {
            prematchContainer.visibility = View.VISIBLE
            // The safe call skips both the listener and the label if the container holds no such
            // button. Each display that shows the button replaces its click listener.
            prematchContainer.findViewById<Button>(R.id.prematch_button)?.apply {
                setOnClickListener(
                    throttledClickListener {
                        listener.onPrematchClick()
                    },
                )
                this.text = translations.getTranslation("live.detail.prematch")
            }
        } else {
            prematchContainer.visibility = View.GONE
        }
    }

    /**
     * Implemented by the list's owner to react to the prematch button.
     */
    interface Listener {
        fun onPrematchClick()
    }
}
