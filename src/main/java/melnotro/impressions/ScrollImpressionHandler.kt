package melnotro.impressions

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import cz.pelvalin.fortuna.widgets.VerticalNestedScrollView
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
        // the home page's scroll view takes listeners only through addScrollListener (its setter throws)
        if (scrollView is VerticalNestedScrollView) scrollView.addScrollListener(listener)
        else scrollView?.setOnScrollChangeListener(listener)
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

    private val listener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        scrolled = true
        check()
    }

    fun release() {
        (scrollView as? VerticalNestedScrollView)?.removeScrollListener(listener)
            ?: scrollView?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        scrollView = null
        items = emptyList()
        deferred = emptyList()
    }
}
