/*
 * Checks the native document uploader inside the account's web form. Each test first runs
 * openUploader, which starts the app, logs in and opens form "6". It then feeds the form's web
 * view client the configured documents-verification url, and waits until the form has a child
 * fragment tagged "webview-document-uploader". File picks are then simulated: a label's click
 * starts an activity for result, and the test answers it with the URI of a file it wrote to the
 * cache directory. find looks through nested child fragment managers, retrying until a fragment
 * matches or the wait ends.
 */
package cz.pelvalin.fortuna.fragments.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.cms.chat.ConfigUrlsKt
import app.cms.chat.ConfigurationHolder
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import cz.pelvalin.fortuna.fragments.openedSingle
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import start.AppHost
import start.ServicesHost
import start.freshProcess

/**
 * The account's web form ("6") goes to the documents-verification page: the uploader shows natively; three
 * picked photos (id card front and rear, health insurance card) come back through the activity result and are sent.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DocumentUploaderFragmentTest {
    /**
     * JUnit makes a new instance per test, so each test builds its own host after freshProcess()
     * and closes it in close.
     */
    private val host = freshProcess().let { AppHost(ServicesHost.DATA) }

    @After
    fun close() = host.close()

    @Test
    fun verifyPageOpensUploaderAndSendsPickedDocuments() {
        val (single, root) = openUploader()
        // Each triple is the label to click, the slot layout that must become visible once the
        // pick is accepted, and the file to pick.
        listOf(Triple(R.id.firstFrontLabel, R.id.firstFrontLayout, "front.jpg"), Triple(R.id.firstRearLabel, R.id.firstRearLayout, "rear.jpg"),
            Triple(R.id.secondFrontLabel, R.id.secondFrontLayout, "card.pdf")).forEach { (label, slot, name) ->
            assertTrue(root.findViewById<View>(label).performClick())
            // nextStartedActivityForResult takes the chooser off the started list, so each pass
            // sees only the chooser its own click started.
            val chooser = checkNotNull(shadowOf(single).nextStartedActivityForResult) { "no file chooser for $name" }
            val file = File(host.app.cacheDir, name).apply { writeText("scan") }
            // Delivers RESULT_OK with the file's URI to the pending request, as if the chooser had
            // returned it.
            shadowOf(single).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            assertTrue(name, host.await(60000) { root.findViewById<View>(slot).visibility == View.VISIBLE })
        }
        val upload = root.findViewById<View>(R.id.uploadButton)
        assertTrue(host.await(60000) { upload.visibility == View.VISIBLE })
        upload.performClick()
        assertTrue(host.server.requests().toString(), host.await(60000) {
            // The body holding HEALTH_INSURANCE_CARD shows that the third pick, the one from
            // secondFrontLabel, went out with the upload.
            host.server.requests().any { it.method == "POST" && it.path.startsWith("/verify/documents/send") && "HEALTH_INSURANCE_CARD" in it.body.orEmpty() }
        })
    }

    /** A picked file of a type the form refuses is not kept: the upload button stays hidden. */
    @Test
    fun refusedFileIsNotOfferedForUpload() {
        val (single, root) = openUploader()
        // The toast count is taken before the picks, so the later check counts only toasts shown
        // by these picks.
        val toasts = ShadowToast.shownToastCount()
        listOf(R.id.firstFrontLabel to "front.jpg", R.id.firstRearLabel to "rear.jpg", R.id.secondFrontLabel to "notes.txt").forEach { (label, name) ->
            assertTrue(root.findViewById<View>(label).performClick())
            val chooser = checkNotNull(shadowOf(single).nextStartedActivityForResult) { "no file chooser for $name" }
            val file = File(host.app.cacheDir, name).apply { writeText("scan") }
            shadowOf(single).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // The txt pick raises a toast. The two jpg picks before it are kept, so the rear slot
        // shows while the second slot and the upload button stay hidden.
        assertTrue(host.await(60000) { ShadowToast.shownToastCount() > toasts })
        assertTrue(root.findViewById<View>(R.id.firstRearLayout).visibility == View.VISIBLE)
        assertFalse(root.findViewById<View>(R.id.secondFrontLayout).visibility == View.VISIBLE)
        assertFalse(root.findViewById<View>(R.id.uploadButton).visibility == View.VISIBLE)
    }

    /** Closing the uploader before the web view holds a page (its page sent it straight to the form) loads the form's own page. */
    @Test
    fun closingUploaderWithNoPageLoadsFormPage() {
        val (_, root) = openUploader()
        val form = FragmentManager.findFragment<NativeFormWebViewFragment>(root)
        // With originalUrl null, the shadow's getUrl() returns null, as when no page has been
        // committed.
        ReflectionHelpers.setField(shadowOf(form.webView), "originalUrl", null) // no page committed yet: getUrl() is null
        assertTrue(form.childFragmentManager.findFragmentByTag("webview-document-uploader")!!.requireView().findViewById<View>(R.id.close_button).performClick())
        // Passes only if closing reloads a page whose url begins with the form's own url.
        assertTrue(form.webView.url.orEmpty(), form.webView.url.orEmpty().startsWith(form.url!!))
    }

    /** Logs in and opens the account's web form on the documents-verification url, up to the native uploader. */
    private fun openUploader(): Pair<SingleNavigationActivity, View> {
        val main = ServicesHost.start(host)
        ServicesHost.logIn(host)
        Navigation.openWebView(main, NativeFormWebViewFragment.createArguments("6"))
        val single = openedSingle(host, "web form")
        shadowOf(host.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
        val form = checkNotNull(find(single) { it is NativeFormWebViewFragment }) as NativeFormWebViewFragment
        // the page goes to the configured documents-verification url
        val url = Uri.parse(ConfigUrlsKt.getWebViewUrl(ConfigurationHolder.configuration!!, "documentsVerify"))
        // Calls the client directly with a main-frame, gesture, non-redirect GET for the url,
        // standing in for a navigation the page would start.
        shadowOf(form.webView).webViewClient.shouldOverrideUrlLoading(form.webView, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(host.await(60000) { form.childFragmentManager.findFragmentByTag("webview-document-uploader")?.view != null })
        // Returns the form's root view, which also holds the uploader's views because the uploader
        // is a child fragment.
        return single to form.requireView()
    }

    private fun find(activity: FragmentActivity, match: (Fragment) -> Boolean): Fragment? {
        // Depth-first: each fragment is tested before its children, and the first match in list
        // order wins.
        fun walk(list: List<Fragment>): Fragment? = list.firstNotNullOfOrNull { if (match(it)) it else walk(it.childFragmentManager.fragments) }
        var found: Fragment? = null
        // The await result is ignored. On timeout found stays null, and checkNotNull in
        // openUploader fails the test.
        host.await(60000) { found = walk(activity.supportFragmentManager.fragments); found != null }
        return found
    }
}
