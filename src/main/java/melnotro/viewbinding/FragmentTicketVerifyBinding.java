/*
 * Wraps an inflated fragment_ticket_verify tree (a LinearLayout root) and exposes five required
 * children: two EditText inputs, an instruction text, a submit button and a scan button. inflate
 * creates the tree and calls bind. bind finds each id in turn and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_ticket_verify, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentTicketVerifyBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final EditText codeInput;
    public final EditText numberInput;
    public final Button submitButton;
    public final TextView instructionText;
    public final Button scanButton;

    /**
     * The fields are assigned in a different order from the parameters. This has no effect, since
     * each final field is set exactly once from its matching parameter.
     */
    private FragmentTicketVerifyBinding(LinearLayout rootView, EditText codeInput, EditText numberInput, Button submitButton, TextView instructionText, Button scanButton) {
        this.instructionText = instructionText;
        this.scanButton = scanButton;
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.numberInput = numberInput;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added with addView when attachToParent is true, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ticket_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketVerifyBinding bind(View rootView) {
        int id;
        // The order of checks is codeInput, numberInput, submitButton, instructionText,
        // scanButton. The first absent one ends the search and is the only one reported.
        missingId: {
            id = R.id.codeInput;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.numberInput;
            EditText numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) {
                break missingId;
            }
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.instructionText;
            TextView instructionText = ViewBindings.findChildViewById(rootView, id);
            if (instructionText == null) {
                break missingId;
            }
            id = R.id.scanButton;
            Button scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, so the two Buttons, submitButton
            // and scanButton, must not be swapped.
            return new FragmentTicketVerifyBinding((LinearLayout) rootView, codeInput, numberInput, submitButton, instructionText, scanButton);
        }
        // Example: with only scanButton missing, id is R.id.scanButton at the break, and the
        // message ends in ":id/scanButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
