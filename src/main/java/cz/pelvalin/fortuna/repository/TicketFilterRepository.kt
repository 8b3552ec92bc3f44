/*
 * Keeps one BettingHistoryFilter LiveData per screen key and serves date-sorted pages of
 * TicketPreview for a key's filter. getTickets reads the filter, creating a default one for an
 * unknown key, then either fills per-kind caches from ticketService or maps one jalvedorService
 * response through toPreview. The caches and hasMore flags are shared by all keys, and
 * resetPreviews clears them whenever a filter is set, reset or refreshed after a login event.
 * getTickets and resetPreviews run under one lock, and init's setFilter call assigns the lateinit
 * lists before any read.
 */
package cz.pelvalin.fortuna.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.services.rest.service.TicketService
import fortuna.core.jalvedor.data.TerminalChannel
import fortuna.core.jalvedor.model.StationKind
import fortuna.core.jalvedor.model.jalvedor.JalvedorResult
import fortuna.core.jalvedor.model.jalvedor.JalvedorState
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.jalvedor.model.jalvedor.Product
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import melnotro.jalvedor.Jalvedor
import app.cms.chat.ConfigurationHolder
import betting.history.filter.BettingHistoryFilter
import melnotro.livedata.setValueSafely
import melnotro.mappers.toJalvedorType
import melnotro.mappers.toTicketKind
import melnotro.mappers.toTicketStatus
import melnotro.result.Outcome
import app.ticket.TicketPreview
import app.util.OrderComparators
import org.koin.core.component.KoinComponent
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

/**
 * Two paging schemes. With jalvedorMode off, tickets come from ticketService and are cached per
 * kind and merged. With it on, each call asks jalvedorService for one page and keeps no cache.
 */
class TicketFilterRepository(private val userRepository: UserRepository,
                             private val jalvedorMode: Boolean,
                             private val ticketService: TicketService,
                             private val jalvedorService: JalvedorService): KoinComponent {

    companion object {
        /**
         * Tickets requested per kind in one ticketService call; a kind returning exactly this many
         * is assumed to have more.
         */
        private const val BATCH_SIZE = 30
    }

    /**
     * Key "default" is created in init and is the value resetFilter copies into other keys.
     */
    private val filters: MutableMap<String, MutableLiveData<BettingHistoryFilter>> = mutableMapOf()

    /**
     * Per-kind caches that grow page by page in fetch order; replaced by empty lists in
     * resetPreviews.
     */
    private lateinit var mainPreviews: MutableList<TicketPreview>
    private lateinit var livePreviews: MutableList<TicketPreview>
    private lateinit var egamesPreviews: MutableList<TicketPreview>
    private lateinit var savedPreviews: MutableList<TicketPreview>
    /**
     * Merged and sorted view of the four caches, rebuilt from scratch on every ticketService call.
     */
    private lateinit var previews: MutableList<TicketPreview>
    // Whether more tickets can be loaded, indexed as main, live, egames, saved
    private var hasMore: BooleanArray? = null
    /**
     * When set, the next ticketService call asks every selected kind for a batch from offset 0,
     * ignoring cache size and hasMore; cleared on success and on IOException.
     */
    private var forceReload = false

    /**
     * Guards resetPreviews and getTickets so a reset cannot swap the lists during a fetch.
     */
    private val lock = Object()

    init {
        setFilter("default", BettingHistoryFilter.createDefaultFilter(ConfigurationHolder.configuration))
        // When the emitted value is false, every filter is reset to the default and the caches are
        // emptied.
        userRepository.loginEventLiveData.observeForever { previous ->
            if(!previous) {
                refreshAllFilters()
            }
        }
    }

    /**
     * Empties all caches and sets all four hasMore flags to true, so the next load starts at
     * offset 0 for every kind.
     */
    internal fun resetPreviews() {
        synchronized(lock) {
            hasMore = BooleanArray(4) { true }
            mainPreviews = ArrayList()
            livePreviews = ArrayList()
            egamesPreviews = ArrayList()
            savedPreviews = ArrayList()
            previews = ArrayList()
        }
    }

    /**
     * Unlike getFilterLiveData, creates nothing; returns null for an unknown key or a LiveData
     * without a value.
     */
    fun getFilter(key: String) = filters[key]?.value

    @Throws(IOException::class)
    private fun fetchTickets(limit: Int,
                     filter: BettingHistoryFilter,
                     kind: TicketKind,
                     offset: Int,
                     status: TicketStatus?): List<TicketPreview>? {
        // A limit of 0 returns null without a network call; getTickets uses this to skip kinds it
        // does not need.
        var result: List<TicketPreview>? = null
        if(limit > 0) {
            val response = ticketService.list(kind,
                filter.calendarFrom,
                filter.calendarTo,
                limit,
                offset,
                status,
                filter.modeEnum,
                filter.channelEnum)
            // A null or unsuccessful response throws, ending the whole getTickets load; a
            // successful response with no body yields null.
            if(response?.isSuccessful == true) {
                response.body()?.let {
                    result = it.ticket
                }
            } else throw IOException()
        }
        return result
    }

    /**
     * In ticketService mode limit is an end index into the merged list, not a page size: with 55
     * merged tickets, offset 20 and limit 40 return items 20 to 39. In jalvedorService mode no
     * cache is used and every call hits the network.
     */
    fun getTickets(offset: Int, limit: Int, filterKey: String): Outcome<MutableList<TicketPreview>?> {
        synchronized(lock) {
            var result: Outcome<MutableList<TicketPreview>?>
            if(userRepository.clientId == null) {
                // No clientId returns an error before any filter or cache is touched.
                return Outcome.error("401")
            }
            if(filters[filterKey] == null) {
                // setFilter also clears the shared caches, so a new key empties cached data for
                // all other keys.
                setFilter(filterKey, BettingHistoryFilter.createDefaultFilter(ConfigurationHolder.configuration))
            }

            if(!jalvedorMode) {
                val filter = filters[filterKey]?.value ?: return Outcome.error()
                // A kind loads only if selected, its cache is shorter than limit and it may have
                // more. With limit 40 and 30 cached main tickets, 30 more are requested from
                // offset 30.
                var loadMainCount = if(filter.isKindMain && mainPreviews.size < limit && hasMore?.get(0) == true) BATCH_SIZE else 0
                var loadLiveCount = if(filter.isKindLive && livePreviews.size < limit && hasMore?.get(1) == true) BATCH_SIZE else 0
                var loadEgamesCount = if(filter.isKindEgames && egamesPreviews.size < limit && hasMore?.get(2) == true) BATCH_SIZE else 0
                var loadSavedCount = if(filter.isKindSaved && savedPreviews.size < limit && hasMore?.get(3) == true) BATCH_SIZE else 0

                if(forceReload) {
                    if(filter.isKindMain) loadMainCount = BATCH_SIZE
                    if(filter.isKindLive) loadLiveCount = BATCH_SIZE
                    if(filter.isKindEgames) loadEgamesCount = BATCH_SIZE
                    if(filter.isKindSaved) loadSavedCount = BATCH_SIZE
                }

                try {
                    val newMain = fetchTickets(loadMainCount, filter, TicketKind.MAIN, if(forceReload) 0 else mainPreviews.size, filter.statusEnum)
                    val newLive = fetchTickets(loadLiveCount, filter, TicketKind.LIVE, if(forceReload) 0 else livePreviews.size, filter.statusEnum)
                    val newEgames = fetchTickets(loadEgamesCount, filter, TicketKind.EGAMES, if(forceReload) 0 else egamesPreviews.size, filter.statusEnum)
                    // Saved tickets are requested as MAIN with status SAVED, and only when no
                    // status is chosen. With a status chosen, newSaved is null, so a nonzero
                    // loadSavedCount sets hasMore[3] to false below.
                    val newSaved = if(filter.statusEnum == null) fetchTickets(loadSavedCount, filter, TicketKind.MAIN, if(forceReload) 0 else savedPreviews.size, TicketStatus.SAVED) else null

                    // Dropping cached entries with the same ticketID makes a reload from offset 0
                    // replace tickets instead of duplicating them; replacements land at the end,
                    // and the sort below restores order.
                    newMain?.forEach { preview -> mainPreviews.removeAll { it.ticketID == preview.ticketID } }
                    newLive?.forEach { preview -> livePreviews.removeAll { it.ticketID == preview.ticketID } }
                    newEgames?.forEach { preview -> egamesPreviews.removeAll { it.ticketID == preview.ticketID } }
                    newSaved?.forEach { preview -> savedPreviews.removeAll { it.ticketID == preview.ticketID } }

                    // Caches change only after all four fetches returned, so an IOException leaves
                    // them as they were.
                    forceReload = false

                    newMain?.let { mainPreviews.addAll(it) }
                    newLive?.let { livePreviews.addAll(it) }
                    newEgames?.let { egamesPreviews.addAll(it) }
                    newSaved?.let { savedPreviews.addAll(it) }

                    hasMore?.let {
                        // A fetched kind keeps loading only if a full batch came back. For example, 30
                        // requested and 12 returned sets the flag to false.
                        it[0] = if(loadMainCount > 0) newMain?.size == loadMainCount else it[0]
                        // A null result, from an empty body or a skipped saved fetch, compares
                        // unequal and also ends loading for that kind.
                        it[1] = if(loadLiveCount > 0) newLive?.size == loadLiveCount else it[1]
                        it[2] = if(loadEgamesCount > 0) newEgames?.size == loadEgamesCount else it[2]
                        it[3] = if(loadSavedCount > 0) newSaved?.size == loadSavedCount else it[3]
                    }

                    previews.clear()
                    previews.addAll(mainPreviews)
                    previews.addAll(livePreviews)
                    previews.addAll(egamesPreviews)
                    previews.addAll(savedPreviews)

                    Collections.sort(previews, OrderComparators.getDateTimeComparator())

                    // An offset past the end yields success with null as an end marker. The
                    // sublist is copied because previews is cleared on the next call.
                    result = if(offset > previews.size) Outcome.success(null) else Outcome.success(CopyOnWriteArrayList(previews.subList(offset, min(previews.size, limit))))
                } catch (e: IOException) {
                    forceReload = false
                    // Any failed fetch discards the whole call's data; the caller gets only an
                    // error.
                    result = Outcome.error()
                }

                return result
            }  else {
                val filter = filters[filterKey]?.value ?: return Outcome.error()
                // limit must exceed offset, or batchSize is zero and the division throws. For
                // offset 40 and limit 60, batchSize is 20 and bc is 3, which is passed as the
                // first argument.
                val batchSize = limit - offset
                val bc = limit / batchSize

                val products = ArrayList<Product>()
                // Main, live and egames become PREMATCH, LIVE and IVG; saved is not a product and
                // is loaded by listTemplate below.
                if(filter.isKindMain) {
                    products.add(Product.PREMATCH)
                }
                if(filter.isKindLive) {
                    products.add(Product.LIVE)
                }
                if(filter.isKindEgames) {
                    products.add(Product.IVG)
                }

                val betslips1 = if(products.isNotEmpty()) {
                    jalvedorService.list(
                        bc,
                        batchSize,
                        if(products.size == ConfigurationHolder.configuration?.availableTicketKinds?.size?.minus(1)) null else products,
                        null,
                        filter.channelEnum?.let { toTerminalChannel(it) },
                        filter.modeEnum.map { toJalvedorType(it) },
                        if(filter.hasStatusAll()) null else when(filter.statusEnum) {
                            // ACCEPTED and EARLY_CASHOUT filter on state, CASHED and NON_WINNING
                            // on result; any other status, or status all, sends null for both.
                            TicketStatus.ACCEPTED -> JalvedorState.ACCEPTED
                            TicketStatus.EARLY_CASHOUT -> JalvedorState.CASHED_OUT
                            else -> null
                        },
                        if (filter.hasStatusAll()) null else when(filter.statusEnum) {
                            TicketStatus.CASHED -> JalvedorResult.WINNING
                            TicketStatus.NON_WINNING -> JalvedorResult.LOSING
                            else -> null
                        },
                        filter.calendarFrom,
                        filter.calendarTo
                    )
                } else null

                val betslips2 = if (filter.isKindSaved) jalvedorService.listTemplate(bc, batchSize, filter.calendarFrom, filter.calendarTo) else null

                // Failed or bodiless responses add nothing, so one failing request still gives a
                // success holding the other's tickets.
                val newBetslips = mutableListOf<TicketPreview>()
                if(betslips1?.isSuccessful == true) {
                    betslips1.body()?.let {
                        newBetslips.addAll(it.map(::toPreview))
                    }
                }
                if(betslips2?.isSuccessful == true) {
                    betslips2.body()?.let {
                        newBetslips.addAll(it.map(::toPreview))
                    }
                }
                Collections.sort(newBetslips, OrderComparators.getDateTimeComparator())

                // Error only when neither request succeeded, including when neither was made
                // because no kind is selected.
                return if(betslips1?.isSuccessful == true || betslips2?.isSuccessful == true) {
                    Outcome.success(CopyOnWriteArrayList(newBetslips))
                } else Outcome.error()
            }
        }
    }

    /**
     * Creates a missing default LiveData without calling resetPreviews, unlike setFilter.
     */
    fun getFilterLiveData(filterKey: String): LiveData<BettingHistoryFilter> {
        if(filters[filterKey] == null) {
            filters[filterKey] = MutableLiveData(BettingHistoryFilter.createDefaultFilter(ConfigurationHolder.configuration))
        }

        return filters[filterKey]!!
    }

    /**
     * resetFilter clears the shared caches once per key.
     */
    fun refreshAllFilters() {
        filters.keys.forEach {
            resetFilter(it)
        }
    }

    fun resetFilter(key: String?) {
        key?.let {
            // Copies the current default value into the key's LiveData; for an unknown key nothing
            // is set, but the caches are still cleared.
            filters["default"]?.value?.let { filters[key]?.setValueSafely(it) }
            resetPreviews()
        }
    }

    fun setFilter(key: String, filter: BettingHistoryFilter) {
        // The caches are cleared even when the filter is unchanged; observers are notified only
        // when the value differs by equals.
        resetPreviews()

        if(filters[key] == null) {
            filters[key] = MutableLiveData(filter)
        } else if(filters[key]?.value != filter) {
            filters[key]?.setValueSafely(filter)
        }
    }

    /**
     * UNKNOWN, MAXI and MX_ATM have no channel and yield null, which is sent as the channel in the
     * jalvedorService request. The exhaustive when makes a new StationKind constant a compile
     * error here.
     */
    fun toTerminalChannel(kind: StationKind): TerminalChannel? {
        return when (kind) {
            StationKind.UNKNOWN -> null
            StationKind.MAXI -> null
            StationKind.MX_ATM -> null
            StationKind.BRANCH -> TerminalChannel.RETAIL
            StationKind.INET -> TerminalChannel.WEB_ONLINE
            StationKind.MOBILE -> TerminalChannel.MOBILE_ONLINE
            StationKind.TOUCH -> TerminalChannel.TOUCH_ONLINE
            StationKind.SMS -> TerminalChannel.SMS
            StationKind.TELE -> TerminalChannel.TELE
            StationKind.TV -> TerminalChannel.TV
            StationKind.ATM -> TerminalChannel.ATM
            StationKind.MX_BRANCH -> TerminalChannel.MX_BRANCH
            StationKind.SSBT -> TerminalChannel.SSBT
            StationKind.SLOT -> TerminalChannel.SLOT
        }
    }

    /**
     * Most names match; GROUP_COMBI maps to COMBI, LEG_COMBI to SYSTEM and LUCKY_LOSER to
     * BACK_PASSING.
     */
    fun toTicketMode(type: JalvedorType): TicketMode {
        return when (type) {
            JalvedorType.NONE -> TicketMode.NONE
            JalvedorType.SOLO -> TicketMode.SOLO
            JalvedorType.AKO -> TicketMode.AKO
            JalvedorType.EXPERT -> TicketMode.EXPERT
            JalvedorType.GROUP_COMBI -> TicketMode.COMBI
            JalvedorType.LEG_COMBI -> TicketMode.SYSTEM
            JalvedorType.FALC -> TicketMode.FALC
            JalvedorType.LUCKY_LOSER -> TicketMode.BACK_PASSING
            JalvedorType.PROFI -> TicketMode.PROFI
        }
    }

    /**
     * Missing potentialWinning becomes 0.0 and a missing number becomes an empty ticketID. Kind
     * comes from the first productOrigin entry, oddName from the first leg's fixture name under
     * countryCode, and oddsCount is the leg count.
     */
    fun toPreview(jalvedor: Jalvedor): TicketPreview {
        return TicketPreview(
            totalPrice = jalvedor.placementDetails?.paid,
            totalPrize = jalvedor.potentialWinning ?: 0.0,
            ticketID = jalvedor.jalvedorNumber ?: "",
            status = toTicketStatus(jalvedor.jalvedorResult, jalvedor.jalvedorState),
            kind = toTicketKind(jalvedor.productOrigin?.getOrNull(0)),
            mode = jalvedor.jalvedorType?.let(::toTicketMode),
            dateTime = jalvedor.placementDetails?.time,
            username = jalvedor.customer?.customerUsername,
            shortCode = jalvedor.shortCode,
            oddName = jalvedor.legs?.getOrNull(0)?.selection?.fixture?.names?.get(countryCode),
            oddsCount = jalvedor.legs?.size,
            oddsValue = jalvedor.oddsTotal,
            currencyCode = jalvedor.currency
        )
    }

    // Key used to pick the fixture name of the first leg
    val countryCode
        get() = "RO"

    /**
     * Has an effect only in ticketService mode, on the next getTickets call.
     */
    fun forceReload() {
        forceReload = true
    }
}
