/*
 * Shows a live match's markets in a RecyclerView, with one footer row always appended after the
 * data rows. View types come from position and item class: market rows bind with the current
 * params and filter, and the footer binds with the expanded and loading flags. Only setFilter
 * triggers a redraw, so setParams and setLoading take effect on the next bind. Each time the
 * differ's list changes, the fragment state switches between PREVIEW and EMPTY.
 */
package melnotro.livedetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.adapters.holders.live.LiveFooterRowHolder
import cz.pelvalin.fortuna.fragments.base.RecyclerFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.brand.model.Brand
import fortuna.core.odds.data.Market
import melnotro.diffadapter.DiffListAdapter
import melnotro.diffadapter.AsyncListDiffer.DiffItem
import melnotro.livematch.MarketViewHolder
import melnotro.viewbinding.MarketRowBinding
import melnotro.viewholders.BaseViewHolder

class LiveDetailAdapter(
    recyclerView: RecyclerView,
    val fragmentState: RecyclerFragment<*>.StateObserver,
    private val translations: TranslationsRepository,
    private val brand: Brand,
    private val listener: LiveAdapterListener
) : DiffListAdapter<DiffItem, BaseViewHolder>() {

    init {
        // Keeps at most four recycled market holders in the shared pool.
        recyclerView.recycledViewPool.setMaxRecycledViews(
            VIEW_TYPE_MARKET,
            MAX_MARKET_ROWS_CACHE
        )
        // Registered during construction so that moves are tracked from the first list update.
        registerAdapterDataObserver(ScrollOnInsertObserver(recyclerView))
    }

    interface LiveAdapterListener : MarketViewHolder.MarketClickListener, LiveFooterRowHolder.Listener

    class ScrollOnInsertObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Reacts only to moves toward a later position, for example from 2 to 5, by scrolling
            // to the last visible row; the cast requires a LinearLayoutManager.
            if (fromPosition < toPosition) {
                val position = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                recyclerView.scrollToPosition(position)
            }
        }

    }

    var footerExpanded = false
    private var filter: String? = null
    private var params: Map<String, Any>? = null
    private var loading: Boolean? = null
    private fun toggleFooter(view: View) {
        footerExpanded = !footerExpanded
        // The footer is always the last position, because itemCount is dataCount + 1.
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemViewType(position: Int) = when {
        // Positions 0 to dataCount - 1 are data, so position dataCount is the footer.
        position == dataCount -> VIEW_TYPE_FOOTER
        getItem(position) is Market -> VIEW_TYPE_MARKET
        else -> VIEW_TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val obj = getItem(position)

        when {
            obj is Market -> {
                // True when the next row has view type 2 or is the footer; for the last market at
                // dataCount - 1, the next position is the footer, so it is true.
                val offersPreview =
                    getItemViewType(position.inc()) == 2 || getItemViewType(position.inc()) == VIEW_TYPE_FOOTER
                (holder as? MarketViewHolder)?.bind(
                    obj,
                    params,
                    filter,
                    offersPreview
                )
            }
            holder is LiveFooterRowHolder -> holder.display(footerExpanded, loading)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        VIEW_TYPE_FOOTER -> {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_disclaimer, parent, false)
                .apply {
                    setOnClickListener { toggleFooter(it) }
                    // The footer view is made visible one second after it is created.
                    postDelayed({ makeVisible(this) }, 1000)
                }
                .let { LiveFooterRowHolder(it, translations, listener) }
        }
        VIEW_TYPE_MARKET ->
            MarketRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { MarketViewHolder(it, brand, listener) }
        else -> throw IllegalStateException("Unknown view type in Live Detail Recycler Adapter")
    }

    fun setFilter(name: String?) {
        // Redraws whenever the current filter is null, even if name is null too; if the current
        // filter is "A" and name is "A", nothing happens.
        if (filter == null || filter != name) {
            filter = name
            notifyDataSetChanged()
        }
    }

    private fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int = dataCount + 1

    override fun onCurrentListChanged() {
        fragmentState.state = when {
            dataCount > 0 -> RecyclerFragment.STATE.PREVIEW
            else -> RecyclerFragment.STATE.EMPTY
        }
    }

    /**
     * No notify here; rows pick up the new params on their next bind.
     */
    fun setParams(params: Map<String, Any>?) {
        this.params = params
    }

    /**
     * Read only when the footer binds, so the footer shows the change once it is rebound.
     */
    fun setLoading(loading: Boolean?) {
        this.loading = loading
    }

    companion object {
        private const val VIEW_TYPE_DEFAULT = 1
        private const val VIEW_TYPE_FOOTER = 6
        private const val VIEW_TYPE_MARKET = 5
        private const val MAX_MARKET_ROWS_CACHE = 4
    }

}
