package app.live;

import androidx.core.widget.ContentLoadingProgressBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Controller for showing/hiding a ProgressBar.
 * Counts pending show requests and keeps the bar visible while any are pending.
 */
public final class ProgressBarController {

    /**
     * Counts outstanding show requests. The bar stays visible while the count is above zero.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public final ContentLoadingProgressBar progressBar;
    public int showCount = 0;
    /**
     * Reads showCount when it runs, not when posted. A hide within the delay therefore keeps the
     * bar hidden.
     */
    public final Runnable updateRunnable = () -> {
        applyVisibility(showCount);
    };

    /**
     * Creates a new ProgressBarController instance.
     *
     * @param progressBar the ContentLoadingProgressBar to control.
     */
    public ProgressBarController(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Resets the progress bar state, hiding it and resetting the show count to zero.
     */
    public final void reset() {
        showCount = 0;
        applyVisibility(0);
    }

    /**
     * Applies the visibility to the progress bar based on the current show count.
     *
     * @param count the current show count.
     */
    public final void applyVisibility(int count) {
        if (count > 0) {
            progressBar.show();
        } else {
            progressBar.hide();
        }
    }

    /**
     * Adds a show request; the visibility is updated after a short delay.
     */
    public final void show() {
        showCount++;
        // Repeated show calls within 300 ms collapse into one visibility update, 300 ms after the
        // last call.
        progressBar.removeCallbacks(updateRunnable);
        progressBar.postDelayed(updateRunnable, 300);
    }

    /**
     * Removes a show request and updates the visibility.
     */
    public final void hide() {
        // Applied immediately, without the delay. Calls must pair with show. An unmatched hide
        // drops the count below zero, so the next show keeps the bar hidden.
        showCount--;
        applyVisibility(showCount);
    }

    public static final class Companion {

        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
