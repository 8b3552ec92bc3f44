package app.util;

import android.graphics.drawable.Drawable;

import androidx.core.widget.ContentLoadingProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import melnotro.mz.m;

public final class ProgressListener implements melnotro.e9.e<Drawable> {
    public final ContentLoadingProgressBar progressBar;

    public ProgressListener(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Failure and success both call e() on the bar and return false, so the bar gets the same
     * treatment either way.
     */
    @Override
    public boolean e(GlideException e, Object model, melnotro.f9.h<Drawable> target, boolean z) {
        m.l(target, "target");
        progressBar.e();
        return false;
    }

    @Override
    public boolean a(Drawable drawable, Object model, melnotro.f9.h<Drawable> target, DataSource dataSource, boolean z) {
        m.l(drawable, "resource");
        m.l(target, "target");
        m.l(dataSource, "dataSource");
        progressBar.e();
        return false;
    }
}
