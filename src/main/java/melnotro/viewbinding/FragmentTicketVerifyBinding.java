package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_ticket_verify.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentTicketVerifyBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final Button submitButton;
    public final TextView numberInput;
    public final TextView codeInput;

    private FragmentTicketVerifyBinding(FrameLayout rootView, Button submitButton, TextView numberInput, TextView codeInput) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.numberInput = numberInput;
        this.codeInput = codeInput;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ticket_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketVerifyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.number_input;
            TextView numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) {
                break missingId;
            }
            id = R.id.code_input;
            TextView codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            return new FragmentTicketVerifyBinding((FrameLayout) rootView, submitButton, numberInput, codeInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
