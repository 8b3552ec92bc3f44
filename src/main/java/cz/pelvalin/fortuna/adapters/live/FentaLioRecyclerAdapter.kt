/*
 * A RecyclerView adapter that lists live events grouped under sport and competition headers, with
 * a disclaimer footer after the data rows. getItemCount reserves one extra slot past the data, so
 * getItemViewType maps the position equal to the data count to the footer and types the other
 * positions by item class. onCreateViewHolder inflates a row for each type, and clicking the
 * footer flips footerExpanded and rebinds it. Binding an event row first gathers popular markets
 * from the items and hands them to a SupportOddsResolver taken from Koin. A runnable set through
 * setPendingRunnable runs once, on the next onDataUpdated after listener.onDataChanged.
 */
package cz.pelvalin.fortuna.adapters.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.adapters.holders.live.LiveFooterRowHolder
import cz.pelvalin.fortuna.model.live.overview.LiveCompetitionHeader
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.odds.data.Market
import melnotro.diffadapter.DiffListAdapter
import melnotro.diffadapter.AsyncListDiffer as ListDiffer
import app.sport.live.LiveEventTreeItem
import melnotro.livematch.LiveCompetitionHeaderViewHolder
import app.live.overview.LiveSportHeader
import match.list.holder.MatchViewHolder
import app.util.SupportOddsResolver
import melnotro.viewholders.TitleViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

open class FentaLioRecyclerAdapter(
    private val recyclerView: RecyclerView,
    private val localization: String,
    val type: String?,
    private val translations: TranslationsRepository,
    private val listener: FentaLioListener
) : DiffListAdapter<ListDiffer.DiffItem, RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Set by setPendingRunnable and consumed by the next onDataUpdated; a second call before that
     * replaces the first runnable.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Read only when binding a competition header at position 0, to ask for its top divider.
     */
    var showTopDivider = false
    /**
     * Flipped by the footer view's click listener and passed to LiveFooterRowHolder.display on
     * every bind; data updates never reset it.
     */
    private var footerExpanded = false

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                recyclerView.adapter?.notifyItemChanged(itemCount)
                recyclerView.adapter?.notifyItemChanged(toPosition + itemCount)
            }
        })
    }

    /**
     * The listener is told first, then the queued runnable runs and is cleared, so it runs at most
     * once.
     */
    override fun onDataUpdated() {
        listener.onDataChanged()
        pendingRunnable?.let {
            it.run()
            pendingRunnable = null
        }
    }

    /**
     * Example: with 3 data items, positions 0 to 2 are typed by item class and position 3 is the
     * footer; with no data every position gets OTHER.
     */
    override fun getItemViewType(position: Int): Int {
        val count = getDataCount()
        return if (count > 0) {
            when {
                position == count -> ITEMVIEWTYPE_FOOTER
                getItem(position) is LiveEventTreeItem -> ITEMVIEWTYPE_EVENT
                getItem(position) is LiveSportHeader -> ITEMVIEWTYPE_SPORT
                getItem(position) is LiveCompetitionHeader -> ITEMVIEWTYPE_COMPETITION
                else -> ITEMVIEWTYPE_OTHER
            }
        } else ITEMVIEWTYPE_OTHER
    }

    /**
     * One slot more than the data for the footer, but an empty list shows no footer either and
     * reports 0.
     */
    override fun getItemCount() = getDataCount().let {
        if (it > 0) it + 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ITEMVIEWTYPE_FOOTER -> {
                (holder as LiveFooterRowHolder).apply {
                    itemView.visibility = View.VISIBLE
                    display(footerExpanded, false)
                }
            }
            // The third bindLive argument is true when the next row is a sport header or the
            // footer. With rows [sport, event, event, footer], the event at 2 gets true and the
            // event at 1 gets false.
            ITEMVIEWTYPE_EVENT -> {
                // Runs on every event bind and rescans the whole list each time.
                sendPopularMarkets()
                val item = getItem(position) as LiveEventTreeItem
                (holder as MatchViewHolder).bindLive(
                    item,
                    localization,
                    (position < itemCount - 1 && (getItemViewType(position + 1) == ITEMVIEWTYPE_SPORT || getItemViewType(position + 1) == ITEMVIEWTYPE_FOOTER))
                )
                // The listener is set again on each bind so it captures the item now bound to this
                // holder.
                holder.itemView.setOnClickListener { listener.onEventClicked(item) }
            }
            ITEMVIEWTYPE_SPORT -> {
                val liveSport = getItem(position) as LiveSportHeader
                (holder as TitleViewHolder).apply {
                    setTitleWithArrow(liveSport.name, liveSport.collapsed)
                    holder.itemView.setOnClickListener { listener.onSportClicked(liveSport) }
                }
            }
            ITEMVIEWTYPE_COMPETITION -> {
                val header = getItem(position) as LiveCompetitionHeader
                (holder as LiveCompetitionHeaderViewHolder).apply {
                    // Example: the header at position 0 with showTopDivider true gets the divider;
                    // headers at any other position never do.
                    bind(header.name, position == 0 && showTopDivider)
                }
            }
        }
    }

    fun setPendingRunnable(runnable: Runnable) {
        pendingRunnable = runnable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEMVIEWTYPE_FOOTER -> {
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_disclaimer, parent, false).let {
                    // The last adapter position is the footer whenever data is present, so only
                    // the footer is rebound.
                    it.setOnClickListener {
                        footerExpanded = !footerExpanded
                        notifyItemChanged(itemCount - 1)
                    }
                    LiveFooterRowHolder(it, translations, listener)
                }
            }
            ITEMVIEWTYPE_EVENT -> {
                MatchViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_live_match, parent, false), translations,
                    listener
                )
            }
            ITEMVIEWTYPE_COMPETITION -> LiveCompetitionHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_h2, parent, false)
            )
            ITEMVIEWTYPE_SPORT -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_h1, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown viewtype in FentaLioRecyclerAdapter")
        }
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private fun sendPopularMarkets() {
        val markets = mutableListOf<Market>()
        (0..itemCount).forEach {
            (getItem(it) as? LiveEventTreeItem)?.let {
                it.popularMarkets?.forEach { m ->
                    markets.add(m)
                }
            }
        }

        // Uses the adapter's own Koin scope if it implements KoinScopeComponent, otherwise the
        // root scope.
        val scope = ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope)
        scope.get<SupportOddsResolver>(SupportOddsResolver::class).disableSupportingOdds(markets, null, fortuna.core.ticket.data.TicketKind.LIVE)
    }

    /**
     * Only onEventClicked must be implemented; the sport click and data change callbacks default
     * to doing nothing.
     */
    interface FentaLioListener : MatchViewHolder.MatchListener, LiveFooterRowHolder.Listener {
        fun onSportClicked(header: LiveSportHeader) {}
        fun onEventClicked(item: LiveEventTreeItem)
        fun onDataChanged() {}
    }

    companion object {
        /**
         * FentaLioStreamsRecyclerAdapter reuses the values 2 and 7 for its own rows.
         */
        private const val ITEMVIEWTYPE_EVENT = 5
        private const val ITEMVIEWTYPE_SPORT = 2
        private const val ITEMVIEWTYPE_COMPETITION = 3
        private const val ITEMVIEWTYPE_FOOTER = 6
        /**
         * onCreateViewHolder has no case for this type and throws IllegalArgumentException if a
         * row of it is created.
         */
        private const val ITEMVIEWTYPE_OTHER = 7
    }
}
