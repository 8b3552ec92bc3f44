/*
 * Binds the drawer_menu_item merge layout, whose children go straight into a caller-supplied
 * parent. inflate adds those children to the parent and then binds against the parent itself. bind
 * finds the arrow image, icon image and title text under that root and keeps them with it. No
 * parent-less inflate overload exists, because the root has to be the parent.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout drawer_menu_item, a merge layout: it is inflated into its parent, which is the root.
 */
public final class DrawerMenuItemBinding implements ViewBinding {

    /**
     * Typed View, not a specific layout class, because the root is whatever parent the caller
     * supplied. No cast is made.
     */
    private final View rootView;

    public final ImageView imageViewArrow;
    public final ImageView imageViewIcon;
    public final TextView textViewTitle;

    private DrawerMenuItemBinding(View rootView, ImageView imageViewArrow, ImageView imageViewIcon, TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewArrow = imageViewArrow;
        this.imageViewIcon = imageViewIcon;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DrawerMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails fast with a clear message before inflating, since a merge layout cannot be
        // inflated without a parent to receive its children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the children to the non-null parent.
        inflater.inflate(R.layout.drawer_menu_item, parent);
        // bind searches the whole parent. If this layout is inflated twice into the same parent,
        // the lookups return the first copy's views, because ViewBindings.findChildViewById
        // returns the first match in child order.
        return bind(parent);
    }

    /**
     * Can also be called on any existing parent that already contains these three views.
     */
    public static DrawerMenuItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageView_arrow;
            ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrow == null) {
                break missingId;
            }
            id = R.id.imageView_icon;
            ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }
            id = R.id.textView_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            // The root is stored as given, so getRoot returns the caller's parent.
            return new DrawerMenuItemBinding(rootView, imageViewArrow, imageViewIcon, textViewTitle);
        }
        // Names the first of imageView_arrow, imageView_icon and textView_title that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
