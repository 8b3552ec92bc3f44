package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/share_bottom_sheet.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ShareBottomSheetBinding implements ViewBinding {

    private final FrameLayout rootView;

    private ShareBottomSheetBinding(FrameLayout rootView) {
        this.rootView = rootView;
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
        return new ShareBottomSheetBinding((FrameLayout) rootView);
    }
}
