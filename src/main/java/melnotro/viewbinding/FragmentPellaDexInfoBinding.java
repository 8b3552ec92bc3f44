package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_pella_dex_info.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentPellaDexInfoBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView buttonNextStep;
    public final TextView messageSuccess;
    public final TextView messageWarning;
    public final TextView messageError;
    public final TextView textTitle;
    public final TextView textItemFirst;
    public final TextView textItemSecond;
    public final TextView textItemThird;
    public final TextView textMessageWarning;
    public final TextView textMessageSuccess;
    public final TextView textMessageError;

    private FragmentPellaDexInfoBinding(FrameLayout rootView, TextView buttonNextStep, TextView messageSuccess, TextView messageWarning, TextView messageError, TextView textTitle, TextView textItemFirst, TextView textItemSecond, TextView textItemThird, TextView textMessageWarning, TextView textMessageSuccess, TextView textMessageError) {
        this.rootView = rootView;
        this.buttonNextStep = buttonNextStep;
        this.messageSuccess = messageSuccess;
        this.messageWarning = messageWarning;
        this.messageError = messageError;
        this.textTitle = textTitle;
        this.textItemFirst = textItemFirst;
        this.textItemSecond = textItemSecond;
        this.textItemThird = textItemThird;
        this.textMessageWarning = textMessageWarning;
        this.textMessageSuccess = textMessageSuccess;
        this.textMessageError = textMessageError;
    }

    @Override
    public FrameLayout getRoot() {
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
            id = R.id.button_next_step;
            TextView buttonNextStep = ViewBindings.findChildViewById(rootView, id);
            if (buttonNextStep == null) {
                break missingId;
            }
            id = R.id.message_success;
            TextView messageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (messageSuccess == null) {
                break missingId;
            }
            id = R.id.message_warning;
            TextView messageWarning = ViewBindings.findChildViewById(rootView, id);
            if (messageWarning == null) {
                break missingId;
            }
            id = R.id.message_error;
            TextView messageError = ViewBindings.findChildViewById(rootView, id);
            if (messageError == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_item_first;
            TextView textItemFirst = ViewBindings.findChildViewById(rootView, id);
            if (textItemFirst == null) {
                break missingId;
            }
            id = R.id.text_item_second;
            TextView textItemSecond = ViewBindings.findChildViewById(rootView, id);
            if (textItemSecond == null) {
                break missingId;
            }
            id = R.id.text_item_third;
            TextView textItemThird = ViewBindings.findChildViewById(rootView, id);
            if (textItemThird == null) {
                break missingId;
            }
            id = R.id.text_message_warning;
            TextView textMessageWarning = ViewBindings.findChildViewById(rootView, id);
            if (textMessageWarning == null) {
                break missingId;
            }
            id = R.id.text_message_success;
            TextView textMessageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (textMessageSuccess == null) {
                break missingId;
            }
            id = R.id.text_message_error;
            TextView textMessageError = ViewBindings.findChildViewById(rootView, id);
            if (textMessageError == null) {
                break missingId;
            }
            return new FragmentPellaDexInfoBinding((FrameLayout) rootView, buttonNextStep, messageSuccess, messageWarning, messageError, textTitle, textItemFirst, textItemSecond, textItemThird, textMessageWarning, textMessageSuccess, textMessageError);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
