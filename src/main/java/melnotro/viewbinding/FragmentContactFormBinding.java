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
 * View binding for res/layout/fragment_contact_form.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentContactFormBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView etAccountNumber;
    public final TextView etSurname;
    public final TextView etNick;
    public final TextView etEmail;
    public final TextView tvName;
    public final TextView tvSurname;
    public final TextView tvNick;
    public final TextView tvEmail;
    public final TextView pickTicketButton;
    public final Button cancelButton;
    public final Button scanTicketButton;
    public final TextView contactFormSpinner;
    public final TextView inputLayoutContactMessage;
    public final TextView inputLayoutContactTicketNumber;
    public final TextView inputLayoutContactBankAccount;
    public final TextView contactFormSendButton;
    public final TextView inputEmail;
    public final TextView inputLayoutEmail;
    public final FrameLayout loggedContainer;
    public final FrameLayout notLoggedContainer;
    public final TextView inputContactMessage;
    public final TextView etName;
    public final TextView inputSurname;
    public final TextView inputNick;
    public final TextView inputContactTicketNumber;
    public final TextView inputContactBankAccount;

    private FragmentContactFormBinding(FrameLayout rootView, TextView etAccountNumber, TextView etSurname, TextView etNick, TextView etEmail, TextView tvName, TextView tvSurname, TextView tvNick, TextView tvEmail, TextView pickTicketButton, Button cancelButton, Button scanTicketButton, TextView contactFormSpinner, TextView inputLayoutContactMessage, TextView inputLayoutContactTicketNumber, TextView inputLayoutContactBankAccount, TextView contactFormSendButton, TextView inputEmail, TextView inputLayoutEmail, FrameLayout loggedContainer, FrameLayout notLoggedContainer, TextView inputContactMessage, TextView etName, TextView inputSurname, TextView inputNick, TextView inputContactTicketNumber, TextView inputContactBankAccount) {
        this.rootView = rootView;
        this.etAccountNumber = etAccountNumber;
        this.etSurname = etSurname;
        this.etNick = etNick;
        this.etEmail = etEmail;
        this.tvName = tvName;
        this.tvSurname = tvSurname;
        this.tvNick = tvNick;
        this.tvEmail = tvEmail;
        this.pickTicketButton = pickTicketButton;
        this.cancelButton = cancelButton;
        this.scanTicketButton = scanTicketButton;
        this.contactFormSpinner = contactFormSpinner;
        this.inputLayoutContactMessage = inputLayoutContactMessage;
        this.inputLayoutContactTicketNumber = inputLayoutContactTicketNumber;
        this.inputLayoutContactBankAccount = inputLayoutContactBankAccount;
        this.contactFormSendButton = contactFormSendButton;
        this.inputEmail = inputEmail;
        this.inputLayoutEmail = inputLayoutEmail;
        this.loggedContainer = loggedContainer;
        this.notLoggedContainer = notLoggedContainer;
        this.inputContactMessage = inputContactMessage;
        this.etName = etName;
        this.inputSurname = inputSurname;
        this.inputNick = inputNick;
        this.inputContactTicketNumber = inputContactTicketNumber;
        this.inputContactBankAccount = inputContactBankAccount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentContactFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContactFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContactFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.et_account_number;
            TextView etAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (etAccountNumber == null) {
                break missingId;
            }
            id = R.id.et_surname;
            TextView etSurname = ViewBindings.findChildViewById(rootView, id);
            if (etSurname == null) {
                break missingId;
            }
            id = R.id.et_nick;
            TextView etNick = ViewBindings.findChildViewById(rootView, id);
            if (etNick == null) {
                break missingId;
            }
            id = R.id.et_email;
            TextView etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_surname;
            TextView tvSurname = ViewBindings.findChildViewById(rootView, id);
            if (tvSurname == null) {
                break missingId;
            }
            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }
            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }
            id = R.id.pick_ticket_button;
            TextView pickTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (pickTicketButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.scan_ticket_button;
            Button scanTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (scanTicketButton == null) {
                break missingId;
            }
            id = R.id.contact_form_spinner;
            TextView contactFormSpinner = ViewBindings.findChildViewById(rootView, id);
            if (contactFormSpinner == null) {
                break missingId;
            }
            id = R.id.input_layout_contact_message;
            TextView inputLayoutContactMessage = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutContactMessage == null) {
                break missingId;
            }
            id = R.id.input_layout_contact_ticket_number;
            TextView inputLayoutContactTicketNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutContactTicketNumber == null) {
                break missingId;
            }
            id = R.id.input_layout_contact_bank_account;
            TextView inputLayoutContactBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutContactBankAccount == null) {
                break missingId;
            }
            id = R.id.contact_form_send_button;
            TextView contactFormSendButton = ViewBindings.findChildViewById(rootView, id);
            if (contactFormSendButton == null) {
                break missingId;
            }
            id = R.id.input_email;
            TextView inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }
            id = R.id.input_layout_email;
            TextView inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEmail == null) {
                break missingId;
            }
            id = R.id.logged_container;
            FrameLayout loggedContainer = ViewBindings.findChildViewById(rootView, id);
            if (loggedContainer == null) {
                break missingId;
            }
            id = R.id.not_logged_container;
            FrameLayout notLoggedContainer = ViewBindings.findChildViewById(rootView, id);
            if (notLoggedContainer == null) {
                break missingId;
            }
            id = R.id.input_contact_message;
            TextView inputContactMessage = ViewBindings.findChildViewById(rootView, id);
            if (inputContactMessage == null) {
                break missingId;
            }
            id = R.id.et_name;
            TextView etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.input_surname;
            TextView inputSurname = ViewBindings.findChildViewById(rootView, id);
            if (inputSurname == null) {
                break missingId;
            }
            id = R.id.input_nick;
            TextView inputNick = ViewBindings.findChildViewById(rootView, id);
            if (inputNick == null) {
                break missingId;
            }
            id = R.id.input_contact_ticket_number;
            TextView inputContactTicketNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputContactTicketNumber == null) {
                break missingId;
            }
            id = R.id.input_contact_bank_account;
            TextView inputContactBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (inputContactBankAccount == null) {
                break missingId;
            }
            return new FragmentContactFormBinding((FrameLayout) rootView, etAccountNumber, etSurname, etNick, etEmail, tvName, tvSurname, tvNick, tvEmail, pickTicketButton, cancelButton, scanTicketButton, contactFormSpinner, inputLayoutContactMessage, inputLayoutContactTicketNumber, inputLayoutContactBankAccount, contactFormSendButton, inputEmail, inputLayoutEmail, loggedContainer, notLoggedContainer, inputContactMessage, etName, inputSurname, inputNick, inputContactTicketNumber, inputContactBankAccount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
