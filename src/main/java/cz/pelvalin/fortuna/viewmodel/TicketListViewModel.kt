/*
 * Exposes a paged, filterable ticket list to the UI, handing most calls on to TicketListRepository
 * and TicketFilterRepository. Creating the view model starts refreshIfNeeded in viewModelScope.
 * The paged list is copied from the repository through a MediatorLiveData, so it can also be
 * cleared here. refresh and refreshData compare the stored nickname with the current one; if it
 * changed, the shown list is wiped and the repository reload is forced. The filter and
 * configuration getters are repeated as properties for callers that read them that way.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.livedata.SingleLiveEvent
import cz.pelvalin.fortuna.repository.TicketFilterRepository
import cz.pelvalin.fortuna.repository.TicketListRepository
import cz.pelvalin.fortuna.repository.UserRepository
import app.cms.chat.ConfigurationHolder
import app.config.AppConfiguration
import kotlinx.coroutines.flow.Flow
import betting.history.filter.BettingHistoryFilter
import androidx.paging.PagedList
import app.ticket.TicketPreview
import melnotro.userstate.BooleanFlowSupplier
import kotlinx.coroutines.launch

class TicketListViewModel(
    private val ticketListRepository: TicketListRepository,
    private val ticketFilterRepository: TicketFilterRepository,
    private val userRepository: UserRepository,
    private val filterKey: String,
    private val configuration: AppConfiguration,
    private val observeIsUserLoggedIn: BooleanFlowSupplier
) : ViewModel() {

    init {
        viewModelScope.launch {
            ticketListRepository.refreshIfNeeded()
        }
    }

    /**
     * Read once at construction. refreshData compares it with the current nickname to detect a
     * different user, then overwrites it.
     */
    private var clientId: String? = userRepository.nickname
    /**
     * Typed as MutableLiveData so refreshData can set null. Each later emission of the
     * repository's pagedList overwrites that null.
     */
    private val pagedTicketsField: MutableLiveData<PagedList<TicketPreview>> = MediatorLiveData<PagedList<TicketPreview>>().apply {
        addSource(ticketListRepository.pagedList) { value = it }
    }

    val pagedTickets: MutableLiveData<PagedList<TicketPreview>> = pagedTicketsField
    val messageEvent: SingleLiveEvent<Int> = ticketListRepository.initialLoadState
    val ticketCount = ticketListRepository.nextLoadState
    val statusState = ticketListRepository.selectionEvents

    private val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount
    val isUserLoggedIn: Flow<Boolean> = observeIsUserLoggedIn()

    /**
     * Reloads the ticket list.
     *
     * @param force force refresh data
     * @param checkLastFetch reload only for a logged-in user after the first load, otherwise republish the last message
     */
    fun refresh(force: Boolean, pull: Boolean, checkLastFetch: Boolean = false) {
        if (checkLastFetch) {
            // Example: a logged-in user with firstLoad true gets no reload, and count receives the
            // last messageEvent value. On the next such call firstLoad is false, so refreshData
            // runs.
            if (userRepository.isLogged() && !ticketListRepository.firstLoad) {
                refreshData(force, pull)
            } else {
                // If messageEvent holds no value yet, count is left unchanged.
                messageEvent.value?.let { mutableCount.value = it }
            }
            // Reset on every checkLastFetch call, whichever branch ran.
            ticketListRepository.firstLoad = false
        } else {
            refreshData(force, pull)
        }
    }

    fun refreshData(force: Boolean, pull: Boolean) {
        // Example: stored "a" and current "b" give clientChanged true. The list is cleared and the
        // refresh is forced even when force is false.
        val clientChanged = clientId != userRepository.nickname
        if (clientChanged) {
            pagedTicketsField.value = null
            clientId = userRepository.nickname
        }
        viewModelScope.launch {
            ticketListRepository.refresh(force || clientChanged, pull)
        }
    }

    fun updateTicket(item: TicketPreview, position: Int) {
        ticketListRepository.toggleSelection(item, position)
    }

    fun applyFilter(filter: BettingHistoryFilter) {
        ticketListRepository.applyFilter(filter, filterKey)
    }

    fun getDefaultFilter(): BettingHistoryFilter {
        // If no filter is stored under "default", one is built from the global
        // ConfigurationHolder, not from the injected configuration.
        val defaultFilter = ticketFilterRepository.getFilter("default")
        return defaultFilter ?: BettingHistoryFilter.createDefaultFilter(
            ConfigurationHolder.configuration
        )
    }

    fun getTicketItems() = ticketListRepository.selectedTicketItems

    /**
     * A missing ticket section counts as disabled.
     */
    fun getSimpleEnabled() = configuration.ticket?.simpleEnabled ?: false

    fun getTicketFilterModes() = configuration.ticket?.ticketFilterModes

    fun observeFilter() = ticketFilterRepository.getFilterLiveData(filterKey)

    fun clearFilters() =
        ticketFilterRepository.forceReload()

    fun selectFilter(name: String) {
        ticketFilterRepository.resetFilter(name)
    }

    fun clearTickets() {
        ticketListRepository.clearSelection()
    }

    fun getFilter() = ticketFilterRepository.getFilter(filterKey)

    /* The bet history screen (TicketListFragment) reads the same values as properties. */
    @get:JvmName("filterValue")
    val filter get() = getFilter()

    /**
     * Without JvmName this getter would compile to getDefaultFilter(), clashing with the method of
     * that name. The same holds for filter and ticketFilterModes, while isSimpleEnabled compiles
     * to isSimpleEnabled and needs none.
     */
    @get:JvmName("defaultFilterValue")
    val defaultFilter: BettingHistoryFilter get() = getDefaultFilter()

    val isSimpleEnabled: Boolean get() = getSimpleEnabled()

    @get:JvmName("ticketFilterModesValue")
    val ticketFilterModes get() = getTicketFilterModes()
}
