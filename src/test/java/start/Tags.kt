package start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Compose nodes by test tag (the app's TestingTagsEnum), for controls that show no text. */
object Tags {
    /** The Compose roots in [view]'s tree (shown or not), for finding nodes that show no text or tag. */
    fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks the first shown Compose node tagged [tag] (or its nearest clickable parent). */
    fun click(view: View, tag: String): Boolean {
        if (!view.isShown) return false
        if (view is ViewRootForTest && click(view.semanticsOwner.unmergedRootSemanticsNode, tag)) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (click(view.getChildAt(i), tag)) return true
        return false
    }

    private fun click(node: SemanticsNode, tag: String): Boolean {
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) {
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            return n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
        }
        return node.children.any { click(it, tag) }
    }

    /**
     * Measures, lays out and draws [activity]'s window by hand. Under Robolectric's legacy graphics a vector
     * painter's cache bitmap is null (Bitmap.createBitmap), so a frame that draws one ends before the lazy lists
     * beneath it are placed; this pass places them (its draw failure is ignored).
     */
    fun layout(activity: android.app.Activity) {
        val d = activity.window.decorView
        val w = d.resources.displayMetrics.widthPixels
        val h = d.resources.displayMetrics.heightPixels
        try {
            d.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            d.layout(0, 0, w, h)
            d.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)))
        } catch (e: NullPointerException) {
            // the vector painter's null bitmap
        }
    }
}
