/*
 * Base class for form fragments that run inside a parent fragment. The parent must implement
 * MessageCallback. On start, the fragment tells the parent to clear via onCleared. On destroy, it
 * sets the activity toolbar's search visibility from whether the parent can still navigate back.
 */
package cz.pelvalin.fortuna.fragments.webview

import androidx.viewbinding.ViewBinding
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import app.callbacks.MessageCallback as NativeFormListener
import app.callbacks.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class NativeFormFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    protected val userViewModel: UserViewModel by viewModel()

    override fun onDestroy() {
        super.onDestroy()
        (activity as? ToolbarController) ?.apply {
            // A WebViewFragment parent counts if it can go back in either its fragment stack or
            // its web view. A NavigationFragment parent uses its own canGoBack(). Any other parent
            // gives false.
            val enabled = when (val parent = parentFragment) {
                is WebViewFragment -> parent.canGoBack() || parent.canGoBackInWebView()
                else -> (parentFragment as? NavigationFragment)?.canGoBack() == true
            }
            this.setSearchVisible(enabled)
        }
    }

    override fun onStart() {
        super.onStart()
        getNativeFormListener().onCleared()
    }

    /**
     * Both properties below go through this cast. It throws if parentFragment is null or does not
     * implement MessageCallback.
     */
    @JvmName("nativeFormListenerOf") // the property nativeFormListener has the getter name
    protected fun getNativeFormListener(): NativeFormListener = parentFragment as NativeFormListener

    /** The hosting form (NativeFormWebViewFragment), told of the keys and values and the request codes. */
    val navigationListener: NativeFormListener get() = getNativeFormListener()
    val nativeFormListener: NativeFormListener get() = getNativeFormListener()
}
