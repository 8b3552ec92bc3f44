/*
 * Turns the placeholder_favourite layout into a binding that holds its LinearLayout root, one
 * ImageView and two TextViews. inflate creates the view tree and hands its root to bind. bind
 * finds the three children in turn and then either builds the binding or throws, so a caller gets
 * either a full binding or an exception.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.pelvalin.fortuna.ro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaceholderFavouriteBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView placeholderFontIcon;
    public final TextView placeholderSubtext;
    public final TextView placeholderText;

    public PlaceholderFavouriteBinding(LinearLayout rootView, ImageView placeholderFontIcon, TextView placeholderSubtext, TextView placeholderText) {
        this.rootView = rootView;
        this.placeholderFontIcon = placeholderFontIcon;
        this.placeholderSubtext = placeholderSubtext;
        this.placeholderText = placeholderText;
    }

    /**
     * Lookups stop at the first missing child, so once one fails the later IDs are never checked.
     * rootView must be a LinearLayout, otherwise the cast in the return throws ClassCastException.
     */
    public static PlaceholderFavouriteBinding bind(View rootView) {
        // id always holds the ID of the current lookup, so the message names the view that was
        // absent.
        int id = R.id.placeholder_font_icon;
        ImageView placeholderFontIcon = ViewBindings.findChildViewById(rootView, R.id.placeholder_font_icon);
        if (placeholderFontIcon != null) {
            id = R.id.placeholder_subtext;
            TextView placeholderSubtext = ViewBindings.findChildViewById(rootView, R.id.placeholder_subtext);
            if (placeholderSubtext != null) {
                id = R.id.placeholder_text;
                TextView placeholderText = ViewBindings.findChildViewById(rootView, R.id.placeholder_text);
                if (placeholderText != null) {
                    return new PlaceholderFavouriteBinding((LinearLayout) rootView, placeholderFontIcon, placeholderSubtext, placeholderText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PlaceholderFavouriteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new layout root rather than
        // the parent, and bind needs that root. The root is then added to viewGroup by hand, and
        // only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.placeholder_favourite, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
