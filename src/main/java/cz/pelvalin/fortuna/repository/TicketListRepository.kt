/*
 * Serves a paged, filterable list of ticket previews and tracks which tickets the user has picked.
 * The repository is its own PageApi: the keyed data source factory calls fetchItems for the first
 * load and fetchPage for each later page. Both read from TicketFilterRepository under filterKey
 * and post load states through LiveData. refresh, refreshIfNeeded and applyFilter invalidate the
 * factory so the list reloads from the start, and a login event reporting false marks a refresh as
 * pending. Selection lives in selectedTickets, is marked on each reloaded item and is reported
 * through selectionEvents.
 */
package cz.pelvalin.fortuna.repository

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import cz.pelvalin.fortuna.livedata.SingleLiveEvent
import cz.pelvalin.fortuna.toSummaryListItem
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.log.FortunaLogger
import kotlinx.coroutines.Dispatchers
import app.config.AppConfiguration
import betting.history.filter.BettingHistoryFilter
import melnotro.result.Outcome
import melnotro.datasource.ApiDataSourceFactory
import melnotro.datasource.PageApi
import app.ticket.LightTicketPreview
import app.ticket.TicketPreview
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.text.DateFormat
import kotlin.math.min

/**
 * initialSize is the first page size. resetPreviews clears stored previews once, at construction.
 * multiSelect picks how toggleSelection treats a new pick.
 */
class TicketListRepository(
        initialSize: Int,
        resetPreviews: Boolean,
        private val multiSelect: Boolean,
        private val ticketFilterRepository: TicketFilterRepository,
        private val filterKey: String,
        userRepository: UserRepository,
) : KoinComponent, PageApi<TicketPreview> {
    /**
     * Gives paging the ticketID of each preview as its item key.
     */
    class TicketKeyedDataSource(fetchApi: PageApi<TicketPreview>) : ApiDataSourceFactory<String, TicketPreview>(fetchApi) {
        override fun getKey(item: TicketPreview): String = item.ticketID
    }

    /**
     * Set by the login observer in init and consumed only by refreshIfNeeded.
     */
    private var refreshPending = false
    /**
     * Used only when multiSelect is true, so that a new pick can drop the previous one.
     */
    private var lastSelectedTicket: TicketPreview? = null
    /**
     * Outlives reloads: each fetch marks an incoming item as selected when contains finds an equal
     * entry here.
     */
    private val selectedTickets = ArrayList<TicketPreview>()

    /** The tickets selected in multi-select mode, in selection order. */
    val selectedTicketItems: List<TicketPreview>
        get() = selectedTickets
    /**
     * Passing this makes fetchItems and fetchPage the loaders behind the paged list.
     */
    private val dataSourceFactory = TicketKeyedDataSource(this)

    /**
     * Milliseconds. Starting at 0 lets the first unforced refresh pass the 60-second check.
     */
    private var lastRefreshTime = 0L
    /**
     * The range end for fetchItems and the fallback count in getLoadedCount. refresh sets it to 30
     * or caps it at 300.
     */
    private var initialLoadSize: Int = initialSize

    init {
        if(resetPreviews) ticketFilterRepository.resetPreviews()
        // observeForever has no lifecycle owner, so this observer stays registered for the life of
        // the repository.
        userRepository.loginEventLiveData
            .observeForever { isLoggedIn ->
                if (!isLoggedIn) {
                    refreshPending = true
                }
            }
    }

    /**
     * Declared after init, so dataSourceFactory already exists. Uses 30-item pages with no
     * placeholders.
     */
    val pagedList = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
    /**
     * The Triple holds the position (or -1), whether the ticket is now selected, and the selection
     * count (or -1 when not sent). clearSelection sets it to null.
     */
    val selectionEvents = MutableLiveData<Triple<Int, Boolean, Int>>()
    val initialLoadState = SingleLiveEvent<Int>()
    val nextLoadState = MutableLiveData<Int>()
    var firstLoad = true

    /**
     * Loads the range from 0 to initialLoadSize. For example, after refresh(true, true) this asks
     * for tickets 0 to 30.
     */
    override fun fetchItems(callback: ItemKeyedDataSource.LoadInitialCallback<TicketPreview>) {
        FortunaLogger.debug("onLoadInitial() called for interval: [0-$initialLoadSize]")

        // 0 = loading, 1 = loaded, 2 = empty, -1 = failed
        initialLoadState.postValue(0)
        val keysOutcome = ticketFilterRepository.getTickets(0, initialLoadSize, filterKey)
        if (keysOutcome is Outcome.Content) {
            val keys = keysOutcome.value
            val items = ArrayList<TicketPreview>().apply {
                // Previews with a null kind are dropped. A null key list yields an empty page.
                keys?.filter { it.kind != null }?.forEach { item ->
                    item.copy().let {
                        if(selectedTickets.contains(it)) {
                            // The flag is set on the copy, not on the item that getTickets
                            // returned.
                            it.isSelected = true
                        }
                        add(it)
                    }

                }
            }
            callback.onResult(items)
            // The empty state is judged from the raw keys. A page whose items all have a null kind
            // still reports 1, with an empty list.
            initialLoadState.postValue(if (keys.isNullOrEmpty()) 2 else 1)
        }

        if (keysOutcome is Outcome.Failure) {
            keysOutcome.message
            // On failure the paging callback still gets an empty list, so the load completes, and
            // the state becomes -1.
            callback.onResult(emptyList())
            initialLoadState.postValue(-1)
        }
    }

    override fun fetchPage(callback: ItemKeyedDataSource.LoadCallback<TicketPreview>) {
        // The page starts at the current list size. For example, 60 loaded items give the range 60
        // to 90, matching the 30-item page size.
        val dataStart = getLoadedCount()
        val dataEnd = getLoadedCount() + 30
        FortunaLogger.debug("onLoadNext() called for interval: [$dataStart-$dataEnd]")

        // 0 = loading, 1 = loaded, -1 = failed
        nextLoadState.postValue(0)

        // fetch the next chunk of tickets
        val keysOutcome = ticketFilterRepository.getTickets(dataStart, dataEnd, filterKey)

        if (keysOutcome is Outcome.Content) {
            val keys = keysOutcome.value
            // The loaded state is posted before the items reach the callback.
            nextLoadState.postValue(1)
            val items = ArrayList<TicketPreview>().apply {
                keys?.filter { it.kind != null }?.forEach { item ->
                    item.copy().let {
                        if(selectedTickets.contains(it)) {
                            it.isSelected = true
                        }
                        add(it)
                    }
                }
            }
            // Items are filtered and marked the same way as in fetchItems.
            callback.onResult(items)
        }

        if (keysOutcome is Outcome.Failure) {
            keysOutcome.message
            nextLoadState.postValue(-1)
            callback.onResult(emptyList())
        }
    }

    fun getLoadedCount(): Int {
        val loadedItems = pagedList.value?.size ?: 0
        // Before the first page arrives, this reports initialLoadSize, so a following page starts
        // after the planned first range.
        return if (loadedItems == 0) initialLoadSize else loadedItems
    }

    /**
     * Runs when forced or when more than 60 seconds have passed since the last refresh. For
     * example, an unforced call 10 seconds after the last one does nothing.
     */
    suspend fun refresh(force: Boolean, resetFilter: Boolean) {
        if (force || (lastRefreshTime + 60000 < System.currentTimeMillis())) {
            if (force && resetFilter) {
                // A forced reset goes back to a single 30-item page. Otherwise the size is kept
                // but capped at 300 items.
                initialLoadSize = 30
            } else {
                initialLoadSize = min(300, initialLoadSize)
            }
            if (resetFilter) {
                // resetPreviews runs on the Default dispatcher, off the caller's thread, before
                // the invalidate.
                withContext(Dispatchers.Default) {
                    ticketFilterRepository.resetPreviews()
                }
            }

            // Invalidating makes paging build a new data source, which calls fetchItems again with
            // the new initialLoadSize.
            dataSourceFactory.invalidate()
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    suspend fun refreshIfNeeded() {
        if (refreshPending) {
            refresh(true, false)
            // Cleared only after refresh returns, so if refresh throws, the flag stays pending.
            refreshPending = false
        }
    }

    /**
     * With multiSelect, a new pick replaces the last one. Without it, items are added and removed
     * freely and each event carries the new count.
     */
    fun toggleSelection(item: TicketPreview, position: Int) {

        if(multiSelect) {
            if(selectedTickets.contains(item)) {
                selectedTickets.remove(item)
                selectionEvents.value = Triple(position, false, selectedTickets.size)
            } else {
                // An event of (-1, false, -1) tells observers that the previous pick was dropped
                // before the new one is announced.
                lastSelectedTicket?.let {
                    selectedTickets.remove(it)
                    selectionEvents.value = Triple(-1, false, -1)
                }
                selectedTickets.add(item)
                selectionEvents.value = Triple(position, true, -1)
                lastSelectedTicket = item
            }
        } else {
            if(selectedTickets.contains(item)) {
                selectedTickets.remove(item)
                selectionEvents.value = Triple(position, false, selectedTickets.size)
            } else {
                selectedTickets.add(item)
                selectionEvents.value = Triple(position, true, selectedTickets.size)
            }
        }
    }

    /**
     * Converts each selection, in order, with toSummaryListItem tagged "ticket picker".
     */
    fun getSelectedTicketItems(): ArrayList<LightTicketPreview> {
        val selected = ArrayList<LightTicketPreview>(selectedTickets.size)
        selectedTickets.forEach {
            selected.add( it.toSummaryListItem("ticket picker") )
        }
        return selected
    }
    fun clearSelection() {
        lastSelectedTicket = null
        selectedTickets.clear()
        // A null event tells observers that the whole selection was cleared.
        selectionEvents.value = null
    }

    companion object {
        /**
         * The page size of 30 matches the step used in fetchPage and the reset size in refresh.
         */
        private val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
                .setPageSize(30)
                .setEnablePlaceholders(false)
                .build()
    }

    /**
     * The filter is stored before invalidating, so the reload reads the new filter. The filterKey
     * parameter, not the property, picks the event name below.
     */
    fun applyFilter(filter: BettingHistoryFilter, filterKey: String) {
            ticketFilterRepository.setFilter(filterKey, filter)
            dataSourceFactory.invalidate()

            val bundle = Bundle().apply {
                // If the filter equals the default, only filter_default is logged. Otherwise each
                // value that differs is logged, and every value is logged when defaultFilter is
                // null.
                val defaultFilter = get<AppConfiguration>()?.let { BettingHistoryFilter.createDefaultFilter(it) }
                if (filter == defaultFilter) {
                    putBoolean("filter_default", true)
                } else {
                    if (defaultFilter == null || filter.isKindMain != defaultFilter.isKindMain) putBoolean("filter_kind_main", filter.isKindMain)
                    if (defaultFilter == null || filter.isKindLive != defaultFilter.isKindLive) putBoolean("filter_kind_live", filter.isKindLive)
                    if (defaultFilter == null || filter.isKindEgames != defaultFilter.isKindEgames) putBoolean("filter_kind_egames", filter.isKindEgames)
                    if (defaultFilter == null || filter.isKindSaved != defaultFilter.isKindSaved) putBoolean("filter_kind_saved", filter.isKindSaved)
                    if (defaultFilter == null || filter.hasStatusAll() != defaultFilter.hasStatusAll()) putBoolean("filter_status_all", filter.hasStatusAll())
                    if (defaultFilter == null || filter.hasStatusCashed() != defaultFilter.hasStatusCashed()) putBoolean("filter_status_cashed", filter.hasStatusCashed())
                    if (defaultFilter == null || filter.hasStatusPending() != defaultFilter.hasStatusPending()) putBoolean("filter_status_pending", filter.hasStatusPending())
                    if (defaultFilter == null || filter.hasStatusCashOut() != defaultFilter.hasStatusCashOut()) putBoolean("filter_status_cash_out", filter.hasStatusCashOut())
                    if (defaultFilter == null || filter.hasStatusCanceled() != defaultFilter.hasStatusCanceled()) putBoolean("filter_status_canceled", filter.hasStatusCanceled())
                    if (defaultFilter == null || filter.hasStatusLost() != defaultFilter.hasStatusLost()) putBoolean("filter_status_lost", filter.hasStatusLost())
                    if (defaultFilter == null || filter.isModeSolo != defaultFilter.isModeSolo) putBoolean("filter_mode_solo", filter.isModeSolo)
                    if (defaultFilter == null || filter.isModeCombi != defaultFilter.isModeCombi) putBoolean("filter_mode_maxicombi", filter.isModeCombi)
                    if (defaultFilter == null || filter.isModeAko != defaultFilter.isModeAko) putBoolean("filter_mode_ako", filter.isModeAko)
                    if (defaultFilter == null || filter.isModeOther != defaultFilter.isModeOther) putBoolean("filter_mode_other", filter.isModeOther)
                    if (defaultFilter == null || filter.hasChannelAll() != defaultFilter.hasChannelAll()) putBoolean("filter_channel_all", filter.hasChannelAll())
                    if (defaultFilter == null || filter.hasChannelWeb() != defaultFilter.hasChannelWeb()) putBoolean("filter_channel_web", filter.hasChannelWeb())
                    if (defaultFilter == null || filter.hasChannelMobile() != defaultFilter.hasChannelMobile()) putBoolean("filter_channel_mobile", filter.hasChannelMobile())
                    if (defaultFilter == null || filter.hasChannelRetailShop() != defaultFilter.hasChannelRetailShop()) putBoolean("filter_channel_retail_shop", filter.hasChannelRetailShop())
                    // Dates are written with the default date-time format, and an unset date is
                    // written as the string "null".
                    if (filter.calendarFrom != defaultFilter?.calendarFrom) putString("filter_date_from", filter.calendarFrom?.time?.let { DateFormat.getDateTimeInstance().format(it) } ?: "null")
                    if (filter.calendarTo != defaultFilter?.calendarTo) putString("filter_date_to", filter.calendarTo?.time?.let { DateFormat.getDateTimeInstance().format(it) } ?: "null")
            }
        }
            // Only these three keys produce an event. Any other key still applies the filter but
            // logs nothing.
            val eventName = when(filterKey) {
                "ticketPicker" -> "betting_history_filter_forum"
                "ticketClaim" -> "betting_history_filter_contact_form"
                "ticketHistory" -> "betting_history_filter"
                else -> null
            }
        if (eventName != null) {
            Analytics.logEvent(eventName, bundle)
        }
    }
}
