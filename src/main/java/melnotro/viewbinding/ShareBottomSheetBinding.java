package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/share_bottom_sheet.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ShareBottomSheetBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final GridView appGrid;
    public final GridView forumGrid;
    public final TextView title;

    private ShareBottomSheetBinding(FrameLayout rootView, GridView appGrid, GridView forumGrid, TextView title) {
        this.rootView = rootView;
        this.appGrid = appGrid;
        this.forumGrid = forumGrid;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ShareBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.app_grid;
            GridView appGrid = ViewBindings.findChildViewById(rootView, id);
            if (appGrid == null) {
                break missingId;
            }
            id = R.id.forum_grid;
            GridView forumGrid = ViewBindings.findChildViewById(rootView, id);
            if (forumGrid == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ShareBottomSheetBinding((FrameLayout) rootView, appGrid, forumGrid, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
