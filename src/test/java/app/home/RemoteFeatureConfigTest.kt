/*
 * Starts the app through ServicesHost, feeds two JSON Remote Config values and waits for each to
 * show where it is read: the parsed dual currency flag, the exchange rate line in the menu tab,
 * and the one-time payment flag of a prematch TicketViewModel.
 */
package app.home

import cz.pelvalin.fortuna.viewmodel.TicketViewModel
import fortuna.core.ticket.data.TicketKind
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost
import start.Tags
import start.remoteValues

/**
 * The structured Remote Config values reach their readers: the dual currency config the menu's footer reads (its
 * exchange rate line), the one-time payment the prematch ticket reads (TicketViewModel).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
class RemoteFeatureConfigTest {
    private val host = AppHost(ServicesHost.DATA)

    @After
    fun close() = host.close()

    @Test
    fun dualCurrencyAndOneTimePaymentReachTheirReaders() {
        val main = ServicesHost.start(host)
        // Each value is a JSON string; flags holds the parsed result polled below.
        val flags = host.remoteValues(mapOf(
            "dual_currency_config" to """{"enabled": true, "exchangeRate": 4.97, "primaryCurrency": "RON", "secondaryCurrency": "EUR"}""",
            "one_time_payment_enabled" to """{"enabled": true, "verticals": ["prematch"]}""",
        ))
        // Waiting for the parsed flag keeps the menu from opening before the config arrives; the
        // message prints the current value.
        assertTrue("${flags.data.value}", host.await { flags.data.value.dualCurrencyConfig.enabled })
        ServicesHost.openMenuTab(main)
        // With no translations, the label key and rate key appear joined in one text.
        val rate = "dual.currency.exchange.rate.label" + "dual.currency.exchange.rate" // no translations here
        assertTrue(host.await { Tags.layout(main); rate in AppHost.texts(main.window.decorView) })
        // MAIN and false are the parameters Koin passes to the view model.
        val ticket = GlobalContext.get().get<TicketViewModel> { parametersOf(TicketKind.MAIN, false) } // as TicketFragment has it
        assertTrue(host.await { ticket.mutableOneTimePaymentEnabled.value })
    }
}
