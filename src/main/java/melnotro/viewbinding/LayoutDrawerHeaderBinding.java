/*
 * Binds layout_drawer_header to typed fields for its login button, account value and client name.
 * inflate builds the tree and hands its root to bind. bind checks the three ids in order and
 * either returns a fully filled binding or throws NullPointerException naming the first id it
 * could not find.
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
 * View binding of layout layout_drawer_header, as the view-binding generator writes it (only the views the code uses).
 */
public final class LayoutDrawerHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button buttonLogin;
    public final TextView textViewAccountValue;
    public final TextView textViewClientName;

    private LayoutDrawerHeaderBinding(LinearLayout rootView, Button buttonLogin, TextView textViewAccountValue, TextView textViewClientName) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.textViewAccountValue = textViewAccountValue;
        this.textViewClientName = textViewClientName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDrawerHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is the header root, not parent; attaching
        // afterwards with addView keeps that root for bind.
        View root = inflater.inflate(R.layout.layout_drawer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDrawerHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_login;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches. A view of the wrong class under this id throws
            // ClassCastException at this assignment instead.
            Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }
            id = R.id.textView_accountValue;
            TextView textViewAccountValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewAccountValue == null) {
                break missingId;
            }
            id = R.id.textView_clientName;
            TextView textViewClientName = ViewBindings.findChildViewById(rootView, id);
            if (textViewClientName == null) {
                break missingId;
            }
            // rootView must be a LinearLayout or this cast throws.
            return new LayoutDrawerHeaderBinding((LinearLayout) rootView, buttonLogin, textViewAccountValue, textViewClientName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
