package start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest

/**
 * Runs the main looper until [text] is among the texts shown under [root]. Robolectric draws nothing, and Compose
 * lays out a lazy list's new items on draw: each round measures and lays out the Compose roots as ui-test does.
 */
fun AppHost.shows(root: View, text: String, wait: Long = 10000): Boolean = await(wait) { text in shown(root) }

/** The texts shown under [view], after a layout pass of its Compose roots (as ui-test does before it reads them). */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
fun shown(view: View): List<String> {
    fun layout(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }
    layout(view)
    return AppHost.texts(view)
}
