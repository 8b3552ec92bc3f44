package cz.pelvalin.fortuna.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import fortuna.core.log.FortunaLogger

/**
 * A fragment whose view is a view binding made by [bindingInflater] (built from
 * ViewBindingFragment.java, whose getBindingInflater Kotlin subclasses can't override with their
 * bindingInflater property).
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    /** Set in onCreateView and cleared in onDestroyView. */
    private var currentBinding: VB? = null

    /**
     * Throws outside the view lifecycle. Use bindingOrNull in callbacks that can run after
     * onDestroyView.
     */
    val binding: VB
        get() = requireNotNull(currentBinding)

    val bindingOrNull: VB?
        get() = currentBinding

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FortunaLogger.logDebug("I am fragment named " + javaClass.simpleName)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val created = bindingInflater(inflater, container, false)
        currentBinding = created
        return created.root
    }

    override fun onDestroyView() {
        // Dropped so that the fragment, which can outlive its view, does not keep the old view
        // hierarchy alive.
        super.onDestroyView()
        currentBinding = null
    }
}
