/*
 * Subclasses Glide's RequestOptions so that chained option calls keep returning this type instead
 * of the parent type. Each override calls the parent method of the same name and casts the result
 * back, adding no state or behavior of its own. Each cast holds only when the parent returns an
 * instance of this class, as it does when it returns the receiver itself or a copy with the same
 * runtime class.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Options not overridden here still work, but they return the parent's declared type, so a chain
 * that calls one of them loses this type unless it is cast back.
 */
public final class ScoreboardRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public ScoreboardRequestOptions priority(Priority priority) {
        return (ScoreboardRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> ScoreboardRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (ScoreboardRequestOptions) super.set(option, value);
    }

    @Override
    public ScoreboardRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (ScoreboardRequestOptions) super.signature(key);
    }

    @Override
    public ScoreboardRequestOptions sizeMultiplier(float multiplier) {
        return (ScoreboardRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public ScoreboardRequestOptions skipMemoryCache(boolean flag) {
        return (ScoreboardRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * Single-transformation form; the deprecated varargs form below takes any number of
     * transformations.
     */
    @Override
    public ScoreboardRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ScoreboardRequestOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final ScoreboardRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ScoreboardRequestOptions) super.transform(transformations);
    }

    @Override
    public ScoreboardRequestOptions useAnimationPool(boolean flag) {
        return (ScoreboardRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Accepts options of any BaseRequestOptions type, yet still returns this class.
     */
    @Override
    public ScoreboardRequestOptions apply(BaseRequestOptions<?> options) {
        return (ScoreboardRequestOptions) super.apply(options);
    }

    @Override
    public ScoreboardRequestOptions autoClone() {
        return (ScoreboardRequestOptions) super.autoClone();
    }

    @Override
    public ScoreboardRequestOptions clone() {
        // super.clone() is declared with the parent's return type; the cast needs the parent's
        // copy to keep this runtime class, which a copy produced by Object.clone does.
        return (ScoreboardRequestOptions) super.clone();
    }

    @Override
    public ScoreboardRequestOptions decode(Class<?> resourceClass) {
        return (ScoreboardRequestOptions) super.decode(resourceClass);
    }

    @Override
    public ScoreboardRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ScoreboardRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public ScoreboardRequestOptions downsample(DownsampleStrategy strategy) {
        return (ScoreboardRequestOptions) super.downsample(strategy);
    }

    @Override
    public ScoreboardRequestOptions error(Drawable drawable) {
        return (ScoreboardRequestOptions) super.error(drawable);
    }

    @Override
    public ScoreboardRequestOptions format(DecodeFormat format) {
        return (ScoreboardRequestOptions) super.format(format);
    }

    @Override
    public ScoreboardRequestOptions optionalCenterCrop() {
        return (ScoreboardRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ScoreboardRequestOptions optionalCenterInside() {
        return (ScoreboardRequestOptions) super.optionalCenterInside();
    }

    @Override
    public ScoreboardRequestOptions optionalCircleCrop() {
        return (ScoreboardRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public ScoreboardRequestOptions optionalFitCenter() {
        return (ScoreboardRequestOptions) super.optionalFitCenter();
    }

    @Override
    public ScoreboardRequestOptions override(int width, int height) {
        // Width and height go to the parent as given; this class adds no checks of its own on
        // them.
        return (ScoreboardRequestOptions) super.override(width, height);
    }

    @Override
    public ScoreboardRequestOptions placeholder(Drawable drawable) {
        return (ScoreboardRequestOptions) super.placeholder(drawable);
    }
}
