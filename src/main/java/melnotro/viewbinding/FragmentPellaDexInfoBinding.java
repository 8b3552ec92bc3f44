package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_pella_dex_info, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentPellaDexInfoBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button buttonNextStep;
    public final View messageWarning;
    public final TextView textItemSecond;
    public final TextView textItemThird;
    public final TextView textMessageError;
    public final TextView textMessageSuccess;
    public final TextView textTitle;

    private FragmentPellaDexInfoBinding(LinearLayout rootView, Button buttonNextStep, View messageWarning, TextView textItemSecond, TextView textItemThird, TextView textMessageError, TextView textMessageSuccess, TextView textTitle) {
        this.rootView = rootView;
        this.buttonNextStep = buttonNextStep;
        this.messageWarning = messageWarning;
        this.textItemSecond = textItemSecond;
        this.textItemThird = textItemThird;
        this.textMessageError = textMessageError;
        this.textMessageSuccess = textMessageSuccess;
        this.textTitle = textTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPellaDexInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPellaDexInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pella_dex_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPellaDexInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonNextStep;
            Button buttonNextStep = ViewBindings.findChildViewById(rootView, id);
            if (buttonNextStep == null) {
                break missingId;
            }
            id = R.id.messageWarning;
            View messageWarning = ViewBindings.findChildViewById(rootView, id);
            if (messageWarning == null) {
                break missingId;
            }
            id = R.id.textItemSecond;
            TextView textItemSecond = ViewBindings.findChildViewById(rootView, id);
            if (textItemSecond == null) {
                break missingId;
            }
            id = R.id.textItemThird;
            TextView textItemThird = ViewBindings.findChildViewById(rootView, id);
            if (textItemThird == null) {
                break missingId;
            }
            id = R.id.textMessageError;
            TextView textMessageError = ViewBindings.findChildViewById(rootView, id);
            if (textMessageError == null) {
                break missingId;
            }
            id = R.id.textMessageSuccess;
            TextView textMessageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (textMessageSuccess == null) {
                break missingId;
            }
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            return new FragmentPellaDexInfoBinding((LinearLayout) rootView, buttonNextStep, messageWarning, textItemSecond, textItemThird, textMessageError, textMessageSuccess, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
