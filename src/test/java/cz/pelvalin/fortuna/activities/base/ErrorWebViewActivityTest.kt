package cz.pelvalin.fortuna.activities.base

import android.content.Intent
import cz.pelvalin.fortuna.activities.LauncherActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess

/** No configuration from the server blocks the app on the error web view, until the configuration comes back. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ErrorWebViewActivityTest {
    private val folder: File = Files.createTempDirectory("shell-blocked").toFile() // empty: every request 404
    private val host = freshProcess().let { AppHost(folder.path) }

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }

    @Test
    fun blockedUntilTheConfigurationComesBack() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(host.app, LauncherActivity::class.java)
        Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
        val next = checkNotNull(host.awaitStarted(ErrorWebViewActivity::class.java)) { "requests: ${host.server.requests()}" }
        val blocked = Robolectric.buildActivity(ErrorWebViewActivity::class.java, next).setup()
        assertTrue(host.await { "Refresh" in AppHost.texts(blocked.get().window.decorView) })
        assertTrue(!blocked.get().isFinishing)

        File("stubs/data/plain").copyRecursively(folder) // the server answers again
        blocked.pause().stop().restart().start().resume() // the user comes back to the screen: it asks at once
        assertTrue(host.server.requests().toString(), host.await { blocked.get().isFinishing })
    }
}
