/*
 * Binds the share_bottom_sheet layout: a LinearLayout root with two GridViews, appGrid and
 * forumGrid, and a title text view. bind finds the three in that order and builds the holder only
 * if all exist. The inflate overloads create the tree and pass it to bind.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.GridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout share_bottom_sheet, as the view-binding generator writes it (only the views the code uses).
 */
public final class ShareBottomSheetBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed as GridView, so GridView's adapter and item-click methods are usable on these fields
     * without a cast.
     */
    public final GridView appGrid;
    public final GridView forumGrid;
    public final TextView title;

    private ShareBottomSheetBinding(LinearLayout rootView, GridView appGrid, GridView forumGrid, TextView title) {
        this.rootView = rootView;
        this.appGrid = appGrid;
        this.forumGrid = forumGrid;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShareBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, this throws NullPointerException at addView
     * after the tree has been inflated.
     */
    public static ShareBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if appGrid exists but forumGrid does not, id is R.id.forumGrid at the break, and
     * title is never looked up.
     */
    public static ShareBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.appGrid;
            GridView appGrid = ViewBindings.findChildViewById(rootView, id);
            if (appGrid == null) {
                break missingId;
            }
            id = R.id.forumGrid;
            GridView forumGrid = ViewBindings.findChildViewById(rootView, id);
            if (forumGrid == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root cast needs a LinearLayout. The three children are passed in the same order
            // as the fields.
            return new ShareBottomSheetBinding((LinearLayout) rootView, appGrid, forumGrid, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
