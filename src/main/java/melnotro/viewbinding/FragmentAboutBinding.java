/*
 * Binds the fragment_about layout: a LinearLayout root containing a NestedScrollView, 3 text
 * views, 8 buttons and 3 untyped views, one of them named bind. The inflate overloads create the
 * tree and pass its root to bind. bind resolves all 15 children in field order and stores them in
 * final public fields. ViewBindings.findChildViewById searches the whole subtree, so views nested
 * inside the scroll view are found as well. Binding stops at the first missing child and throws
 * with its resource name.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_about, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentAboutBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * A field named bind, typed View, that has the same name as the static bind method. Inside
     * that method, bind refers to the local view.
     */
    public final View bind;
    /**
     * Typed NestedScrollView; the layout's view under this id must be that class or a subclass, or
     * the lookup cast throws ClassCastException.
     */
    public final NestedScrollView scrollView;
    public final TextView appText;
    public final TextView copyright;
    public final TextView versionLabel;
    public final Button buttonCheckUpdate;
    public final Button buttonTutorial;
    public final Button buttonContactUs;
    public final Button buttonMoreApps;
    public final Button buttonSendLog;
    public final Button buttonOpenSource;
    public final Button buttonTerms;
    /**
     * Both delimiter fields are plain Views, so any widget class under these ids is accepted.
     */
    public final View delimiterTerms;
    public final Button buttonRegulatory;
    public final View delimiterRegulatory;

    private FragmentAboutBinding(LinearLayout rootView, View bind, NestedScrollView scrollView, TextView appText, TextView copyright, TextView versionLabel, Button buttonCheckUpdate, Button buttonTutorial, Button buttonContactUs, Button buttonMoreApps, Button buttonSendLog, Button buttonOpenSource, Button buttonTerms, View delimiterTerms, Button buttonRegulatory, View delimiterRegulatory) {
        this.rootView = rootView;
        this.bind = bind;
        this.scrollView = scrollView;
        this.appText = appText;
        this.copyright = copyright;
        this.versionLabel = versionLabel;
        this.buttonCheckUpdate = buttonCheckUpdate;
        this.buttonTutorial = buttonTutorial;
        this.buttonContactUs = buttonContactUs;
        this.buttonMoreApps = buttonMoreApps;
        this.buttonSendLog = buttonSendLog;
        this.buttonOpenSource = buttonOpenSource;
        this.buttonTerms = buttonTerms;
        this.delimiterTerms = delimiterTerms;
        this.buttonRegulatory = buttonRegulatory;
        this.delimiterRegulatory = delimiterRegulatory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent, so the root's layout parameters are not resolved against a
     * container.
     */
    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters. With attachToParent true, addView adds the
        // root, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view ends the labelled block, so later lookups are skipped and the
     * exception reports that view.
     */
    public static FragmentAboutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bind;
            // The local named bind is the view with id bind, not a call to this method.
            View bind = ViewBindings.findChildViewById(rootView, id);
            if (bind == null) {
                break missingId;
            }
            id = R.id.scrollView;
            // Cast to NestedScrollView on assignment; a plain ScrollView under this id would throw
            // ClassCastException rather than be reported missing.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.app_text;
            TextView appText = ViewBindings.findChildViewById(rootView, id);
            if (appText == null) {
                break missingId;
            }
            id = R.id.copyright;
            TextView copyright = ViewBindings.findChildViewById(rootView, id);
            if (copyright == null) {
                break missingId;
            }
            id = R.id.version_label;
            TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
            if (versionLabel == null) {
                break missingId;
            }
            id = R.id.button_checkUpdate;
            Button buttonCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonCheckUpdate == null) {
                break missingId;
            }
            id = R.id.button_tutorial;
            Button buttonTutorial = ViewBindings.findChildViewById(rootView, id);
            if (buttonTutorial == null) {
                break missingId;
            }
            id = R.id.button_contactUs;
            Button buttonContactUs = ViewBindings.findChildViewById(rootView, id);
            if (buttonContactUs == null) {
                break missingId;
            }
            id = R.id.button_moreApps;
            Button buttonMoreApps = ViewBindings.findChildViewById(rootView, id);
            if (buttonMoreApps == null) {
                break missingId;
            }
            id = R.id.button_sendLog;
            Button buttonSendLog = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendLog == null) {
                break missingId;
            }
            id = R.id.button_openSource;
            Button buttonOpenSource = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenSource == null) {
                break missingId;
            }
            id = R.id.button_terms;
            Button buttonTerms = ViewBindings.findChildViewById(rootView, id);
            if (buttonTerms == null) {
                break missingId;
            }
            // Each delimiter follows its button in lookup order. If button_terms and
            // delimiter_terms are both missing, only button_terms is reported.
            id = R.id.delimiter_terms;
            View delimiterTerms = ViewBindings.findChildViewById(rootView, id);
            if (delimiterTerms == null) {
                break missingId;
            }
            id = R.id.button_regulatory;
            Button buttonRegulatory = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegulatory == null) {
                break missingId;
            }
            id = R.id.delimiter_regulatory;
            View delimiterRegulatory = ViewBindings.findChildViewById(rootView, id);
            if (delimiterRegulatory == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order exactly. Swapping two of the same
            // type, such as two Buttons, would compile but put views in the wrong fields.
            return new FragmentAboutBinding((LinearLayout) rootView, bind, scrollView, appText, copyright, versionLabel, buttonCheckUpdate, buttonTutorial, buttonContactUs, buttonMoreApps, buttonSendLog, buttonOpenSource, buttonTerms, delimiterTerms, buttonRegulatory, delimiterRegulatory);
        }
        // For example, if only delimiter_regulatory is absent, every earlier lookup passes and the
        // message ends in id/delimiter_regulatory.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
