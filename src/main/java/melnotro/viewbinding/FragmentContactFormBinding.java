/*
 * Wraps an inflated fragment_contact_form view tree and holds typed references to its buttons,
 * spinner, text inputs, TextInputLayout wrappers, text labels and two FrameLayout containers.
 * Callers get an instance in one of two ways: through an inflate overload, which builds the tree
 * from the layout resource and then calls bind, or by passing an existing root straight to bind.
 * bind looks up every id in a fixed order and builds the binding only when all of them are found.
 * The first missing id ends the search and is reported by name in a NullPointerException. Every
 * field is final and set once by the private constructor, so a binding stays tied to the single
 * tree it was built from.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_contact_form, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentContactFormBinding implements ViewBinding {

    /**
     * Top of the inflated tree. bind casts the root it receives to LinearLayout, so a layout whose
     * root is another type fails there with a ClassCastException before this field is ever set.
     */
    private final LinearLayout rootView;

    /**
     * Each public view field below is final and non-null. The private constructor is only called
     * from bind after every lookup has returned a view, so callers can use these fields without
     * null checks.
     */
    public final Button cancelButton;
    public final Button contactFormSendButton;
    public final Spinner contactFormSpinner;
    public final EditText etAccountNumber;
    public final EditText etEmail;
    public final EditText etName;
    public final EditText etNick;
    public final EditText etSurname;
    /**
     * The three inputContact fields are typed TextInputEditText, the Material subclass of
     * EditText, and each has a matching inputLayoutContact TextInputLayout field below it. The
     * plain EditText fields keep the base widget type.
     */
    public final TextInputEditText inputContactBankAccount;
    public final TextInputEditText inputContactMessage;
    public final TextInputEditText inputContactTicketNumber;
    public final EditText inputEmail;
    public final TextInputLayout inputLayoutContactBankAccount;
    public final TextInputLayout inputLayoutContactMessage;
    public final TextInputLayout inputLayoutContactTicketNumber;
    public final TextInputLayout inputLayoutEmail;
    public final EditText inputNick;
    public final EditText inputSurname;
    public final FrameLayout loggedContainer;
    public final FrameLayout notLoggedContainer;
    public final Button pickTicketButton;
    public final Button scanTicketButton;
    public final TextView tvEmail;
    public final TextView tvName;
    public final TextView tvNick;
    public final TextView tvSurname;
    public final TextView errorContactBankAccount;
    public final TextView errorContactTicketNumber;
    /**
     * These three TextInputLayout fields come last both here and in the lookup order in bind, so a
     * layout missing one of them is reported only after every earlier id was found.
     */
    public final TextInputLayout etNameContainer;
    public final TextInputLayout etSurnameContainer;
    public final TextInputLayout etNickContainer;

    /**
     * Only bind calls this constructor, and the arguments must follow the parameter order exactly.
     * Many neighbouring parameters share a type, for example five EditText parameters in a row, so
     * swapping two of them would still compile but would wire fields to the wrong views.
     */
    private FragmentContactFormBinding(LinearLayout rootView, Button cancelButton, Button contactFormSendButton, Spinner contactFormSpinner, EditText etAccountNumber, EditText etEmail, EditText etName, EditText etNick, EditText etSurname, TextInputEditText inputContactBankAccount, TextInputEditText inputContactMessage, TextInputEditText inputContactTicketNumber, EditText inputEmail, TextInputLayout inputLayoutContactBankAccount, TextInputLayout inputLayoutContactMessage, TextInputLayout inputLayoutContactTicketNumber, TextInputLayout inputLayoutEmail, EditText inputNick, EditText inputSurname, FrameLayout loggedContainer, FrameLayout notLoggedContainer, Button pickTicketButton, Button scanTicketButton, TextView tvEmail, TextView tvName, TextView tvNick, TextView tvSurname, TextView errorContactBankAccount, TextView errorContactTicketNumber, TextInputLayout etNameContainer, TextInputLayout etSurnameContainer, TextInputLayout etNickContainer) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.contactFormSendButton = contactFormSendButton;
        this.contactFormSpinner = contactFormSpinner;
        this.etAccountNumber = etAccountNumber;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etNick = etNick;
        this.etSurname = etSurname;
        this.inputContactBankAccount = inputContactBankAccount;
        this.inputContactMessage = inputContactMessage;
        this.inputContactTicketNumber = inputContactTicketNumber;
        this.inputEmail = inputEmail;
        this.inputLayoutContactBankAccount = inputLayoutContactBankAccount;
        this.inputLayoutContactMessage = inputLayoutContactMessage;
        this.inputLayoutContactTicketNumber = inputLayoutContactTicketNumber;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputNick = inputNick;
        this.inputSurname = inputSurname;
        this.loggedContainer = loggedContainer;
        this.notLoggedContainer = notLoggedContainer;
        this.pickTicketButton = pickTicketButton;
        this.scanTicketButton = scanTicketButton;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvNick = tvNick;
        this.tvSurname = tvSurname;
        this.errorContactBankAccount = errorContactBankAccount;
        this.errorContactTicketNumber = errorContactTicketNumber;
        this.etNameContainer = etNameContainer;
        this.etSurnameContainer = etSurnameContainer;
        this.etNickContainer = etNickContainer;
    }

    /**
     * Returns the same LinearLayout that bind received, narrowing the View return type of
     * ViewBinding so callers can use it as a LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned root is not added to
     * any container.
     */
    public static FragmentContactFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is then called on it directly and a null parent throws a NullPointerException.
     */
    public static FragmentContactFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false here, so it uses parent only to create the root's
        // layout parameters. Attaching, when requested, is done separately below, before bind
        // runs.
        View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Can be used on its own for a root that was inflated elsewhere. It performs no inflation and
     * only looks up views.
     */
    public static FragmentContactFormBinding bind(View rootView) {
        // Holds the id of the lookup in progress. It is declared outside the labeled block so that
        // the error path after the block can still read the id that failed.
        int id;
        // Breaking out of this labeled block is the only failure path: each null lookup jumps to
        // the code after the block, while full success returns from inside it.
        missingId: {
            id = R.id.cancel_button;
            // findChildViewById searches the views below rootView for the id and returns null when
            // none matches. The result is cast to the local variable's type, so a view of a
            // different class under this id fails with a ClassCastException rather than returning
            // null.
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // Lookups stop at the first null. For example, if cancel_button is found but
            // contactFormSendButton is not, id still holds R.id.contactFormSendButton when the
            // block is left, and that is the name reported.
            id = R.id.contactFormSendButton;
            Button contactFormSendButton = ViewBindings.findChildViewById(rootView, id);
            if (contactFormSendButton == null) {
                break missingId;
            }
            id = R.id.contactFormSpinner;
            Spinner contactFormSpinner = ViewBindings.findChildViewById(rootView, id);
            if (contactFormSpinner == null) {
                break missingId;
            }
            id = R.id.etAccountNumber;
            EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (etAccountNumber == null) {
                break missingId;
            }
            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.etNick;
            EditText etNick = ViewBindings.findChildViewById(rootView, id);
            if (etNick == null) {
                break missingId;
            }
            id = R.id.etSurname;
            EditText etSurname = ViewBindings.findChildViewById(rootView, id);
            if (etSurname == null) {
                break missingId;
            }
            id = R.id.inputContactBankAccount;
            TextInputEditText inputContactBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (inputContactBankAccount == null) {
                break missingId;
            }
            id = R.id.inputContactMessage;
            TextInputEditText inputContactMessage = ViewBindings.findChildViewById(rootView, id);
            if (inputContactMessage == null) {
                break missingId;
            }
            id = R.id.inputContactTicketNumber;
            TextInputEditText inputContactTicketNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputContactTicketNumber == null) {
                break missingId;
            }
            id = R.id.inputEmail;
            EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }
            id = R.id.inputLayoutContactBankAccount;
            TextInputLayout inputLayoutContactBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutContactBankAccount == null) {
                break missingId;
            }
            id = R.id.inputLayoutContactMessage;
            TextInputLayout inputLayoutContactMessage = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutContactMessage == null) {
                break missingId;
            }
            id = R.id.inputLayoutContactTicketNumber;
            TextInputLayout inputLayoutContactTicketNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutContactTicketNumber == null) {
                break missingId;
            }
            id = R.id.inputLayoutEmail;
            TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEmail == null) {
                break missingId;
            }
            id = R.id.inputNick;
            EditText inputNick = ViewBindings.findChildViewById(rootView, id);
            if (inputNick == null) {
                break missingId;
            }
            id = R.id.inputSurname;
            EditText inputSurname = ViewBindings.findChildViewById(rootView, id);
            if (inputSurname == null) {
                break missingId;
            }
            id = R.id.loggedContainer;
            FrameLayout loggedContainer = ViewBindings.findChildViewById(rootView, id);
            if (loggedContainer == null) {
                break missingId;
            }
            id = R.id.notLoggedContainer;
            FrameLayout notLoggedContainer = ViewBindings.findChildViewById(rootView, id);
            if (notLoggedContainer == null) {
                break missingId;
            }
            id = R.id.pickTicketButton;
            Button pickTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (pickTicketButton == null) {
                break missingId;
            }
            id = R.id.scanTicketButton;
            Button scanTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (scanTicketButton == null) {
                break missingId;
            }
            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvNick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }
            id = R.id.tvSurname;
            TextView tvSurname = ViewBindings.findChildViewById(rootView, id);
            if (tvSurname == null) {
                break missingId;
            }
            id = R.id.errorContactBankAccount;
            TextView errorContactBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (errorContactBankAccount == null) {
                break missingId;
            }
            id = R.id.errorContactTicketNumber;
            TextView errorContactTicketNumber = ViewBindings.findChildViewById(rootView, id);
            if (errorContactTicketNumber == null) {
                break missingId;
            }
            id = R.id.etNameContainer;
            TextInputLayout etNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (etNameContainer == null) {
                break missingId;
            }
            id = R.id.etSurnameContainer;
            TextInputLayout etSurnameContainer = ViewBindings.findChildViewById(rootView, id);
            if (etSurnameContainer == null) {
                break missingId;
            }
            id = R.id.etNickContainer;
            TextInputLayout etNickContainer = ViewBindings.findChildViewById(rootView, id);
            if (etNickContainer == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded. The cast of rootView to LinearLayout
            // happens here, after the lookups, so a wrong root type surfaces only once every id
            // was found.
            return new FragmentContactFormBinding((LinearLayout) rootView, cancelButton, contactFormSendButton, contactFormSpinner, etAccountNumber, etEmail, etName, etNick, etSurname, inputContactBankAccount, inputContactMessage, inputContactTicketNumber, inputEmail, inputLayoutContactBankAccount, inputLayoutContactMessage, inputLayoutContactTicketNumber, inputLayoutEmail, inputNick, inputSurname, loggedContainer, notLoggedContainer, pickTicketButton, scanTicketButton, tvEmail, tvName, tvNick, tvSurname, errorContactBankAccount, errorContactTicketNumber, etNameContainer, etSurnameContainer, etNickContainer);
        }
        // getResourceName turns the failing id into its full resource name, of the form
        // package:id/entry, for use in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers of inflate or bind need no
        // catch block. For example, a missing etNickContainer gives a message ending in
        // id/etNickContainer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
