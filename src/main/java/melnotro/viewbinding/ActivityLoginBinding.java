/*
 * Gives code typed handles on twenty-one views of layout activity_login, below a LinearLayout
 * root. inflate inflates the layout, attaches it to the parent only when asked, and passes the
 * root to bind. bind looks up each view by id in a fixed order and builds the binding only once
 * every lookup has found a view. The first id that finds no view stops the search and is named in
 * a NullPointerException, so a layout lacking any of these ids fails when it is bound, not later
 * when a field is used.
 */
package melnotro.viewbinding;

import cz.pelvalin.fortuna.view.ChatView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout activity_login, as the view-binding generator writes it (only the views the code uses).
 */
public final class ActivityLoginBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns it already typed as
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Each public field holds the view found under the id of the same name; bind fills every one
     * before the constructor runs, so none is null on a built binding.
     */
    public final TextView biometricDescription;
    public final TextView biometricTitle;
    public final SwitchCompat biometricsSwitch;
    public final ChatView chatView;
    public final TextView code;
    public final TextView codeConfirm;
    public final TextView codeInfo;
    public final EditText codeInput;
    public final TextView confirm;
    public final TextView contacts;
    public final TextView forgottenPassword;
    public final CheckBox keepLogged;
    public final TextView loginMessage;
    /**
     * Typed as plain View, so any view class under this id is accepted.
     */
    public final View loginSuccess;
    public final TextView password;
    public final EditText passwordInput;
    public final ProgressBar progress;
    public final TextView register;
    public final Toolbar toolbarPlain;
    public final TextView username;
    public final EditText usernameInput;

    /**
     * Private, so bind is the only way to make one; it stores the root and each view as given.
     */
    private ActivityLoginBinding(LinearLayout rootView, TextView biometricDescription, TextView biometricTitle, SwitchCompat biometricsSwitch, ChatView chatView, TextView code, TextView codeConfirm, TextView codeInfo, EditText codeInput, TextView confirm, TextView contacts, TextView forgottenPassword, CheckBox keepLogged, TextView loginMessage, View loginSuccess, TextView password, EditText passwordInput, ProgressBar progress, TextView register, Toolbar toolbarPlain, TextView username, EditText usernameInput) {
        this.rootView = rootView;
        this.biometricDescription = biometricDescription;
        this.biometricTitle = biometricTitle;
        this.biometricsSwitch = biometricsSwitch;
        this.chatView = chatView;
        this.code = code;
        this.codeConfirm = codeConfirm;
        this.codeInfo = codeInfo;
        this.codeInput = codeInput;
        this.confirm = confirm;
        this.contacts = contacts;
        this.forgottenPassword = forgottenPassword;
        this.keepLogged = keepLogged;
        this.loginMessage = loginMessage;
        this.loginSuccess = loginSuccess;
        this.password = password;
        this.passwordInput = passwordInput;
        this.progress = progress;
        this.register = register;
        this.toolbarPlain = toolbarPlain;
        this.username = username;
        this.usernameInput = usernameInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from one and is not attached.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching. The parent still supplies layout params,
        // and the addView below does the attaching, so bind receives the inflated root itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // A break leaves this labelled block, skips the constructor call and reaches the exception
        // below; the block never falls through because it ends in a return.
        missingId: {
            id = R.id.biometricDescription;
            // findChildViewById searches the views below the root, so a view may sit at any depth.
            TextView biometricDescription = ViewBindings.findChildViewById(rootView, id);
            if (biometricDescription == null) {
                break missingId;
            }
            id = R.id.biometricTitle;
            TextView biometricTitle = ViewBindings.findChildViewById(rootView, id);
            if (biometricTitle == null) {
                break missingId;
            }
            id = R.id.biometricsSwitch;
            SwitchCompat biometricsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (biometricsSwitch == null) {
                break missingId;
            }
            id = R.id.chatView;
            ChatView chatView = ViewBindings.findChildViewById(rootView, id);
            if (chatView == null) {
                break missingId;
            }
            id = R.id.code;
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }
            id = R.id.codeConfirm;
            TextView codeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (codeConfirm == null) {
                break missingId;
            }
            id = R.id.codeInfo;
            TextView codeInfo = ViewBindings.findChildViewById(rootView, id);
            if (codeInfo == null) {
                break missingId;
            }
            id = R.id.codeInput;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }
            // For example, if R.id.contacts is absent, the first nine lookups succeed, id holds
            // R.id.contacts at the break, and the message ends with that id's resource name.
            id = R.id.contacts;
            TextView contacts = ViewBindings.findChildViewById(rootView, id);
            if (contacts == null) {
                break missingId;
            }
            id = R.id.forgottenPassword;
            TextView forgottenPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgottenPassword == null) {
                break missingId;
            }
            id = R.id.keepLogged;
            CheckBox keepLogged = ViewBindings.findChildViewById(rootView, id);
            if (keepLogged == null) {
                break missingId;
            }
            id = R.id.loginMessage;
            TextView loginMessage = ViewBindings.findChildViewById(rootView, id);
            if (loginMessage == null) {
                break missingId;
            }
            id = R.id.loginSuccess;
            View loginSuccess = ViewBindings.findChildViewById(rootView, id);
            if (loginSuccess == null) {
                break missingId;
            }
            id = R.id.password;
            TextView password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.register;
            TextView register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }
            id = R.id.toolbarPlain;
            Toolbar toolbarPlain = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPlain == null) {
                break missingId;
            }
            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }
            id = R.id.usernameInput;
            EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) {
                break missingId;
            }
            // Reached only when all twenty-one lookups returned a view; the root cast assumes the
            // layout's top view is a LinearLayout.
            return new ActivityLoginBinding((LinearLayout) rootView, biometricDescription, biometricTitle, biometricsSwitch, chatView, code, codeConfirm, codeInfo, codeInput, confirm, contacts, forgottenPassword, keepLogged, loginMessage, loginSuccess, password, passwordInput, progress, register, toolbarPlain, username, usernameInput);
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name, so the
        // message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
