/*
 * Binds the appendix layout: a ConstraintLayout holding a media player view, two overlay views, an
 * animation view with its wrapper frame, a text label and a reload button. inflate builds the
 * hierarchy and passes it to bind. bind looks up the seven child ids in field order and stops at
 * the first absent one, throwing with that id's resource name. An instance is built only when all
 * seven are present, so every public field is non-null.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout appendix, as the view-binding generator writes it (only the views the code uses).
 * The audio stream page of the statistics pager (StreamHolder.AudioStreamHolder).
 */
public final class AppendixBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final PlayerView playerView;
    /**
     * Declared as a plain View, so whatever view class carries this id is accepted without a
     * narrowing cast.
     */
    public final View playerOverlay;
    public final View playerStoppedOverlay;
    public final FrameLayout animationWrapper;
    public final LottieAnimationView animationView;
    public final TextView textStream;
    public final Button reloadButton;

    private AppendixBinding(ConstraintLayout rootView, PlayerView playerView, View playerOverlay, View playerStoppedOverlay, FrameLayout animationWrapper, LottieAnimationView animationView, TextView textStream, Button reloadButton) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.playerOverlay = playerOverlay;
        this.playerStoppedOverlay = playerStoppedOverlay;
        this.animationWrapper = animationWrapper;
        this.animationView = animationView;
        this.textStream = textStream;
        this.reloadButton = reloadButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AppendixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false returns the layout root itself, which is what bind needs;
     * when attachToParent is true the root is added afterwards, so parent must not be null in that
     * case.
     */
    public static AppendixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appendix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppendixBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.playerView;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view of another class under this id throws ClassCastException instead
            // of being reported as missing.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.playerOverlay;
            View playerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (playerOverlay == null) {
                break missingId;
            }
            id = R.id.playerStoppedOverlay;
            View playerStoppedOverlay = ViewBindings.findChildViewById(rootView, id);
            if (playerStoppedOverlay == null) {
                break missingId;
            }
            id = R.id.animationWrapper;
            FrameLayout animationWrapper = ViewBindings.findChildViewById(rootView, id);
            if (animationWrapper == null) {
                break missingId;
            }
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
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
            // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or
            // the cast throws.
            return new AppendixBinding((ConstraintLayout) rootView, playerView, playerOverlay, playerStoppedOverlay, animationWrapper, animationView, textStream, reloadButton);
        }
        // getResourceName turns the numeric id held at the break into its readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
