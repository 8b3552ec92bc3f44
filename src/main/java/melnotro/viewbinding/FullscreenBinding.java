/*
 * Wraps an inflated fullscreen layout and holds typed references to its player, progress, error,
 * reload and stream-text views, so callers need no repeated lookups. Both inflate methods build
 * the view tree and hand its root to bind. bind resolves every required child by id and either
 * returns a filled binding or throws naming the first absent id. The binding keeps no state beyond
 * these final references.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fullscreen, as the view-binding generator writes it (only the views the code uses).
 */
public final class FullscreenBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object as activityFullscreenRelative, because bind
     * passes the root view for both.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout activityFullscreenRelative;
    public final TextInputLayout errorLayout;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final Button reloadButton;
    public final TextView textStream;

    private FullscreenBinding(RelativeLayout rootView, RelativeLayout activityFullscreenRelative, TextInputLayout errorLayout, PlayerView playerView, ProgressBar progressBar, Button reloadButton, TextView textStream) {
        this.rootView = rootView;
        this.activityFullscreenRelative = activityFullscreenRelative;
        this.errorLayout = errorLayout;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.reloadButton = reloadButton;
        this.textStream = textStream;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FullscreenBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false means the root's layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    public static FullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the inflater returns the layout root itself rather
        // than the parent, and attaching is done separately below. With attachToParent true and a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullscreenBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException rather than with the missing-id error.
            RelativeLayout activityFullscreenRelative = (RelativeLayout) rootView;
            id = R.id.errorLayout;
            TextInputLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.reloadButton;
            Button reloadButton = ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }
            id = R.id.textStream;
            TextView textStream = ViewBindings.findChildViewById(rootView, id);
            if (textStream == null) {
                break missingId;
            }
            return new FullscreenBinding((RelativeLayout) rootView, activityFullscreenRelative, errorLayout, playerView, progressBar, reloadButton, textStream);
        }
        // id still holds the last id tried, so the message names the first absent view; for
        // example, reloadButton missing after the three earlier finds gives reloadButton's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
