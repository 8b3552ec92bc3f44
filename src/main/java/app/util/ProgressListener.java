/*
 * A Glide listener that hides the progress bar it was given once a Drawable request ends, whether
 * the load succeeded or failed. PictureLoader.loadImage attaches one to each request it starts.
 * The bar is shown before the request begins.
 */
package app.util;

import android.graphics.drawable.Drawable;

import androidx.core.widget.ContentLoadingProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final ContentLoadingProgressBar progressBar;

    public ProgressListener(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Failure and success both hide the bar and return false, so the bar gets the same
     * treatment either way.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        progressBar.hide();
        // Returning false leaves Glide free to go on as normal and put the result or the error
        // drawable on the target. Returning true would stop that update.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(drawable, "resource");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        progressBar.hide();
        return false;
    }
}
