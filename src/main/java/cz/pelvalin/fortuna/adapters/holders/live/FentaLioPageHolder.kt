/*
 * Builds one live overview page: it inflates the page layout, fills a RecyclerView through an
 * adapter chosen by the page type, and drives an optional competition filter spinner. setPage
 * stores the page, syncs the spinner's items and selection with the page's competitions and
 * filter, then replaces the update scheduler that feeds the adapter. A spinner pick runs setPage
 * again with keepFilter, so the picked competition becomes the page filter. Adapter callbacks pass
 * through ListenerDelegate, which also expands or collapses sport headers locally. The init block
 * runs after all property initializers and ends by applying the initial page.
 */
package cz.pelvalin.fortuna.adapters.holders.live

import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.ThemedSpinnerAdapter
import androidx.recyclerview.widget.RecyclerView

import cz.pelvalin.fortuna.adapters.live.LiveAdapter
import cz.pelvalin.fortuna.adapters.live.FentaLioRecyclerAdapter
import cz.pelvalin.fortuna.adapters.live.FentaLioStreamsRecyclerAdapter
import cz.pelvalin.fortuna.model.live.overview.FentaLioBase
import cz.pelvalin.fortuna.model.live.overview.LiveSportsOverview
import cz.pelvalin.fortuna.model.live.overview.OverviewUpdateScheduler
import cz.pelvalin.fortuna.model.live.overview.SportOverview
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.layoutmanager.LiveVerticalLayoutManager
import cz.pelvalin.fortuna.widgets.ListenableSpinner

import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind

import melnotro.decoration.BottomSpacingDecoration
import app.sport.live.LiveEventTreeItem
import melnotro.util.scrollToTop
import app.live.overview.LiveSportHeader
import app.stream.ComingStreamResponse
import app.ticket3.TicketData
import melnotro.widgets.BackgroundColorItemAnimator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FentaLioPageHolder(
    initialPage: FentaLioBase?,
    container: ViewGroup,
    private val localization: String,
    scrollKey: String?,
    private val translations: TranslationsRepository,
    private val listener: OverviewListener
) {

    /**
     * Spinner items for the filter, with the "all" label at position 0 and competitions after it,
     * so list indexes are shifted by one against the competition list.
     */
    private class DropdownAdapter(context: Context, private val allLabel: String) :
        ArrayAdapter<String>(context, R.layout.dropdown_item, android.R.id.text1), ThemedSpinnerAdapter {

        private val themeHelper = ThemedSpinnerAdapter.Helper(context)

        /**
         * Clearing first keeps the label from repeating across calls, and adding it before the
         * competitions is what makes setPage's indexOf plus one line up with spinner positions.
         */
        fun setCompetitions(competitions: List<String>) {
            clear()
            add(allLabel)
            addAll(competitions)
        }

        /**
         * A recycled view is reused as is, and only its text1 is rewritten; otherwise the given
         * layout is inflated without attaching it to the parent.
         */
        private fun createItemView(position: Int, convertView: View?, parent: ViewGroup?, layoutRes: Int): View {
            val view = convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)
            view.findViewById<TextView>(android.R.id.text1).text = getItem(position)
            return view
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            createItemView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            createItemView(position, convertView, parent, R.layout.dropdown_item)

        override fun getDropDownViewTheme(): Resources.Theme? = themeHelper.dropDownViewTheme

        override fun setDropDownViewTheme(theme: Resources.Theme?) {
            themeHelper.dropDownViewTheme = theme
        }
    }

    private val root: LinearLayout =
        LayoutInflater.from(container.context).inflate(R.layout.overview_page, container, false) as LinearLayout
    private val recycler: RecyclerView = root.findViewById(R.id.content_recyclerview)
    private val adapter: FentaLioRecyclerAdapter = createAdapter(recycler, localization, initialPage?.type)
    /**
     * Stays null until setPage runs, and is the same object the spinner listener and header clicks
     * act on.
     */
    private var page: FentaLioBase? = null
    /**
     * Replaced on every setPage; the old one is stopped first so only one scheduler updates the
     * adapter.
     */
    private var pageUpdater: OverviewUpdateScheduler? = null
    /**
     * May be null when the layout has no such view, so every use here goes through a safe call.
     */
    private val filterSpinner: ListenableSpinner? = root.findViewById(R.id.competition_filter)
    private var selectionPending = false
    /**
     * Starts true so the first selection callback after construction only clears this flag instead
     * of running setPage again.
     */
    private var selectionIgnored = true

    /**
     * Refreshes the view when the updated ticket is a live ticket.
     */
    fun onTicketUpdated(ticketData: TicketData?) {
        if (ticketData?.ticket?.kind == TicketKind.LIVE) {
            refresh()
        }
    }

    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Selecting position 0 picks the "all" label, which through the selection listener leads to a
     * null filter; nothing happens while the spinner is hidden or empty.
     */
    fun resetSpinnerSelection() {
        val spinner = filterSpinner
        if (spinner?.adapter != null &&
            spinner.visibility == View.VISIBLE &&
            spinner.adapter.count > 0
        ) {
            spinner.setSelection(0)
        }
    }

    /**
     * With keepFilter false the page's filter is pushed into the spinner; with true (from a
     * spinner pick) the spinner's current choice wins and is written back into the page.
     */
    fun setPage(page: FentaLioBase?, keepFilter: Boolean = false) {
        this.page = page
        if (page is SportOverview) {
            val competitions = page.competitions
            // The divider and spinner are shown only when there is more than one competition to
            // choose between.
            adapter.showTopDivider = competitions.size > 1
            if (competitions.size > 1) {
                (filterSpinner?.adapter as? DropdownAdapter)?.setCompetitions(competitions)
                filterSpinner?.visibility = View.VISIBLE
                if (!keepFilter) {
                    // If current filter is in the list, select it (position 0 is the "all" item)
                    val index = competitions.indexOf(page.filter) + 1
                    if (index > 0) {
                        filterSpinner?.setSelection(index, false)
                    }
                }
                // A missing spinner counts as position 0, so the filter becomes null; any position
                // above 0 stores that row's text as the filter.
                if ((filterSpinner?.selectedItemPosition ?: 0) > 0) {
                    page.filter = try {
                        filterSpinner?.selectedItem?.toString()
                    } catch (e: IndexOutOfBoundsException) {
                        null
                    }
                } else {
                    page.filter = null
                }
            } else {
                page.filter = null
                filterSpinner?.visibility = View.GONE
            }
        } else {
            filterSpinner?.visibility = View.GONE
        }
        // The old scheduler is unregistered and stopped before a new one is built for the current
        // page and run at once.
        stopUpdates()
        pageUpdater = OverviewUpdateScheduler(this.page, adapter, localization)
        pageUpdater?.register()
        pageUpdater?.runNow()

        // If the new scheduler does not report itself registered, registration and an immediate
        // run are tried once more.
        if (pageUpdater?.isRegistered() != true) {
            pageUpdater?.register()
            pageUpdater?.runNow()
        }
    }

    fun stopUpdates() {
        pageUpdater?.unregister()
        pageUpdater?.stopNow()
    }

    fun getAdapter(): FentaLioRecyclerAdapter = adapter
    fun getAdapterTitle(): String? = adapter.type
    fun getRoot(): LinearLayout = root
    fun isSelectionIgnored(): Boolean = selectionIgnored

    fun setSelectionIgnored(ignored: Boolean) {
        selectionIgnored = ignored
    }

    private fun onHeaderClickedInternal(header: LiveSportHeader) {
        CoroutineScope(Dispatchers.Main).launch {
            // Header toggling applies only to a LiveSportsOverview page; a null page or any other
            // type is left alone.
            page.let {
                if (it is LiveSportsOverview) it.expandOrCollapse(header.id)
            }
        }
    }

    /**
     * The state is not applied at once but handed to the adapter, which decides when to run the
     * restore.
     */
    fun restoreScrollState(parcelable: Parcelable?) {
        adapter.setPendingRunnable {
            recycler.layoutManager?.onRestoreInstanceState(parcelable)
        }
    }

    /**
     * Returns null when the recycler has no layout manager.
     */
    fun saveScrollState(): Parcelable? {
        return recycler.layoutManager?.onSaveInstanceState()
    }

    /**
     * Posting defers the scroll until after work already queued on the view, such as a pending
     * layout.
     */
    fun scheduleScrollReset() {
        recycler.post { recycler.scrollToTop() }
    }

    init {
        filterSpinner?.adapter = DropdownAdapter(container.context, translations.translate("live.overview.filter.all"))

        filterSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Later selections set selectionPending and rerun setPage with keepFilter so the
            // spinner's choice becomes the filter.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first selection callback is skipped
                if (selectionIgnored) {
                    selectionIgnored = false
                } else {
                    selectionPending = true
                    setPage(page, true)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The layout manager's callback is how onPageReady reaches the outer listener.
        recycler.layoutManager = LiveVerticalLayoutManager(container.context, { listener.onPageReady() } )
        recycler.itemAnimator = BackgroundColorItemAnimator()
        recycler.addItemDecoration(BottomSpacingDecoration())
        recycler.adapter = adapter

        // A one-shot observer: on the first insertion it scrolls to the offset the initial page
        // gives for scrollKey, then unregisters so later inserts do not move the list.
        if (scrollKey != null && initialPage is SportOverview) {
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    recycler.scrollToPosition(initialPage.getScrollOffset(scrollKey, localization))
                    adapter.unregisterAdapterDataObserver(this)
                }
            })
        }
        setPage(initialPage)

    }

    /**
     * "STREAMS" and "FAVORITE" get their own adapters and any other type, including null, gets the
     * base one; a null localization becomes an empty string, and each adapter gets a
     * ListenerDelegate around the outer listener.
     */
    private fun createAdapter(
        recyclerView: RecyclerView,
        localization: String?,
        type: String?
    ): FentaLioRecyclerAdapter {
        return when (type) {
            "STREAMS" -> FentaLioStreamsRecyclerAdapter(
                recyclerView,
                localization ?: "",
                type,
                translations,
                ListenerDelegate(listener)
            )
            "FAVORITE" -> LiveAdapter(
                recyclerView,
                localization ?: "",
                type,
                translations,
                ListenerDelegate(listener)
            )
            else -> FentaLioRecyclerAdapter(
                recyclerView,
                localization ?: "",
                type,
                translations,
                ListenerDelegate(listener)
            )
        }
    }

    /**
     * Forwards each call to the wrapped listener; onStreamClicked and onReload are not overridden
     * here, so calls to them through this wrapper run the interface's empty defaults.
     */
    private inner class ListenerDelegate(private val delegate: OverviewListener) : OverviewListener {
        override fun onEventClicked(item: LiveEventTreeItem) = delegate.onEventClicked(item)
        override fun onOddClicked(liveId: String, name: String?) = delegate.onOddClicked(liveId, name)
        override fun isOddSelected(command: OddsCommand.IsSelected): Boolean = delegate.isOddSelected(command)
        override fun onLiveFavouriteChanged(item: LiveEventTreeItem) = delegate.onLiveFavouriteChanged(item)
        override fun onAddBet(command: OddsCommand.Add) = delegate.onAddBet(command)
        override fun onRemoveBet(command: OddsCommand.Remove) = delegate.onRemoveBet(command)
        override fun onPrematchClick() = delegate.onPrematchClick()

        override fun observeUpcomingStreams(callback: (List<ComingStreamResponse>) -> Unit) {
            delegate.observeUpcomingStreams(callback)
        }

        override fun onOverviewAction() {
            delegate.onOverviewAction()
        }

        override fun onPageReady() {
            delegate.onPageReady()
        }

        /**
         * The local expand or collapse is started before the outer listener hears of the click.
         */
        override fun onSportClicked(header: LiveSportHeader) {
            onHeaderClickedInternal(header)
            delegate.onSportClicked(header)
        }
    }

    /**
     * Implementers must supply onOverviewAction and onPageReady, while the stream and reload
     * callbacks default to doing nothing.
     */
    interface OverviewListener : FentaLioStreamsRecyclerAdapter.StreamsListener {

        fun onOverviewAction()

        fun onPageReady()

        /** A stream of a live match was picked. */
        fun onStreamClicked(liveId: String, streamId: String?) {}

        /** The overview asks to load again. */
        fun onReload() {}
    }
}
