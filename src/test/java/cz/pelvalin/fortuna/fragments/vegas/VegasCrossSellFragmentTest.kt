package cz.pelvalin.fortuna.fragments.vegas

import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import cz.pelvalin.fortuna.fragments.openedSingle
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.Tags

/**
 * A casino game in the home's cross-sell (an ftnvegasro link), picked while the casino app is not installed,
 * opens the casino app's download screen, whose button downloads the APK the configuration names (vegas.apk); once
 * the download manager has it, the system installer is started on it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
class VegasCrossSellFragmentTest {
    private val host = AppHost("stubs/data/home")

    @After
    fun close() = host.close()

    @Test
    fun crossSellOpensDownload() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val decor = main.window.decorView
        assertTrue(host.await(60000) { Tags.layout(main); "Casino Roulette" in AppHost.texts(decor) })
        assertTrue(AppHost.click(decor, "Casino Roulette"))
        val single = openedSingle(host, "casino download")
        val texts = listOf("crosssell.vegas.info.title", "crosssell.vegas.info.download", "crosssell.vegas.info.message")
        assertTrue(host.await(60000) { AppHost.texts(single.window.decorView).containsAll(texts) })

        single.findViewById<View>(R.id.retryButton).performClick() // the button whose click starts the download
        val downloads = shadowOf(single.getSystemService(DownloadManager::class.java))
        assertTrue(host.await(60000) { downloads.requestCount == 1 })
        val request = (0L..2L).mapNotNull { downloads.getRequest(it) }.single()
        assertEquals("${host.base}/casino.apk", shadowOf(request).uri.toString()) // configuration.vegas.apk

        // the download manager finishes; installs from this app are allowed: the system installer opens on the APK
        shadowOf(single.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        var install: Intent? = null
        assertTrue(host.await(60000) { install = shadowOf(host.app).nextStartedActivity ?: install; install?.action == Intent.ACTION_VIEW })
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertTrue(install!!.data.toString(), install!!.data.toString().endsWith("/vegas.apk"))
    }
}
