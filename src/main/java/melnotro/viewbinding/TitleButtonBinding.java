/*
 * Binds the title-button layout: a badge, a view named hiddenView, a title text and an arrow
 * image. inflate builds R.layout.title_button and passes the root to bind. bind looks the four
 * views up by ID and passes them to the private constructor in the order badgeView, hiddenView,
 * titleView, arrowView. That order differs from the order in which the fields are declared. A
 * missing view makes bind throw with that view's resource name.
 */
package melnotro.viewbinding;

import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout title_button, as the view-binding generator writes it (only the views the code uses).
 */
public final class TitleButtonBinding implements ViewBinding {

    /**
     * Root that getRoot returns. bind casts it to LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView arrowView;

    public final TextView titleView;

    public final View hiddenView;

    public final TextView badgeView;

    /**
     * The parameters follow bind's lookup order, not the field order. Each assignment goes by
     * name, so the views land in the right fields. Any new caller must still pass badgeView,
     * hiddenView, titleView, arrowView in this order.
     */
    private TitleButtonBinding(LinearLayout rootView, TextView badgeView, View hiddenView, TextView titleView, ImageView arrowView) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.titleView = titleView;
        this.hiddenView = hiddenView;
        this.badgeView = badgeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TitleButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params to the inflater, and attaching is left to addView.
     * attachToParent set to true with a null parent fails on addView.
     */
    public static TitleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks badgeView, hiddenView, titleView and arrowView in that order. hiddenView is found as
     * a plain View, so any view class with that ID passes. The other three must be TextView or
     * ImageView.
     */
    public static TitleButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.badgeView;
            TextView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }
            id = R.id.hiddenView;
            View hiddenView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.arrowView;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }
            // Runs only after all four lookups have succeeded.
            return new TitleButtonBinding((LinearLayout) rootView, badgeView, hiddenView, titleView, arrowView);
        }
        // id holds the first ID that was not found, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
