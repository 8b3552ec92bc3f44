package cz.pelvalin.fortuna.fragments.account

import android.widget.TextView
import cz.pelvalin.fortuna.activities.AccountModalActivity
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost

/** J28: logged in, the account button's link (ftnro://myaccount) opens the account overview with the client's nickname. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountOverviewFragmentTest {
    private val host = AppHost(ServicesHost.DATA)

    @After
    fun close() = host.close()

    @Test
    fun accountLinkOpensAccountOverview() {
        val main = ServicesHost.start(host)
        ServicesHost.logIn(host)
        // the account button's action for a logged-in user (AccountButtonViewModel -> openAccount): ftnro://myaccount
        Navigation.startUri(main, Navigation.buildUri("myaccount"))
        val intent = checkNotNull(host.awaitStarted(AccountModalActivity::class.java)) { "account not opened" }
        val account = Robolectric.buildActivity(AccountModalActivity::class.java, intent).setup().get()
        val shown = account.window.decorView
        assertTrue(host.await(60000) { account.findViewById<TextView>(R.id.nicknameText)?.text == "tester" })
        val texts = AppHost.texts(shown)
        assertTrue(texts.toString(), texts.containsAll(listOf("account.account", "account.balance.hide", "client.logout")))
    }
}
