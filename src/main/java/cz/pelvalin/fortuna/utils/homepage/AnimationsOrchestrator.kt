package cz.pelvalin.fortuna.utils.homepage

import android.view.View
import cz.pelvalin.fortuna.widgets.VerticalNestedScrollView

/**
 * Fades the home page's sections in, one after the other in the order setViews gives, the first
 * time each is shown. A section that is hidden waits until it is shown; the sections already shown
 * keep their place.
 */
class AnimationsOrchestrator {

    private var views: List<View> = emptyList()
    private val shown = mutableSetOf<View>()
    private var scrollView: VerticalNestedScrollView? = null

    /** The sections in the order they animate in. */
    fun setViews(views: List<View>) {
        this.views = views
        views.forEach { if (it !in shown) it.alpha = 0f }
    }

    fun attachScrollView(scrollView: VerticalNestedScrollView?) {
        this.scrollView = scrollView
    }

    /** Starts the fade of every section that has become visible since the last call. */
    fun onContentChanged() {
        var delay = 0L
        for (view in views) {
            if (view.visibility == View.VISIBLE && shown.add(view)) {
                view.animate().alpha(1f).setStartDelay(delay).setDuration(FADE_MILLIS).start()
                delay += STEP_MILLIS
            }
        }
    }

    /** The name the home page's list observers use for onContentChanged. */
    fun restartTimer() = onContentChanged()

    /** Lets go of the sections and the scroll view when the view is destroyed. */
    fun release() {
        views.forEach { it.animate().cancel() }
        views = emptyList()
        shown.clear()
        scrollView = null
    }

    private companion object {
        const val FADE_MILLIS = 300L
        const val STEP_MILLIS = 100L
    }
}
