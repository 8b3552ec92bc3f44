package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fullscreen.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FullscreenBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final View playerView;
    public final ProgressBar progressBar;
    public final TextView activityFullscreenRelative;
    public final FrameLayout errorLayout;
    public final TextView textStream;
    public final Button reloadButton;

    private FullscreenBinding(FrameLayout rootView, View playerView, ProgressBar progressBar, TextView activityFullscreenRelative, FrameLayout errorLayout, TextView textStream, Button reloadButton) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.activityFullscreenRelative = activityFullscreenRelative;
        this.errorLayout = errorLayout;
        this.textStream = textStream;
        this.reloadButton = reloadButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FullscreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullscreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.player_view;
            View playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.activity_fullscreen_relative;
            TextView activityFullscreenRelative = ViewBindings.findChildViewById(rootView, id);
            if (activityFullscreenRelative == null) {
                break missingId;
            }
            id = R.id.error_layout;
            FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            id = R.id.text_stream;
            TextView textStream = ViewBindings.findChildViewById(rootView, id);
            if (textStream == null) {
                break missingId;
            }
            id = R.id.reload_button;
            Button reloadButton = ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }
            return new FullscreenBinding((FrameLayout) rootView, playerView, progressBar, activityFullscreenRelative, errorLayout, textStream, reloadButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
