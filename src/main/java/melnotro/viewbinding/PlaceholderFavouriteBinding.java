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

/**
 * Binding for the placeholder_favourite layout, with a LinearLayout root and three required
 * children.
 */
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
     * Lookups run in field order, and the first missing one is reported. A child of a different
     * type throws ClassCastException instead.
     */
    public static PlaceholderFavouriteBinding bind(View view) {
        // i always holds the ID of the current lookup, so the message names the view that was
        // absent.
        int i = R.id.placeholder_font_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.placeholder_font_icon);
        if (imageView != null) {
            i = R.id.placeholder_subtext;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.placeholder_subtext);
            if (textView != null) {
                i = R.id.placeholder_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.placeholder_text);
                if (textView2 != null) {
                    return new PlaceholderFavouriteBinding((LinearLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PlaceholderFavouriteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so bind gets the layout root rather
        // than the parent.
        View inflate = layoutInflater.inflate(R.layout.placeholder_favourite, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
