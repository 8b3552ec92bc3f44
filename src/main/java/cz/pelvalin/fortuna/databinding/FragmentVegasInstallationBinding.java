/*
 * Gives typed access to the fragment_vegas_installation layout: five text views and one button
 * under a LinearLayout root. inflate creates the views and passes the root on to bind, which finds
 * each child by id and refuses to build a binding if any of them is absent.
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
 * View binding of layout fragment_vegas_installation, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentVegasInstallationBinding implements ViewBinding {

    /**
     * Returned by getRoot. This is the view given to bind, not one found by id.
     */
    private final LinearLayout rootView;

    /**
     * All six public fields are non-null once bind returns, because bind throws instead of storing
     * a missing view.
     */
    public final TextView header;
    public final TextView instructions;
    public final TextView downloadInfo;
    public final TextView version;
    public final TextView footer;
    public final Button installButton;

    private FragmentVegasInstallationBinding(LinearLayout rootView, TextView header, TextView instructions, TextView downloadInfo, TextView version, TextView footer, Button installButton) {
        this.rootView = rootView;
        this.header = header;
        this.instructions = instructions;
        this.downloadInfo = downloadInfo;
        this.version = version;
        this.footer = footer;
        this.installButton = installButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVegasInstallationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVegasInstallationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives this layout's root. The parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_vegas_installation, parent, false);
        // Requires a non-null parent when true, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVegasInstallationBinding bind(View rootView) {
        int id;
        // The labeled block ends on the first missing view. id keeps that view's id for the error
        // message that follows the block.
        missingId: {
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.instructions;
            TextView instructions = ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) {
                break missingId;
            }
            id = R.id.downloadInfo;
            TextView downloadInfo = ViewBindings.findChildViewById(rootView, id);
            if (downloadInfo == null) {
                break missingId;
            }
            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }
            id = R.id.footer;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.installButton;
            Button installButton = ViewBindings.findChildViewById(rootView, id);
            if (installButton == null) {
                break missingId;
            }
            // Only reachable when all six lookups returned views. A root that is not a
            // LinearLayout makes this cast throw.
            return new FragmentVegasInstallationBinding((LinearLayout) rootView, header, instructions, downloadInfo, version, footer, installButton);
        }
        // For example, a missing installButton leaves id equal to R.id.installButton, and its
        // resource name of the form package:id/installButton is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
