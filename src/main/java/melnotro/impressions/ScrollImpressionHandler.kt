package melnotro.impressions

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import cz.pelvalin.fortuna.utils.analytics.Analytics

/**
 * Reports a section of a scrolling screen once, with its event name, the first time it shows on
 * the screen. The deferred items are reported only after the user has scrolled.
 */
class ScrollImpressionHandler {

    /** A section and the event that reports it. */
    data class Item(val view: View?, val event: String)

    private var scrollView: NestedScrollView? = null
    private var items: List<Item> = emptyList()
    private var deferred: List<Item> = emptyList()
    private val reported = mutableSetOf<String>()
    private var scrolled = false

    fun attach(scrollView: NestedScrollView?, items: List<Item?>, deferred: List<Item?>) {
        this.scrollView = scrollView
        this.items = items.filterNotNull()
        this.deferred = deferred.filterNotNull()
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            scrolled = true
            check()
        })
        scrollView?.post { check() }
    }

    /** Checks again after a section's content or visibility changed. */
    fun onContentChanged() {
        scrollView?.post { check() }
    }

    /** The name the home page's list observers use for onContentChanged. */
    fun scheduleCheck() = onContentChanged()

    private fun check() {
        val parent = scrollView ?: return
        val bounds = Rect()
        parent.getHitRect(bounds)
        val candidates = if (scrolled) items + deferred else items
        for (item in candidates) {
            val view = item.view ?: continue
            if (item.event !in reported && view.visibility == View.VISIBLE && view.getLocalVisibleRect(bounds)) {
                reported.add(item.event)
                Analytics.trackEvent(item.event)
            }
        }
    }

    fun release() {
        scrollView?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        scrollView = null
        items = emptyList()
        deferred = emptyList()
    }
}
