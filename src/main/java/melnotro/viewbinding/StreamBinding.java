/*
 * Inflates or wraps the stream layout and resolves its player view, progress bar, message text and
 * reload button into final fields in one pass. Callers either go through inflate, which hands the
 * new tree to bind, or call bind on a tree they already hold. bind either returns an instance with
 * every field set or throws, so no field is ever null.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout stream, as the view-binding generator writes it (only the views the code uses).
 * The video stream page of the statistics pager (StreamHolder.VideoStreamHolder).
 */
public final class StreamBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot with its concrete RelativeLayout type, which the
     * cast in bind enforces.
     */
    private final RelativeLayout rootView;

    public final PlayerView playerView;
    public final ProgressBar progressStream;
    public final TextView textStream;
    public final Button reloadButton;

    private StreamBinding(RelativeLayout rootView, PlayerView playerView, ProgressBar progressStream, TextView textStream, Button reloadButton) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.progressStream = progressStream;
        this.textStream = textStream;
        this.reloadButton = reloadButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static StreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated with attachToRoot false and added by hand, so bind always receives the
     * layout's own root rather than the parent that LayoutInflater returns when attaching; parent
     * still supplies layout params. With attachToParent true, a null parent fails at addView.
     */
    public static StreamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StreamBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the first view
        // not found. findChildViewById searches the root's children and their descendants, not the
        // root itself.
        missingId: {
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.progressStream;
            ProgressBar progressStream = ViewBindings.findChildViewById(rootView, id);
            if (progressStream == null) {
                break missingId;
            }
            id = R.id.textStream;
            TextView textStream = ViewBindings.findChildViewById(rootView, id);
            if (textStream == null) {
                break missingId;
            }
            id = R.id.reloadButton;
            Button reloadButton = ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout throws ClassCastException here.
            return new StreamBinding((RelativeLayout) rootView, playerView, progressStream, textStream, reloadButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
