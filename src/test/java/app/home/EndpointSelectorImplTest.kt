/*
 * Drives the launcher through its endpoint choice: with the saved endpoint removed and two server
 * URLs set through ServerUrls' system property, the launcher's dialog offers both. Picking the
 * second, the stub server at host.base, must save it as the endpoint, reach the main screen and
 * ask the stub for the app configuration.
 */
package app.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import app.config.urls.ServerUrls
import app.content.ApiEndpoint
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.persistence.PersistentData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppHost

/**
 * With no saved endpoint and several servers listed (ServerUrls' setting), the launcher asks for one in its
 * endpoint dialog; the chosen one is saved and the bootstrap asks it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EndpointSelectorImplTest {
    private val host = AppHost()

    @After
    fun close() {
        // The property is process-wide, so clearing it keeps later tests from seeing two servers.
        System.clearProperty(ServerUrls.SERVER_URLS_PROPERTY)
        host.close()
    }

    @Test
    fun endpointChosenInTheDialogIsSavedAndAsked() {
        // Without endpointUrl the launcher asks instead of reusing a saved one; commit, unlike
        // apply, writes before the launcher reads.
        host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
            .edit().remove("endpointUrl").commit()
        // Comma-separated list: index 0 is localhost:1, index 1 the stub server.
        System.setProperty(ServerUrls.SERVER_URLS_PROPERTY, "http://localhost:1,${host.base}")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(host.app, LauncherActivity::class.java)
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
        // A lambda, so the latest dialog is looked up afresh on each call.
        val dialog = { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(host.await { dialog()?.isShowing == true })
        // The false skips the selection animation.
        dialog()!!.findViewById<Spinner>(cz.pelvalin.fortuna.ro.R.id.spinner_url)!!.setSelection(1, false) // the second server
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The recorded requests serve as the failure message if the main screen never starts.
        assertNotNull(host.server.requests().toString(), host.awaitStarted(MultiNavigationActivity::class.java))
        // The saved endpoint wraps the chosen base URL in NewApi.
        assertEquals(ApiEndpoint.NewApi(host.base), GlobalContext.get().get<PersistentData>().getEndpoint())
        val asked = host.server.requests().map { it.path }
        assertTrue(asked.toString(), asked.any { it.contains("app/configuration") })
    }
}
