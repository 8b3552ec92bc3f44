package cz.pelvalin.fortuna.fragments.prematch

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import fortuna.core.test.TestingTagsEnum
import melnotro.branchoffice2.EventStartDao
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.Tags
import start.shows

/**
 * Match-start reminders: the prematch detail's bell, shown for a match that starts later, keeps the match's
 * start (plus the seven days it is kept for) in the event-start table; a second tap removes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrematchReminderTest {
    private val host = AppHost("stubs/data/prematch")

    @After
    fun close() = host.close()

    @Test
    fun bellKeepsAndReleasesMatchStart() {
        val main = openMatch(host)
        val root = main.window.decorView
        assertTrue(host.shows(root, "Result", 60000))
        val starts = GlobalContext.get().get<EventStartDao>()
        fun kept() = starts.getOlderThan(Long.MAX_VALUE).map { it.id to it.timestamp }

        assertTrue(host.await(60000) { bell(root)?.invoke() == true })
        // 2030-05-01T18:00Z and seven days
        assertTrue(kept().toString(), host.await(60000) { kept() == listOf("MAT100" to 1903888800000L + 604800000L) })
        // the bell shows subscribed, with its toast
        assertTrue(host.await(60000) { ShadowToast.getTextOfLatestToast() == "prematch.subscribe.match.start" })

        assertTrue(bell(root)!!.invoke())
        assertTrue(host.await(60000) { kept().isEmpty() })
    }

    /** The bell's click: the clickable, untagged node in the row of the detail's tabs (an icon: no text to tap it by). */
    private fun bell(screen: View): (() -> Boolean)? {
        val clickable = Tags.roots(screen).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.filter { SemanticsActions.OnClick in it.config }
        val tab = clickable.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == TestingTagsEnum.PrematchDetailTab.text } ?: return null
        return clickable.firstOrNull { SemanticsProperties.TestTag !in it.config && it.boundsInRoot.top == tab.boundsInRoot.top }
            ?.config?.get(SemanticsActions.OnClick)?.action
    }
}
