package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/activity_login.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ActivityLoginBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView username;
    public final TextView password;
    public final TextView forgottenPassword;
    public final TextView register;
    public final TextView confirm;
    public final TextView code;
    public final TextView codeInfo;
    public final TextView codeConfirm;
    public final TextView biometricTitle;
    public final TextView biometricDescription;
    public final SwitchCompat keepLogged;
    public final TextView contacts;
    public final TextView loginMessage;
    public final TextView codeInput;
    public final TextView passwordInput;
    public final TextView usernameInput;
    public final View chatView;
    public final SwitchCompat biometricsSwitch;
    public final ProgressBar progress;
    public final TextView loginSuccess;
    public final LinearLayout toolbarPlain;

    private ActivityLoginBinding(FrameLayout rootView, TextView username, TextView password, TextView forgottenPassword, TextView register, TextView confirm, TextView code, TextView codeInfo, TextView codeConfirm, TextView biometricTitle, TextView biometricDescription, SwitchCompat keepLogged, TextView contacts, TextView loginMessage, TextView codeInput, TextView passwordInput, TextView usernameInput, View chatView, SwitchCompat biometricsSwitch, ProgressBar progress, TextView loginSuccess, LinearLayout toolbarPlain) {
        this.rootView = rootView;
        this.username = username;
        this.password = password;
        this.forgottenPassword = forgottenPassword;
        this.register = register;
        this.confirm = confirm;
        this.code = code;
        this.codeInfo = codeInfo;
        this.codeConfirm = codeConfirm;
        this.biometricTitle = biometricTitle;
        this.biometricDescription = biometricDescription;
        this.keepLogged = keepLogged;
        this.contacts = contacts;
        this.loginMessage = loginMessage;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        this.chatView = chatView;
        this.biometricsSwitch = biometricsSwitch;
        this.progress = progress;
        this.loginSuccess = loginSuccess;
        this.toolbarPlain = toolbarPlain;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }
            id = R.id.password;
            TextView password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.forgotten_password;
            TextView forgottenPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgottenPassword == null) {
                break missingId;
            }
            id = R.id.register;
            TextView register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }
            id = R.id.code;
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }
            id = R.id.code_info;
            TextView codeInfo = ViewBindings.findChildViewById(rootView, id);
            if (codeInfo == null) {
                break missingId;
            }
            id = R.id.code_confirm;
            TextView codeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (codeConfirm == null) {
                break missingId;
            }
            id = R.id.biometric_title;
            TextView biometricTitle = ViewBindings.findChildViewById(rootView, id);
            if (biometricTitle == null) {
                break missingId;
            }
            id = R.id.biometric_description;
            TextView biometricDescription = ViewBindings.findChildViewById(rootView, id);
            if (biometricDescription == null) {
                break missingId;
            }
            id = R.id.keep_logged;
            SwitchCompat keepLogged = ViewBindings.findChildViewById(rootView, id);
            if (keepLogged == null) {
                break missingId;
            }
            id = R.id.contacts;
            TextView contacts = ViewBindings.findChildViewById(rootView, id);
            if (contacts == null) {
                break missingId;
            }
            id = R.id.login_message;
            TextView loginMessage = ViewBindings.findChildViewById(rootView, id);
            if (loginMessage == null) {
                break missingId;
            }
            id = R.id.code_input;
            TextView codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.password_input;
            TextView passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.username_input;
            TextView usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) {
                break missingId;
            }
            id = R.id.chat_view;
            View chatView = ViewBindings.findChildViewById(rootView, id);
            if (chatView == null) {
                break missingId;
            }
            id = R.id.biometrics_switch;
            SwitchCompat biometricsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (biometricsSwitch == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.login_success;
            TextView loginSuccess = ViewBindings.findChildViewById(rootView, id);
            if (loginSuccess == null) {
                break missingId;
            }
            id = R.id.toolbar_plain;
            LinearLayout toolbarPlain = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPlain == null) {
                break missingId;
            }
            return new ActivityLoginBinding((FrameLayout) rootView, username, password, forgottenPassword, register, confirm, code, codeInfo, codeConfirm, biometricTitle, biometricDescription, keepLogged, contacts, loginMessage, codeInput, passwordInput, usernameInput, chatView, biometricsSwitch, progress, loginSuccess, toolbarPlain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
