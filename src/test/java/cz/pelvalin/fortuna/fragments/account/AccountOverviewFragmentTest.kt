package cz.pelvalin.fortuna.fragments.account

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import cz.pelvalin.fortuna.activities.AccountModalActivity
import cz.pelvalin.fortuna.activities.LoginActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.submitLogin
import cz.pelvalin.fortuna.fragments.dialog.BonusOfferedDialog
import cz.pelvalin.fortuna.fragments.dialog.ChangePasswordDialog
import cz.pelvalin.fortuna.fragments.dialog.ConsentDialog
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.PopupRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import java.io.File
import melnotro.api.BonusService
import melnotro.outcome.Balance
import java.time.Duration
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowWebView
import start.AppHost
import start.ServicesHost
import start.freshProcess

/** The account overview from the account button's link; the username and password changes the log-in asks for, the bonus popup after it; the terms and the consent. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountOverviewFragmentTest {
    private val folder = File(System.getProperty("java.io.tmpdir"), "services-" + System.nanoTime()).also {
        File(ServicesHost.DATA).copyRecursively(it)
    }
    private val host = freshProcess().let { AppHost(folder.path) }

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
        LoadingWebView.last = null // a later test waits for its own page
    }

    @Test
    fun overviewOpensFromTheAccountLink() {
        val main = start()
        ServicesHost.logIn(host)
        // the account button's action for a logged-in user (AccountButtonViewModel -> openAccount): ftnro://myaccount
        val account = openAccount(main)
        val shown = account.window.decorView
        assertTrue(host.await(60000) { account.findViewById<TextView>(R.id.nicknameText)?.text == "tester" })
        assertTrue(account.findViewById<TextView>(R.id.nicknameText).height > 0) // on the screen, under the balance
        val texts = AppHost.texts(shown)
        assertTrue(texts.toString(), texts.containsAll(listOf("account.account", "account.balance.hide", "client.logout")))
    }

    /**
     * The hide-balance switch shows the stored choice, not the remember-me flag: a user who chose remember-me and never
     * hid the balance sees it with the switch off; turning the switch on stores the balance as hidden, for the drawer
     * and the toolbar too.
     */
    @Test
    fun hideBalanceSwitchShowsAndStoresTheChoice() {
        val main = start()
        ServicesHost.logIn(host)
        val data = GlobalContext.get().get<PersistentData>()
        data.isRememberMeCheck = true
        val account = openAccount(main)
        assertTrue(host.await(60000) { account.findViewById<TextView>(R.id.nicknameText)?.text == "tester" })
        val switch = account.findViewById<SwitchCompat>(R.id.hideBalanceSwitch)
        assertFalse(switch.isChecked)
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.balanceContainer).visibility)
        val users = GlobalContext.get().get<UserRepository>()
        assertFalse((users.createBalance(null, "") as Balance.UserBalance).balanceHidden)
        switch.performClick()
        assertTrue(data.isHiddenBalance() && (users.createBalance(null, "") as Balance.UserBalance).balanceHidden)
        assertEquals(View.GONE, account.findViewById<View>(R.id.balanceContainer).visibility)
    }

    /**
     * The log-in answer asks for a new username (betsysId 111), the next one for a new password; the user fills each
     * dialog and submits it, and the log-in goes on with the new username and password (stubs/data/services: the
     * change answers set cookie STEP, which picks the next log-in answer).
     */
    @Test
    fun logInChangesUsernameThenPassword() {
        File(folder, "POST/gw/_login-native.json").writeText("""{"logged": false, "betsysId": 111}""")
        File(folder, "POST/gw/_login-native.json.headers").delete()
        val main = start()
        val login = logInOnScreen(main)
        var dialog: FtnAlertDialog? = null
        assertTrue(host.await(60000) { dialog = shownDialog(R.id.inputLayoutUsername); dialog != null })
        dialog!!.findViewById<EditText>(R.id.usernameInput)!!.setText("newtester")
        typing()
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val password = host.await(60000) { login.supportFragmentManager.findFragmentByTag(ChangePasswordDialog::class.java.name) != null }
        val asked = host.server.requests()
        val rename = asked.single { it.path.endsWith("/client/changeusername") }
        assertTrue("$asked", password && rename.headers["oldUsername"] == "tester" && rename.headers["newUsername"] == "newtester")
        val passwordDialog = (login.supportFragmentManager.findFragmentByTag(ChangePasswordDialog::class.java.name) as DialogFragment).dialog as FtnAlertDialog
        passwordDialog.findViewById<TextInputLayout>(R.id.newPasswordLayout)!!.editText!!.setText("Newpass123")
        passwordDialog.findViewById<TextInputLayout>(R.id.repeatPasswordLayout)!!.editText!!.setText("Newpass123")
        typing()
        passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val users = GlobalContext.get().get<UserRepository>()
        val logged = host.await(60000) { users.isLogged() && users.nickname == "tester" }
        assertTrue("${host.server.requests()}", logged)
        val sent = host.server.requests()
        assertTrue("$sent", sent.single { it.path.endsWith("/client/changepassword") }.body.contains("\"Newpass123\""))
        val last = sent.last { it.path.endsWith("_login-native") }.body
        assertTrue(last, last.contains("\"newtester\"") && last.contains("\"Newpass123\""))
        // then the main screen offers the client's bonus from the server's answer (GET bonus/allactive)
        assertTrue(host.await(60000) {
            val popup = main.supportFragmentManager.findFragmentByTag("popup") as? BonusOfferedDialog
            popup?.dialog?.window?.decorView?.let { "Welcome freebet" in AppHost.texts(it) } == true
        })
    }

    /**
     * The log-in answer asks to accept new terms (tcUrl, tcVersion): their dialog shows once its web view has loaded
     * the page (the test delivers the page-finished call), and agreeing sends the terms' version (POST client/acceptTC).
     */
    @Test
    @Config(shadows = [LoadingWebView::class])
    fun termsAtLogInAreAccepted() {
        val terms = "https://terms.test/tc"
        File(folder, "POST/gw/_login-native.json").writeText("""{"logged": false, "tcUrl": "$terms", "tcVersion": "7"}""")
        File(folder, "POST/gw/_login-native.json.headers").delete()
        logInOnScreen(start())
        assertTrue(host.await(60000) { LoadingWebView.last?.let { shadowOf(it).lastLoadedUrl } == terms })
        val page = LoadingWebView.last!!
        shadowOf(page).webViewClient.onPageFinished(page, terms)
        val dialog = checkNotNull(shownDialog(R.id.popup_webview)) { "terms not shown" }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(host.await(60000) { host.server.requests().any { it.path.endsWith("/client/acceptTC") } })
        val accept = host.server.requests().single { it.path.endsWith("/client/acceptTC") }
        assertTrue("${accept.headers}", accept.headers["accepts"] == "true" && accept.headers["version"] == "7")
    }

    /**
     * The client's overview says their consent is pending: after the log-in the screen asks for it once the dialog's
     * web view has loaded its text (the test delivers the page-finished call), and agreeing sends AGREED for the client
     * (POST client/setconsent).
     */
    @Test
    @Config(shadows = [LoadingWebView::class])
    fun pendingConsentIsAgreedAfterLogIn() {
        consentAfterLogIn().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val sent = consentSent()
        assertTrue("$sent", sent["status"] == "AGREED" && sent["clientId"] == "1001" && sent["username"] == "tester")
    }

    /**
     * The user ticks the consent dialog's "show no more" box and closes it: IGNORED is sent for the client, so the
     * server does not ask again (closed without the box, the status sent stays PENDING and the next log-in asks again).
     */
    @Test
    @Config(shadows = [LoadingWebView::class])
    fun pendingConsentClosedForGoodIsIgnored() {
        val dialog = consentAfterLogIn()
        dialog.findViewById<CheckBox>(R.id.checkbox_show_no_more)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val sent = consentSent()
        assertTrue("$sent", sent["status"] == "IGNORED" && sent["clientId"] == "1001" && !dialog.isShowing)
    }

    /** The client's overview says their consent is pending; the consent dialog the log-in brings, once its text has loaded. */
    private fun consentAfterLogIn(): FtnAlertDialog {
        val overview = File(folder, "COOKIE/SID=s1/POST/v1/client/overview.json")
        overview.writeText(overview.readText().replace("}", ", \"consentStatus\": \"PENDING\"}"))
        logInOnScreen(start())
        assertTrue(host.await(60000) { LoadingWebView.last?.let { shadowOf(it).webViewClient } is ConsentDialog.ConsentPageWebViewClient })
        val page = LoadingWebView.last!!
        shadowOf(page).webViewClient.onPageFinished(page, "about:blank")
        val dialog = checkNotNull(shownDialog(R.id.webview_body)) { "consent not shown" }
        typing()
        return dialog
    }

    /** The headers of the one POST client/setconsent the app sends. */
    private fun consentSent(): Headers {
        assertTrue(host.await(60000) { host.server.requests().any { it.path.endsWith("/client/setconsent") } })
        return host.server.requests().single { it.path.endsWith("/client/setconsent") }.headers
    }

    /** The user taps the toolbar's "Log in" and submits "tester" / "secret" on the log-in screen. */
    private fun logInOnScreen(main: Activity): LoginActivity {
        assertTrue(host.await { AppHost.click(main.window.decorView, "Log in") })
        return submitLogin(host, "tester", "secret")
    }

    /** The account overview, opened by the account button's link (ftnro://myaccount) for a logged-in user. */
    private fun openAccount(main: Activity): AccountModalActivity {
        Navigation.startUri(main, Navigation.buildUri("myaccount"))
        val intent = checkNotNull(host.awaitStarted(AccountModalActivity::class.java)) { "account not opened" }
        return Robolectric.buildActivity(AccountModalActivity::class.java, intent).setup().get()
    }

    /** The app started to its main screen, PopupRepository as a new process has it. */
    private fun start(): MultiNavigationActivity = ServicesHost.start(host).also { freshPopups() }

    /**
     * PopupRepository (an object) outlives the class's earlier tests: as in a new process, no queue, and this test's
     * Koin's instances where it injected an earlier test's.
     */
    private fun freshPopups() {
        PopupRepository.reset()
        val koin = GlobalContext.get()
        mapOf("persistentData" to PersistentData::class, "userRepository" to UserRepository::class, "bonusService" to BonusService::class)
            .forEach { (name, type) ->
                val lazy = PopupRepository::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
                lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, koin.get<Any>(type))
            }
    }

    /** The user takes longer than the log-in button's click throttle. */
    private fun typing() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun shownDialog(view: Int): FtnAlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<FtnAlertDialog>().lastOrNull { it.isShowing && it.findViewById<View>(view) != null }
}

/** Robolectric's WebView, remembering the last one given a client: the page-finished call is the test's to deliver. */
@Implements(WebView::class)
class LoadingWebView : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView

    @Implementation
    override fun setWebViewClient(client: WebViewClient?) {
        super.setWebViewClient(client)
        last = view
    }

    companion object {
        var last: WebView? = null
    }
}
