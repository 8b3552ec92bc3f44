/*
 * Builds a payment page URL for a deposit. When the view model is created, a background coroutine
 * loads a base URL from the client repository. Each getNuveiUrl call waits for that load, then
 * appends transaction, ticket-kind and amount parameters. The finished URL is emitted on
 * nuveiUrlFlow, or, if no base URL was loaded, a translated error text is emitted on baseUrlFlow
 * instead.
 */
package cz.pelvalin.fortuna.viewmodel

import android.net.Uri
import cz.pelvalin.fortuna.repository.ClientRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import melnotro.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import melnotro.prematchbetslip.UrlResult
import fortuna.core.ticket.data.TicketKind

class NuveiCashierViewModel(
    private val translations: TranslationsRepository,
    private val repository: ClientRepository,
    appDispatchers: DispatcherProvider
) : ScopedViewModel(appDispatchers) {

    /**
     * Stays null unless the fetch returns a success result, so null after the job finishes means
     * there is no usable base URL.
     */
    private val baseUrlState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Carries the translated error text, not a URL; with no replay or buffer, a value emitted
     * while nobody collects is dropped.
     */
    private val baseUrlChannel = MutableSharedFlow<String>()
    val baseUrlFlow: SharedFlow<String> = baseUrlChannel
    private val nuveiUrlChannel = MutableSharedFlow<String>()
    val nuveiUrlFlow: SharedFlow<String> = nuveiUrlChannel
    /**
     * Set only after a URL is built, so it holds the last transaction that reached the payment
     * page.
     */
    var transactionInfo: TransactionInfo? = null
    /**
     * Assigned in init, so it exists before any getNuveiUrl call can join it.
     */
    lateinit var baseUrlJob: Job

    init {
        fetchBaseUrl()
    }

    fun getNuveiUrl(transactionId: String, deposit: String, ticketKind: TicketKind) {
        launch {
            // Suspends until the fetch finishes; on later calls the job is already complete and
            // this returns at once.
            baseUrlJob.join()
            if (baseUrlState.value == null) {
                baseUrlChannel.emit(translations.lookup("webview.novalid.url"))
                return@launch
            }
            transactionInfo = TransactionInfo(transactionId, deposit)
            // Uri.Builder encodes each value and adds it after the base URL's own query, e.g. id
            // 7, LIVE and deposit 100 give customField1=7&customField2=Live&ptNetAmount=100.
            val url = Uri.parse(baseUrlState.value)
                .buildUpon().apply {
                    appendQueryParameter("customField1", transactionId)
                    appendQueryParameter("customField2", ticketKindLabel(ticketKind))
                    appendQueryParameter("ptNetAmount", deposit)
                }.build().toString()
            nuveiUrlChannel.emit(url)
        }
    }

    private fun fetchBaseUrl() {
        baseUrlJob = launch(Dispatchers.IO) {
            when (val result = repository.fetchUrl("onetimepayment_native", "1")) {
                is UrlResult.SuccessResult -> {
                    result.data
                    baseUrlState.emit(result.url)
                }
                else -> Unit
            }
        }
    }

    /**
     * LIVE gives Live, EGAMES gives IVG, and every other kind gives PM.
     */
    private fun ticketKindLabel(ticketKind: TicketKind): String =
        when (ticketKind) {
            TicketKind.LIVE -> "Live"
            TicketKind.EGAMES -> "IVG"
            else -> "PM"
        }

    data class TransactionInfo(
        val transactionId: String,
        val deposit: String
    )
}
