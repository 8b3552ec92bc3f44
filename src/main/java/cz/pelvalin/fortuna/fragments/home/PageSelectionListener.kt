/*
 * Moves the adapter's animation to each newly snapped position when that position's holder is a
 * MarathonViewHolder.
 */
package cz.pelvalin.fortuna.fragments.home

import cz.pelvalin.fortuna.widgets.SlowFlingHorizontalRecyclerView
import app.ui.homepage.MarathonViewHolder
import melnotro.adapters.AnimatedItemAdapter
import melnotro.snap.SnapPositionListener

class PageSelectionListener(
    private val recyclerView: SlowFlingHorizontalRecyclerView,
    private val adapter: AnimatedItemAdapter,
) : SnapPositionListener {
    override fun onSnapPositionChanged(position: Int) {
        // Returns null when no holder is laid out at that position, and the snap is then ignored.
        recyclerView.findViewHolderForAdapterPosition(position)?.let { requestedHolder ->
            if (requestedHolder is MarathonViewHolder) {
                adapter.setAnimatedPosition(position)
                adapter.bindAnimation(requestedHolder, position)
            }
        }
    }
}
