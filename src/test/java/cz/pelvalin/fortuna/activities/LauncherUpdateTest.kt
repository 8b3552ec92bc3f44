package cz.pelvalin.fortuna.activities

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.freshProcess
import start.dataFolder

/** The server's version info asks for an update: the launcher's update dialog, then the APK download. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LauncherUpdateTest {
    private lateinit var folder: File
    private lateinit var host: AppHost

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }

    /** Starts the app on the base data with [overlay]'s version info; returns the launcher and its update dialog. */
    private fun launch(overlay: String): Pair<LauncherActivity, Dialog> {
        folder = dataFolder("stubs/data/shell/base", overlay)
        freshProcess()
        host = AppHost(folder.path)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(host.app, LauncherActivity::class.java)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        assertTrue(host.server.requests().toString(), host.await { (launcher.supportFragmentManager.findFragmentByTag("dialogUpdate") as? DialogFragment)?.dialog?.isShowing == true })
        // the buttons ignore taps in the first second of the device's clock (ThrottledDialogClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return launcher to (launcher.supportFragmentManager.findFragmentByTag("dialogUpdate") as DialogFragment).dialog!!
    }

    @Test
    fun forcedUpdateDownloadsTheApk() {
        val (launcher, dialog) = launch("stubs/data/shell/forced-update")
        val shown = AppHost.texts(dialog.window!!.decorView)
        // the version check runs before the translations load: the dialog shows the bundled ones (here: the keys)
        assertTrue(shown.toString(), shown.any { "Faster betslip" in it } && "about.dialog.update" in shown)
        assertTrue(shown.toString(), "about.dialog.close" !in shown) // forced: no way around it

        assertTrue(AppHost.click(dialog.window!!.decorView, "about.dialog.update"))
        val downloads = shadowOf(host.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertTrue(host.await { downloads.requestCount == 1 })
        assertEquals("${host.base}/download/fortuna.apk", shadowOf(downloads.getRequest(0)).uri.toString())
        assertTrue(!launcher.isFinishing) // no main screen while the update runs

        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        // done: installing needs the user's leave for unknown sources first (the shadow's package manager has none)
        assertTrue(host.await { shadowOf(host.app).nextStartedActivity?.action == "android.settings.MANAGE_UNKNOWN_APP_SOURCES" })
    }

    /** A download removed from the system's list (cancelled in its notification) ends in the error dialog, not an endless wait. */
    @Test
    fun removedDownloadShowsTheError() {
        val (_, dialog) = launch("stubs/data/shell/forced-update")
        assertTrue(AppHost.click(dialog.window!!.decorView, "about.dialog.update"))
        val manager = host.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertTrue(host.await { shadowOf(manager).requestCount == 1 })
        manager.remove(0)
        assertTrue(host.await { ShadowDialog.getLatestDialog()?.let { "about.dialog.close" in AppHost.texts(it.window!!.decorView) } == true })
    }

    @Test
    fun optionalUpdateCanBeClosedAndTheAppGoesOn() {
        val (_, dialog) = launch("stubs/data/shell/optional-update")
        assertTrue(AppHost.click(dialog.window!!.decorView, "about.dialog.close"))
        // the bootstrap runs again without the version check and opens the main screen
        checkNotNull(host.awaitStarted(MultiNavigationActivity::class.java)) { "no main screen: ${host.server.requests()}" }
        assertEquals(1, host.server.requests().count { it.path.contains("version/info") })
    }

    /** The changelog's rgb(...) colors show as colors, a number in brackets before them notwithstanding. */
    @Test
    fun changelogColorsShowPastBracketedNumbers() {
        val (_, dialog) = launch("stubs/data/shell/colored-changelog")
        val message = dialog.findViewById<TextView>(android.R.id.message).text as Spanned
        assertTrue(message.toString(), "Faster betslip (2)" in message && "New odds" in message)
        val color = message.getSpans(0, message.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xffff0000.toInt(), color.foregroundColor)
        assertEquals("New odds", message.substring(message.getSpanStart(color), message.getSpanEnd(color)))
    }
}
