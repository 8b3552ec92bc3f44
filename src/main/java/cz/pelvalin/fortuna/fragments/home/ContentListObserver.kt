/*
 * Applies each observed cross-sell list to the casino row and its label, then restarts the
 * fragment's animation timer and schedules an impression check.
 */
package cz.pelvalin.fortuna.fragments.home

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import melnotro.adapters.CasinoAdapter
import melnotro.crosssell.CrossSellItem
import cz.pelvalin.fortuna.widgets.SlowFlingHorizontalRecyclerView

class ContentListObserver(
        private val adapter: CasinoAdapter,
        private val recyclerView: SlowFlingHorizontalRecyclerView,
        private val textView: TextView,
        private val fragment: HomePageFragment
    ) : Observer<List<CrossSellItem>?> {

        override fun onChanged(list: List<CrossSellItem>?) {
            adapter.submitItems(list)
            // Null counts as size 0, so a null or empty list hides the row, while a list with one
            // item shows it.
            recyclerView.isVisible = (list?.size ?: 0) > 0
            textView.isVisible = recyclerView.isVisible
            fragment.animationsOrchestratorFor.restartTimer()
            fragment.scrollImpressionHandlerFor.scheduleCheck()
        }
    }
