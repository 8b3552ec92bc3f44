/*
 * Binds fragment_jalvedor_enhancement_detail under a LinearLayout root, exposing eight views: two
 * buttons, a progress bar, an image and four text views. bind looks up each id in turn and jumps
 * to a NullPointerException that names the first id it cannot find. Only when all eight are
 * present does it call the private constructor, so a built instance never holds a null field. The
 * binding only hands out references; click handling, text and visibility are set by whoever uses
 * it.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_jalvedor_enhancement_detail, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentJalvedorEnhancementDetailBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Both buttons are required; a layout that shows only one of them fails in bind.
     */
    public final Button buttonEnhancementActivate;
    public final Button buttonEnhancementDeny;
    public final TextView description;
    public final ImageView imageView;
    public final TextView name;
    /**
     * Kept separately from the buttons, so users can show or hide it on its own.
     */
    public final ProgressBar progressBarActivation;
    public final TextView termsAndConditions;
    public final TextView termsLabel;

    /**
     * Private, so bind is the only way to build an instance, and only once every lookup has
     * succeeded.
     */
    private FragmentJalvedorEnhancementDetailBinding(LinearLayout rootView, Button buttonEnhancementActivate, Button buttonEnhancementDeny, TextView description, ImageView imageView, TextView name, ProgressBar progressBarActivation, TextView termsAndConditions, TextView termsLabel) {
        this.rootView = rootView;
        this.buttonEnhancementActivate = buttonEnhancementActivate;
        this.buttonEnhancementDeny = buttonEnhancementDeny;
        this.description = description;
        this.imageView = imageView;
        this.name = name;
        this.progressBarActivation = progressBarActivation;
        this.termsAndConditions = termsAndConditions;
        this.termsLabel = termsLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentJalvedorEnhancementDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentJalvedorEnhancementDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation but is attached afterwards, so bind
        // always searches the layout's own root; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_jalvedor_enhancement_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJalvedorEnhancementDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonEnhancementActivate;
            // findChildViewById is generic, so assigning its result to Button inserts a cast: a
            // view with this id that is not a Button throws ClassCastException here instead of the
            // missing-view error.
            Button buttonEnhancementActivate = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnhancementActivate == null) {
                break missingId;
            }
            id = R.id.buttonEnhancementDeny;
            Button buttonEnhancementDeny = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnhancementDeny == null) {
                break missingId;
            }
            id = R.id.description;
            // Searched in each child's subtree rather than only among direct children, so a text
            // view nested deeper still counts as present.
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.progressBarActivation;
            ProgressBar progressBarActivation = ViewBindings.findChildViewById(rootView, id);
            if (progressBarActivation == null) {
                break missingId;
            }
            id = R.id.termsAndConditions;
            TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditions == null) {
                break missingId;
            }
            // Last check; reaching the return means all eight ids were found in this order.
            id = R.id.termsLabel;
            TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
            if (termsLabel == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentJalvedorEnhancementDetailBinding((LinearLayout) rootView, buttonEnhancementActivate, buttonEnhancementDeny, description, imageView, name, progressBarActivation, termsAndConditions, termsLabel);
        }
        // For example, if description and termsLabel were both absent, only description is named,
        // because its lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
