package melnotro.viewbinding2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import fortuna.core.ui.viewbinding.LifecycleViewBindingDelegate;

import melnotro.lz.l;
import melnotro.mz.m;
import melnotro.z4.o;

/**
 * Ties the binding to the fragment's view lifecycle rather than the fragment's own.
 */
public final class FragmentViewBindingDelegate<F extends Fragment, B extends melnotro.a6.a_2> extends LifecycleViewBindingDelegate<F, B> {
    public FragmentViewBindingDelegate(l<? super F, ? extends B> function1) {
        m.l(function1, "binder");
        super(function1);
    }

    @Override // fortuna.core.ui.viewbinding.LifecycleViewBindingDelegate
    public boolean shouldBind(F f, Lifecycle.State state) {
        m.l(f, "<this>");
        m.l(state, "state");
        // Binding is allowed from CREATED on; INITIALIZED and DESTROYED return false.
        return state.isAtLeast(Lifecycle.State.CREATED);
    }

    @Override // fortuna.core.ui.viewbinding.LifecycleViewBindingDelegate
    public o getLifecycleOwner(F f) {
        m.l(f, "<this>");
        // getViewLifecycleOwner throws while the fragment has no view, so call it only once the
        // view exists.
        o viewLifecycleOwner = f.getViewLifecycleOwner();
        m.k(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }
}
