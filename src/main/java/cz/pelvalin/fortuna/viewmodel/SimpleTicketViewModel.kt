/*
 * Drives a ticket summary button and a ticket message from per-kind ticket repositories. The
 * selected kind and a refresh counter feed ticketKindFlow, and ticketsFlow switches on it to
 * observe one repository, the combined one, or live and main together. fabData, messageFlow and
 * enabledFlow all derive from that stream. selectKind and refresh are the inputs: refresh can
 * reload the repositories first and then bumps the counter so every derived flow subscribes again.
 * selectKind and messageFor share previousKind, so the first message after a kind change is
 * hidden.
 */
package cz.pelvalin.fortuna.viewmodel

import android.text.Html
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.usecases.RefreshRepositoriesUseCase
import melnotro.jalvedor.JalvedorData as FabData
import app.brand.BrandLoader
import app.config.AppConfiguration
import melnotro.dispatch.DispatcherProvider
import melnotro.format.NumberFormatter
import melnotro.localisation.LocalisationService
import app.fentalio.JalvedorRepositoryMap
import melnotro.ticket.Ticket
import app.ticket3.TicketData
import app.util.OrderComparators
import fortuna.core.localisation.domain.StringKey
import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SimpleTicketViewModel(
    appDispatchers: DispatcherProvider,
    private val ticketConfig: AppConfiguration?,
    private val translations: TranslationsRepository,
    private val string: LocalisationService,
    loadBrand: BrandLoader,
    private val numberFormat: NumberFormatter,
    private val combinedTicketEnabled: Boolean,
    private val refreshRepositories: RefreshRepositoriesUseCase,
    private val getRepositories: JalvedorRepositoryMap,
) : ScopedViewModel(appDispatchers) {
    val brand = loadBrand.loadBrand()

    val repositoriesByKind = getRepositories.repositories

    private val ticketKindState = MutableStateFlow<TicketKind?>(null)
    private val refreshCount = MutableStateFlow(0)
    /**
     * A MutableStateFlow drops a value equal to its current one, so selecting the same kind again
     * emits nothing; bumping refreshCount makes combine re-emit the unchanged kind, which restarts
     * every flatMapLatest built on it.
     */
    private val ticketKindFlow: Flow<TicketKind?> = combine(ticketKindState, refreshCount) { kind, _ -> kind }

    @OptIn(ExperimentalCoroutinesApi::class)
    val ticketsFlow: Flow<Map<TicketKind, TicketData?>?> = ticketKindFlow.flatMapLatest { kind ->
        when {
            kind == null -> flowOf(null)
            // When the combined ticket is enabled, any non-null selected kind shows only the
            // COMBINED repository, and a missing repository yields null.
            combinedTicketEnabled ->
                repositoriesByKind[TicketKind.COMBINED]?.observeResults()
                    ?.map { data -> mapOf(TicketKind.COMBINED to data) }
                    ?: flowOf(null)
            // With the combined ticket disabled, COMBINED means live and main side by side: a
            // missing LIVE repository yields null, while a missing MAIN repository only leaves the
            // MAIN value null.
            kind == TicketKind.COMBINED -> {
                val live = repositoriesByKind[TicketKind.LIVE]?.observeResults()
                if (live != null) {
                    val main = repositoriesByKind[TicketKind.MAIN]?.observeResults() ?: flowOf(null)
                    // combine emits nothing until both live and main have produced a first value.
                    combine(live, main) { liveData, mainData ->
                        mapOf(TicketKind.LIVE to liveData, TicketKind.MAIN to mainData)
                    }
                } else {
                    flowOf(null)
                }
            }
            else -> repositoriesByKind[kind]?.observeResults()?.map { data -> mapOf(kind to data) } ?: flowOf(null)
        }
    }

    // Kind seen when the last message was produced; a message is shown only while it stays the same
    private var previousKind: TicketKind? = null

    private fun activeTicket(data: Map<TicketKind, TicketData?>, kind: TicketKind): Ticket? {
        // An empty ticket counts as no ticket, so it gets no summary.
        return data[kind]?.ticket?.takeIf { !it.isEmpty() }
    }

    private fun summaryFor(
        data: Map<TicketKind, TicketData?>,
        kind: TicketKind,
        ticket: Ticket?,
    ): FabData.JalvedorTicket? {
        ticket ?: return null

        // The icon comes from the ticket's mode, and a missing odds, stake or win total is shown
        // as 0.0 with two fraction digits.
        return FabData.JalvedorTicket(
            getModeIcon(data[kind]?.ticket?.mode),
            ticket.itemsCount,
            numberFormat.formatAmount(ticket.totalOddsValue ?: 0.0, FractionDigits.TWO, true),
            numberFormat.formatAmount(ticket.totalBetValue ?: 0.0, FractionDigits.TWO, true),
            numberFormat.formatAmount(ticket.totalWin ?: 0.0, FractionDigits.TWO, true),
        )
    }


    @OptIn(ExperimentalCoroutinesApi::class)
    val fabData = ticketsFlow.mapLatest { data ->
        data?.run {
            val liveTicket = activeTicket(data, TicketKind.LIVE)
            val prematchTicket = activeTicket(data, TicketKind.MAIN)
            val egamesTicket = activeTicket(data, TicketKind.EGAMES)
            val combinedTicket = activeTicket(data, TicketKind.COMBINED)
            return@mapLatest FabData(
                summaryFor(data, TicketKind.LIVE, liveTicket),
                summaryFor(data, TicketKind.MAIN, prematchTicket),
                summaryFor(data, TicketKind.EGAMES, egamesTicket),
                summaryFor(data, TicketKind.COMBINED, combinedTicket),
                listOf(
                    string.getString(StringKey.TICKET_FAB_KIND_LIVE),
                    string.getString(StringKey.TICKET_FAB_KIND_PREMATCH),
                ),
                string.getString(StringKey.TICKET_FAB_TOTAL_ODD),
                string.getString(StringKey.TICKET_FAB_STAKE),
                string.getString(StringKey.TICKET_FAB_POTENTIAL_WIN),
            )
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val enabledFlow =
        ticketKindFlow.flatMapLatest { kind ->
            kind?.let { repositoriesByKind[kind]?.observeLoading() } ?: flowOf(false)
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    val messageFlow = ticketsFlow.mapLatest { data -> messageFor(data) }

    private fun messageFor(data: Map<TicketKind, TicketData?>?): CharSequence? {
        // The fallback is the first entry that carries a message list, in the map's own order.
        val defaultData = data?.values?.firstOrNull { it?.messages != null }
        val currentKind = try {
            getTicketKind()
        } catch (exception: Exception) {
            defaultData?.ticket?.kind
        }
        // If the selected kind is absent or maps to a null value, the fallback entry is used.
        val ticketData = data?.let { currentKind?.let { kind -> it[kind] } ?: defaultData } ?: defaultData

        val message = ticketData?.buildMessage(translations)

        var shouldShowMessage = false

        // Shown only when a kind is selected, the kind matches the one from the last call (or no
        // call came before), and the chosen ticket is not empty. Example: after selectKind
        // switches LIVE to MAIN, previousKind is LIVE, so the first MAIN message is hidden and the
        // next one is shown.
        getTicketKind()?.let {
            if (previousKind == null || it == previousKind) {
                ticketData?.let {
                    it.ticket?.takeIf { ticket -> !ticket.isEmpty() }?.run {
                        shouldShowMessage = true
                    }
                }
            }
            // Updated even when the message is hidden, so the next emission for the same kind can
            // show it.
            previousKind = it
        }

        // The message is joined with <br/> tags, so it is parsed as HTML.
        return if (shouldShowMessage) Html.fromHtml(message.toString()) else null
    }

    fun getTicketKind() = ticketKindState.value


    fun TicketData.buildMessage(translations: TranslationsRepository): CharSequence {
        val result = StringBuilder()

        // Messages are taken in priority order; one with neither a betsys id nor an error item id
        // is skipped.
        messages?.sortedWith(OrderComparators.priorityOrder)?.forEach { message ->
            val messageId = message.betSysId ?: message.errorItemId ?: return@forEach

            // Only ids in BETSYS_MESSAGES_FOR_OFFER are shown; all other ids are dropped silently.
            if (TicketData.BETSYS_MESSAGES_FOR_OFFER.contains(messageId)) {
                // Puts a line break between messages, never before the first one.
                if (result.isNotEmpty()) result.append("<br/>")

                // Limit messages get all their parameters spread into the count-based translation.
                if (TicketData.BETSYS_MESSAGES_LIMITS.contains(messageId)) {
                    result.append(
                        translations.getFormattedTranslationWithCount(
                            "betsys.invoker.errorcode",
                            messageId,
                            *(message.transformParams()),
                        ),
                    )
                } else {
                    val params = message.transformParams()

                    // Other messages use only their first parameter: with ["50"] the text says a
                    // bet of 50 is still possible, while ["0"] or ["abc"] gives the cannot-bet
                    // text.
                    if (params.isNotEmpty()) {
                        // a limit that is not a number counts as zero
                        val canBet = try {
                            params[0].toFloat() != 0.0f
                        } catch (e: NumberFormatException) {
                            false
                        }
                        result.append(
                            translations.getFormattedTranslationWithCount(
                                "betsys.invoker.errorcode",
                                messageId,
                                if (canBet) {
                                    translations.getTranslationWithValue("ticket.error.limits.canbet", params[0])
                                } else {
                                    translations.getTranslation("ticket.error.limits.cannotbet")
                                },
                            ),
                        )
                    } else {
                        // With no parameters, the plain translation for the id is used.
                        result.append(translations.getTranslationWithCount("betsys.invoker.errorcode", messageId))
                    }
                }
            }
        }

        if (result.isNotEmpty()) {
        }

        // The result is empty when no message passed the filters.
        return result
    }

    fun getModeIcon(mode: TicketMode?): Int? {
        return when (mode) {
            // SOLO and AKO both use the simple icon while the simple ticket is enabled.
            TicketMode.SOLO ->
                if (isSimpleTicketEnabled().not()) R.drawable.ic_ticket_mode_solo_inversed else R.drawable.ic_ticket_mode_simple_inversed
            TicketMode.AKO ->
                if (isSimpleTicketEnabled().not()) R.drawable.ic_ticket_mode_ako_inversed else R.drawable.ic_ticket_mode_simple_inversed
            TicketMode.COMBI ->
                R.drawable.ic_ticket_mode_maxicombi_inversed
            // The icon for FALC depends on whether the site is CZ.
            TicketMode.FALC ->
                if (LocalConfig.isSite("CZ")) R.drawable.ic_ticket_mode_falc_inversed else R.drawable.ic_ticket_mode_domino_inversed
            // The first icon is used only when the site is neither CZ nor SK.
            TicketMode.BACK_PASSING ->
                if (LocalConfig.isSite("CZ").not() && LocalConfig.isSite("SK").not()) {
                    R.drawable.ic_ticket_mode_luckylooser_inversed
                } else {
                    R.drawable.ic_ticket_mode_maladomu_inversed
                }
            TicketMode.EXPERT ->
                R.drawable.ic_ticket_mode_expert_inversed
            TicketMode.PROFI ->
                R.drawable.ic_ticket_mode_profi_inversed
            TicketMode.SIMPLE ->
                R.drawable.ic_ticket_mode_simple_inversed
            TicketMode.SYSTEM ->
                R.drawable.ic_ticket_mode_system_inversed
            else -> null
        }
    }

    fun isSimpleTicketEnabled(): Boolean {
        // A missing configuration or ticket section counts as disabled.
        return ticketConfig?.ticket?.simpleEnabled ?: false
    }

    /** Set for a blocked client whose ticket can't be opened. */
    private var locked = false

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun selectKind(kind: TicketKind?) {
        // Stored right away, before the launched state change, so messageFor can compare the new
        // kind with the old one.
        previousKind = getTicketKind()
        launch {
            ticketKindState.value = kind
        }
    }

    /**
     * Runs on Dispatchers.Default and returns the launched Job.
     */
    fun refresh(isForced: Boolean) =
        viewModelScope.launch(Dispatchers.Default) {
            if (isForced) {
                // Only a forced refresh reloads the repositories; either way the counter is bumped
                // afterwards.
                refreshRepositories()
            }
            launch {
                // Restarts ticketsFlow and enabledFlow even though the selected kind is unchanged.
                refreshCount.update { it + 1 }
            }
        }

}
