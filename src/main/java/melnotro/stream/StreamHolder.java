/*
 * Defines statistics-pager pages that show a live stream, one for video and one for audio, each
 * sized to the screen as measured at construction. Callers drive a page through setPlayer,
 * showLoading, showError and reset, and the page switches which spinner, message, reload button,
 * overlay and player views are visible. Taps on the page's controls become StreamCallback calls on
 * a listener that may be null and is set through setListener. The audio page also reports playback
 * starting and stopping through onPlaybackChanged.
 */
package melnotro.stream;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.Player;

import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.ro.R;

import melnotro.adapters.StatisticsPagerAdapter;
import melnotro.viewbinding.AppendixBinding;
import melnotro.viewbinding.StreamBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.ScreenUtils;

public abstract class StreamHolder extends StatisticsPagerAdapter.StatisticsPage {

    /**
     * Screen dimensions read from ScreenUtils once, in the constructor. Both subclasses apply them
     * as the root view's layout params.
     */
    public final int width;
    public final int height;

    /**
     * Receiver for taps and playback changes. It stays null until setListener is called, and every
     * use in this class checks for null first.
     */
    public StreamCallback listener;

    public StreamHolder(View itemView, String pageType) {
        super(itemView, pageType);
        ScreenUtils.Companion instance = ScreenUtils.instance;
        width = instance.screenWidth(itemView.getContext());
        height = instance.screenHeight(itemView.getContext());
    }

    public final StreamCallback getListener() {
        return listener;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    /**
     * Empty defaults: stream pages ignore match updates and events unless a subclass overrides
     * them.
     */
    @Override
    public void update(LiveMatch liveMatch) {
    }

    @Override
    public void onEvent(String event, LiveMatch liveMatch) {
    }

    public final ViewGroup getBoardLayout() {
        // Looks the board container up under the page's root view. The Kotlin not-null check
        // throws if the layout has no such view, and the cast requires it to be a ViewGroup.
        View findViewById = getView().findViewById(R.id.stream_board_relative);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById<Re…id.stream_board_relative)");
        return (ViewGroup) findViewById;
    }

    public final void setListener(StreamCallback callback) {
        this.listener = callback;
    }

    /**
     * Attaches a player to the page. The audio page also accepts null and then falls back to its
     * stopped overlay.
     */
    public abstract void setPlayer(Player player);

    /**
     * A null buttonText hides the reload button; otherwise the button shows that text and runs
     * onClickListener when tapped.
     */
    public abstract void showError(String error, String buttonText, View.OnClickListener onClickListener);

    public abstract void setFullscreenVisible(boolean isVisible);

    public abstract void showLoading();

    public abstract void reset();

    /**
     * Events a page sends up. Only AudioStreamHolder raises onPlaybackChanged, and only
     * VideoStreamHolder raises onFullscreenClicked.
     */
    public interface StreamCallback {
        void onPlaybackChanged(boolean enabled);

        void onFullscreenClicked();

        void onPlayClicked();

        void onPauseClicked();

        void onReload();
    }

    public static final class VideoStreamHolder extends StreamHolder {

        public final StreamBinding binding;

        public VideoStreamHolder(StreamBinding streamBinding) {
            super(streamBinding.getRoot(), "STREAM");
            RelativeLayout rootView = streamBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            this.binding = streamBinding;
            // The base constructor has already run, so width and height are set by the time the
            // root view's size is fixed here.
            streamBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(getWidth(), getHeight()));

            // Each control is looked up by id and may be missing from the layout; a null result
            // just leaves that tap unhandled.
            ImageButton fullscreenButton = binding.getRoot().findViewById(R.id.imageButton_fullscreen);
            if (fullscreenButton != null) {
                fullscreenButton.setOnClickListener(v -> onFullscreenClicked(VideoStreamHolder.this, v));
            }

            ImageButton pauseButton = binding.getRoot().findViewById(R.id.exo_pause);
            if (pauseButton != null) {
                pauseButton.setOnClickListener(v -> onPauseClicked(VideoStreamHolder.this, v));
            }

            ImageButton playButton = binding.getRoot().findViewById(R.id.exo_play);
            if (playButton != null) {
                playButton.setOnClickListener(v -> onPlayClicked(VideoStreamHolder.this, v));
            }
        }

        /**
         * The listener is read when the tap happens, not when the handler is wired, so setListener
         * can be called after construction.
         */
        public static final void onFullscreenClicked(VideoStreamHolder holder, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            StreamCallback listener = holder.getListener();
            if (listener != null) {
                listener.onFullscreenClicked();
            }
        }

        public static final void onPauseClicked(VideoStreamHolder holder, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            StreamCallback listener = holder.getListener();
            if (listener != null) {
                listener.onPauseClicked();
            }
        }

        public static final void onPlayClicked(VideoStreamHolder holder, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            StreamCallback listener = holder.getListener();
            if (listener != null) {
                listener.onPlayClicked();
            }
        }

        @Override
        public void showError(String error, String buttonText, View.OnClickListener onClickListener) {
            StreamBinding bind = binding;
            // Shows the message and hides the spinner, then detaches the player so the error takes
            // the place of playback.
            bind.textStream.setText(error);
            bind.textStream.setVisibility(View.VISIBLE);

            bind.progressStream.setVisibility(View.GONE);
            if (buttonText != null) {
                Button errorButton = bind.reloadButton;

                errorButton.setVisibility(View.VISIBLE);
                errorButton.setText(buttonText);
                errorButton.setOnClickListener(onClickListener);
            } else {
                // no action text: the reload button stays hidden
                bind.reloadButton.setVisibility(View.GONE);
            }
            bind.playerView.setPlayer(null);
        }

        @Override
        public void setFullscreenVisible(boolean isVisible) {
            // The button is looked up again on every call rather than cached; if it is missing,
            // the call does nothing.
            ImageButton fullscreenButton = binding.getRoot().findViewById(R.id.imageButton_fullscreen);
            if (fullscreenButton != null) {
                fullscreenButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void setPlayer(Player player) {
            StreamBinding bind = binding;
            bind.progressStream.setVisibility(View.GONE);
            bind.textStream.setVisibility(View.GONE);
            bind.reloadButton.setVisibility(View.GONE);
            // Any current player is detached before the new one is attached. A null player leaves
            // the view empty, with all status views hidden.
            if (bind.playerView.getPlayer() != null) {
                bind.playerView.setPlayer(null);
            }
            bind.playerView.setPlayer(player);
        }

        @Override
        public void showLoading() {
            StreamBinding bind = binding;
            // Only the spinner is shown here; any attached player stays attached.
            bind.textStream.setVisibility(View.GONE);
            bind.reloadButton.setVisibility(View.GONE);
            bind.progressStream.setVisibility(View.VISIBLE);
        }

        @Override
        public void reset() {
        }
    }

    public static final class AudioStreamHolder extends StreamHolder {

        public final AppendixBinding binding;

        public AudioStreamHolder(AppendixBinding appendixBinding) {
            super(appendixBinding.getRoot(), "AUDIO_STREAM");
            ConstraintLayout rootView = appendixBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            this.binding = appendixBinding;
            appendixBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(getWidth(), getHeight()));

            // Tapping the animation stops playback, and tapping the stopped overlay resumes it.
            // The binding is captured so the stop handler can hide the animation wrapper.
            appendixBinding.animationView.setOnClickListener(v -> onStopClicked(AudioStreamHolder.this, appendixBinding, v));
            appendixBinding.playerStoppedOverlay.setOnClickListener(v -> onPlayClicked(AudioStreamHolder.this, v));
        }

        /**
         * Runs in this order: ask the listener to pause, clear the animation and hide its wrapper,
         * show the stopped overlay, then report onPlaybackChanged(false). The listener is read
         * again for that last call.
         */
        public static final void onStopClicked(AudioStreamHolder holder, AppendixBinding appendixBinding, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(appendixBinding, "$this_with");
            StreamCallback listener = holder.getListener();
            if (listener != null) {
                listener.onPauseClicked();
            }
            holder.binding.animationView.clearAnimation();
            appendixBinding.animationWrapper.setVisibility(View.GONE);
            holder.binding.playerStoppedOverlay.setVisibility(View.VISIBLE);
            StreamCallback listener2 = holder.getListener();
            if (listener2 != null) {
                listener2.onPlaybackChanged(false);
            }
        }

        /**
         * Only hides the stopped overlay. This handler neither restarts the animation nor reports
         * onPlaybackChanged; setPlayer with a non-null player does both.
         */
        public static final void onPlayClicked(AudioStreamHolder holder, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            StreamCallback listener = holder.getListener();
            if (listener != null) {
                listener.onPlayClicked();
            }
            holder.binding.playerStoppedOverlay.setVisibility(View.GONE);
        }

        @Override
        public void showError(String error, String buttonText, View.OnClickListener onClickListener) {
            AppendixBinding bind = binding;
            // Hides every playback view, including the stopped overlay, so only the message and
            // the optional button remain. It reports playback as stopped before detaching the
            // player.
            bind.playerOverlay.setVisibility(View.GONE);
            bind.playerView.setVisibility(View.GONE);
            bind.textStream.setText(error);
            bind.textStream.setVisibility(View.VISIBLE);
            bind.animationWrapper.setVisibility(View.GONE);
            bind.animationView.clearAnimation();
            bind.playerStoppedOverlay.setVisibility(View.GONE);
            if (buttonText != null) {
                setupErrorButton(bind, buttonText, onClickListener);
            } else {
                // no action text: the reload button stays hidden
                bind.reloadButton.setVisibility(View.GONE);
            }
            StreamCallback listener = getListener();
            if (listener != null) {
                listener.onPlaybackChanged(false);
            }
            bind.playerView.setPlayer(null);
        }

        @Override
        public void setFullscreenVisible(boolean isVisible) {
        }

        @Override
        public void setPlayer(Player player) {
            // A null player falls back to the stopped overlay, which also detaches any current
            // player. No onPlaybackChanged is raised in that case.
            if (player == null) {
                showPlayerOverlay();
                return;
            }
            AppendixBinding bind = binding;
            bind.playerOverlay.setVisibility(View.VISIBLE);
            bind.playerView.setVisibility(View.VISIBLE);

            // The animation is reloaded from the raw resource and started again each time a player
            // is attached.
            bind.animationView.setAnimation(R.raw.audio_stream_animation);
            bind.animationView.playAnimation();

            bind.textStream.setVisibility(View.GONE);
            bind.reloadButton.setVisibility(View.GONE);
            if (bind.playerView.getPlayer() != null) {
                bind.playerView.setPlayer(null);
            }
            bind.playerView.setPlayer(player);
            bind.animationWrapper.setVisibility(View.VISIBLE);
            bind.playerStoppedOverlay.setVisibility(View.GONE);
            // Playback is reported as started only after the player is attached and the animation
            // is shown.
            StreamCallback listener = getListener();
            if (listener != null) {
                listener.onPlaybackChanged(true);
            }
        }

        @Override
        public void showLoading() {
            AppendixBinding bind = binding;
            // Unlike the video page there is no spinner; the animation serves as the loading cue.
            // The visibility of the animation wrapper is not changed here.
            bind.textStream.setVisibility(View.GONE);
            bind.reloadButton.setVisibility(View.GONE);
            binding.animationView.setAnimation(R.raw.audio_stream_animation);
            binding.animationView.playAnimation();
        }

        @Override
        public void reset() {
            // Only a page that is currently showing its playing animation switches to the stopped
            // overlay. The stop is reported to the listener in either case.
            if (binding.animationWrapper.getVisibility() == View.VISIBLE) {
                showPlayerOverlay();
            }
            StreamCallback listener = getListener();
            if (listener != null) {
                listener.onPlaybackChanged(false);
            }
        }

        /**
         * Shows the reload button with the given text and click action. A null onClickListener
         * removes any earlier click action.
         */
        public final void setupErrorButton(AppendixBinding binding, String buttonText, View.OnClickListener onClickListener) {
            Button buttonReload = binding.reloadButton;
            buttonReload.setVisibility(View.VISIBLE);
            buttonReload.setText(buttonText);
            buttonReload.setOnClickListener(onClickListener);
        }

        /**
         * Puts the page in its stopped state: overlay and player view visible, animation hidden
         * and cleared, message and button hidden, and the player detached. No onPlaybackChanged is
         * sent from here.
         */
        public final void showPlayerOverlay() {
            AppendixBinding bind = binding;
            bind.playerOverlay.setVisibility(View.VISIBLE);
            bind.playerView.setVisibility(View.VISIBLE);
            bind.animationWrapper.setVisibility(View.GONE);
            bind.playerStoppedOverlay.setVisibility(View.VISIBLE);
            bind.animationView.clearAnimation();

            bind.textStream.setVisibility(View.GONE);
            bind.reloadButton.setVisibility(View.GONE);
            if (bind.playerView.getPlayer() != null) {
                bind.playerView.setPlayer(null);
            }
        }
    }
}
