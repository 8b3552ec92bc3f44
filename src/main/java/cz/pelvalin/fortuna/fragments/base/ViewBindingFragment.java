/*
 * Creates the view through a subclass-supplied binding inflater and keeps the binding only while
 * the view exists. The binding is set in onCreateView and set back to null in onDestroyView.
 * Outside that window getBinding throws, and getBindingOrNull gives null instead.
 */
package cz.pelvalin.fortuna.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import fortuna.core.log.FortunaLogger;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Deprecated(message = "Deprecated.")
public abstract class ViewBindingFragment<VB extends androidx.viewbinding.ViewBinding> extends Fragment {

    public VB binding;

    /**
     * Reads the field once into a local and returns that same value after the null check.
     */
    public final VB getBinding() {
        VB binding = this.binding;
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return binding;
    }

    public final VB getBindingOrNull() {
        return binding;
    }

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> getBindingInflater();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        melnotro.mu.a_2.a_3.a(FortunaLogger.INSTANCE, "I am fragment named " + getClass().getSimpleName(), null, 2, null);
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = getBindingInflater().invoke(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after super lets the destroyed view hierarchy be collected even
        // though the fragment instance lives on.
        binding = null;
    }
}
