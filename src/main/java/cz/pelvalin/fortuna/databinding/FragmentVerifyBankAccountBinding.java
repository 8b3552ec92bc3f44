package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_verify_bank_account, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentVerifyBankAccountBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView ibanError;
    public final EditText ibanInput;

    private FragmentVerifyBankAccountBinding(LinearLayout rootView, TextView ibanError, EditText ibanInput) {
        this.rootView = rootView;
        this.ibanError = ibanError;
        this.ibanInput = ibanInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVerifyBankAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVerifyBankAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_bank_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyBankAccountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iban_error;
            TextView ibanError = ViewBindings.findChildViewById(rootView, id);
            if (ibanError == null) {
                break missingId;
            }
            id = R.id.ibanInput;
            EditText ibanInput = ViewBindings.findChildViewById(rootView, id);
            if (ibanInput == null) {
                break missingId;
            }
            return new FragmentVerifyBankAccountBinding((LinearLayout) rootView, ibanError, ibanInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
