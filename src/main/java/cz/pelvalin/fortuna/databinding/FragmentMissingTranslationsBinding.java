/*
 * Wraps the root of fragment_missing_translations together with its single keysText view, giving
 * callers a typed handle for that text. Inflation goes through inflate, which builds the tree and
 * delegates to bind. bind fails fast with a NullPointerException naming the resource if keysText
 * is absent.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_missing_translations, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentMissingTranslationsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView keysText;

    private FragmentMissingTranslationsBinding(LinearLayout rootView, TextView keysText) {
        this.rootView = rootView;
        this.keysText = keysText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMissingTranslationsBinding inflate(LayoutInflater inflater) {
        // Without a parent the inflater has no container to build layout parameters from, so
        // layout parameters declared on the root element are not applied. Use the three-argument
        // form when a container is known.
        return inflate(inflater, null, false);
    }

    public static FragmentMissingTranslationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_missing_translations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMissingTranslationsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.keysText;
            TextView keysText = ViewBindings.findChildViewById(rootView, id);
            if (keysText == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentMissingTranslationsBinding((LinearLayout) rootView, keysText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
