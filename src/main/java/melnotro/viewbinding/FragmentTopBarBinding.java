package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_top_bar, as the view-binding generator writes it (only the views the code uses:
 * VerifyBankAccountBinding binds it as a nested binding and reads none of its children).
 */
public final class FragmentTopBarBinding implements ViewBinding {

    private final LinearLayout rootView;

    private FragmentTopBarBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTopBarBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentTopBarBinding((LinearLayout) rootView);
    }
}
