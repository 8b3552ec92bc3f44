/*
 * Wraps an inflated fragment_pella_dex_info tree (a LinearLayout root) and exposes eleven required
 * children: a next-step button, three message views each paired with its own text view, three item
 * texts and a title. inflate creates the tree and calls bind. bind checks each id in turn and
 * builds the binding only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing id. The binding holds only references to these views and keeps no other
 * state.
 */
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
    /**
     * The three message fields are typed as plain View, so the layout may use any widget type for
     * them. Their text lives in the separate textMessage* fields.
     */
    public final View messageError;
    public final View messageSuccess;
    public final View messageWarning;
    /**
     * The First, Second and Third item texts are bound independently. Each must exist, but bind
     * makes no check on their order in the layout.
     */
    public final TextView textItemFirst;
    public final TextView textItemSecond;
    public final TextView textItemThird;
    public final TextView textMessageError;
    public final TextView textMessageSuccess;
    public final TextView textMessageWarning;
    public final TextView textTitle;

    /**
     * Private, so instances come only from bind, after every child has been checked to be
     * non-null. Arguments must follow the field order used at the call at the end of bind.
     */
    private FragmentPellaDexInfoBinding(LinearLayout rootView, Button buttonNextStep, View messageError, View messageSuccess, View messageWarning, TextView textItemFirst, TextView textItemSecond, TextView textItemThird, TextView textMessageError, TextView textMessageSuccess, TextView textMessageWarning, TextView textTitle) {
        this.rootView = rootView;
        this.buttonNextStep = buttonNextStep;
        this.messageError = messageError;
        this.messageSuccess = messageSuccess;
        this.messageWarning = messageWarning;
        this.textItemFirst = textItemFirst;
        this.textItemSecond = textItemSecond;
        this.textItemThird = textItemThird;
        this.textMessageError = textMessageError;
        this.textMessageSuccess = textMessageSuccess;
        this.textMessageWarning = textMessageWarning;
        this.textTitle = textTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
     */
    public static FragmentPellaDexInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPellaDexInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached first and attached afterwards with addView. This keeps a
        // single code path into bind, but it requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_pella_dex_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPellaDexInfoBinding bind(View rootView) {
        int id;
        // Each step stores the id in id before looking it up, so a break leaves id pointing at the
        // view that failed and every earlier view has already been found.
        missingId: {
            id = R.id.buttonNextStep;
            Button buttonNextStep = ViewBindings.findChildViewById(rootView, id);
            if (buttonNextStep == null) {
                break missingId;
            }
            // Example: if buttonNextStep and messageError exist but messageWarning does not, the
            // lookups pass until messageWarning. id then holds R.id.messageWarning at the break,
            // and the error message ends in ":id/messageWarning".
            id = R.id.messageError;
            View messageError = ViewBindings.findChildViewById(rootView, id);
            if (messageError == null) {
                break missingId;
            }
            id = R.id.messageSuccess;
            View messageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (messageSuccess == null) {
                break missingId;
            }
            id = R.id.messageWarning;
            View messageWarning = ViewBindings.findChildViewById(rootView, id);
            if (messageWarning == null) {
                break missingId;
            }
            id = R.id.textItemFirst;
            TextView textItemFirst = ViewBindings.findChildViewById(rootView, id);
            if (textItemFirst == null) {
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
            id = R.id.textMessageWarning;
            TextView textMessageWarning = ViewBindings.findChildViewById(rootView, id);
            if (textMessageWarning == null) {
                break missingId;
            }
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all lookups succeed. A root of the wrong
            // type therefore fails here with a ClassCastException, not with the missing-view
            // message.
            return new FragmentPellaDexInfoBinding((LinearLayout) rootView, buttonNextStep, messageError, messageSuccess, messageWarning, textItemFirst, textItemSecond, textItemThird, textMessageError, textMessageSuccess, textMessageWarning, textTitle);
        }
        // Shared error path for all eleven lookups. getResourceName gives the "package:id/name"
        // string of whichever id was current at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
