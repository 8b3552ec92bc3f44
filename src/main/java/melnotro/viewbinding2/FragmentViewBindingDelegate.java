/*
 * Adapts LifecycleViewBindingDelegate to fragments. Binding is allowed once the given state is at
 * least CREATED, and the base class is given the fragment's view lifecycle owner rather than the
 * fragment itself.
 */
package melnotro.viewbinding2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import fortuna.core.ui.viewbinding.LifecycleViewBindingDelegate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentViewBindingDelegate<F extends Fragment, B extends androidx.viewbinding.ViewBinding> extends LifecycleViewBindingDelegate<F, B> {
    public FragmentViewBindingDelegate(Function1<? super F, ? extends B> binder) {
        super(binder);
        // The null check can only follow super(binder), since Java requires the superclass call
        // first.
        Intrinsics.checkNotNullParameter(binder, "binder");
    }

    @Override // fortuna.core.ui.viewbinding.LifecycleViewBindingDelegate
    public boolean shouldBind(F fragment, Lifecycle.State state) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(state, "state");
        // isAtLeast(CREATED) is true for CREATED, STARTED and RESUMED, and false for INITIALIZED
        // and DESTROYED.
        return state.isAtLeast(Lifecycle.State.CREATED);
    }

    @Override // fortuna.core.ui.viewbinding.LifecycleViewBindingDelegate
    public LifecycleOwner getLifecycleOwner(F fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must only be called while the view exists.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }
}
