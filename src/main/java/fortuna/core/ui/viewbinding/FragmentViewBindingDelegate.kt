package fortuna.core.ui.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import melnotro.viewbinding2.FragmentViewBindingDelegate
import melnotro.viewbinding2.ValueBinding

// The binding is always created from the receiving fragment's view.
fun <F : Fragment, B : ViewBinding> F.viewBinding(
    binder: (view: View) -> B
): ValueBinding<F, B> = FragmentViewBindingDelegate<F, B> {
    // requireView throws IllegalStateException if the binding is read before the fragment's view
    // exists or after it is destroyed.
    binder(requireView())
}
