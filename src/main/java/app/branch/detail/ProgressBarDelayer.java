/*
 * Delays showing a progress bar. setShown(true) posts this Runnable on the bar, and run makes the
 * bar visible after delayMillis. setShown(false) removes any pending post and hides the bar, so
 * work that finishes before the delay never shows it.
 */
package app.branch.detail;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarDelayer implements Runnable {

	@NonNull
	public final ContentLoadingProgressBar progressBar;
	public final long delayMillis;

	public ProgressBarDelayer(@NonNull ContentLoadingProgressBar view, long delayMillis) {
		this.progressBar = view;
		this.delayMillis = delayMillis;

		// Own copy of the drawable, so tinting it does not affect other users.
		Drawable indeterminateDrawable = view.getIndeterminateDrawable().mutate();
		view.setIndeterminateDrawable(indeterminateDrawable);
	}

	public final void setShown(boolean shown) {
		if (shown) {
			// Calling setShown(true) twice posts twice; removeCallbacks clears every pending post
			// of this runnable.
			progressBar.postDelayed(this, delayMillis);
		} else {
			progressBar.removeCallbacks(this);
			progressBar.setVisibility(View.GONE);
		}
	}

	public final void setTint(int tintColor) {
		Drawable drawable = progressBar.getIndeterminateDrawable();
		// Tints the mutated drawable in place with SRC_ATOP, so the color covers the drawable's
		// opaque pixels.
		drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
	}

	@Override
	public void run() {
		progressBar.setVisibility(View.VISIBLE);
	}
}
