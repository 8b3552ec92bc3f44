/*
 * Asks the cashier view model for a payment page and checks the single URL it emits, along with
 * the request that produced it. The app is started and a user logged in first, and then both of
 * the view model's flows are collected before the call so that nothing emitted is missed. A
 * failure emission is recorded with an "error: " prefix, so it makes the list comparison fail.
 */
package cz.pelvalin.fortuna.viewmodel

import fortuna.core.ticket.data.TicketKind
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost

/**
 * The cashier (deposit for a bet) builds its payment page from the one-time-payment URL the server gives
 * (GET client/getUrlResponse, urlType onetimepayment_native) with the transaction, ticket kind and amount.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NuveiCashierViewModelTest {
    private val host = AppHost(ServicesHost.DATA)

    @After
    fun close() = host.close()

    @Test
    fun paymentPageCarriesTransactionKindAndAmount() {
        // Start must come before logIn; both go through the services host.
        ServicesHost.start(host)
        ServicesHost.logIn(host)
        val cashier = GlobalContext.get().get<NuveiCashierViewModel>() // as TicketFragment injects it
        val pages = CopyOnWriteArrayList<String>()
        // Unconfined starts each collector at once inside launch, so both are subscribed before
        // getNuveiUrl is called.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { cashier.nuveiUrlFlow.collect { pages += it } }
        scope.launch { cashier.baseUrlFlow.collect { pages += "error: $it" } }
        cashier.getNuveiUrl("T-77", "50.0", TicketKind.LIVE)
        assertTrue(host.await(60000) { pages.isNotEmpty() })
        // Cancelling the scope stops both collectors, so nothing is added after the check.
        scope.cancel()
        // Exactly one entry and no error: the transaction id, LIVE rendered as "Live", and the
        // amount are passed into the query.
        assertEquals(listOf("${host.base}/cashier/pay?customField1=T-77&customField2=Live&ptNetAmount=50.0"), pages)
        assertTrue(host.server.requests().any { it.path == "/client/getUrlResponse" && it.headers["urlType"] == "onetimepayment_native" })
    }
}
