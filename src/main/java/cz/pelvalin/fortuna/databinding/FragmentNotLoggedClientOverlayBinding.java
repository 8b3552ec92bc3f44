/*
 * Gives typed access to the login button and the two texts of the not-logged-client overlay
 * layout. All three are held in final fields set once by the private constructor. inflate builds
 * the view tree, optionally adds it to a parent, and then calls bind. bind looks the three views
 * up in a fixed order and either returns a complete binding or throws, so callers never see a
 * binding with a null view field.
 */
package cz.pelvalin.fortuna.databinding;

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
 * View binding of layout fragment_not_logged_client_overlay, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentNotLoggedClientOverlayBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button loginButton;
    public final TextView messageText;
    public final TextView titleText;

    private FragmentNotLoggedClientOverlayBinding(LinearLayout rootView, Button loginButton, TextView messageText, TextView titleText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotLoggedClientOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotLoggedClientOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_not_logged_client_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotLoggedClientOverlayBinding bind(View rootView) {
        int id;
        // Lookup order is loginButton, messageText, titleText. If, say, messageText and titleText
        // are both absent, the break happens with id still set to messageText, so only that name
        // appears in the exception.
        missingId: {
            id = R.id.loginButton;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new FragmentNotLoggedClientOverlayBinding((LinearLayout) rootView, loginButton, messageText, titleText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
