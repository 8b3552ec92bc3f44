package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Every override only delegates to super and casts, narrowing the return type so chained option
 * calls keep ScoreboardRequestOptions. Each cast assumes the superclass returns an instance of
 * this class; any other type would make the chain throw ClassCastException.
 */
public final class ScoreboardRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public ScoreboardRequestOptions T(Priority priority) {
        return (ScoreboardRequestOptions) super.T(priority);
    }

    @Override
    public <Y> ScoreboardRequestOptions X(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (ScoreboardRequestOptions) super.X(option, value);
    }

    @Override
    public ScoreboardRequestOptions Y(com.bumptech.glide.load.Key key) {
        return (ScoreboardRequestOptions) super.Y(key);
    }

    @Override
    public ScoreboardRequestOptions Z(float multiplier) {
        return (ScoreboardRequestOptions) super.Z(multiplier);
    }

    @Override
    public ScoreboardRequestOptions a0(boolean flag) {
        return (ScoreboardRequestOptions) super.a0(flag);
    }

    @Override
    public ScoreboardRequestOptions c0(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ScoreboardRequestOptions) super.c0(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final ScoreboardRequestOptions f0(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ScoreboardRequestOptions) super.f0(transformations);
    }

    @Override
    public ScoreboardRequestOptions g0(boolean flag) {
        return (ScoreboardRequestOptions) super.g0(flag);
    }

    /**
     * Accepts options of any BaseRequestOptions type, yet still returns this class.
     */
    @Override
    public ScoreboardRequestOptions a(BaseRequestOptions<?> options) {
        return (ScoreboardRequestOptions) super.a(options);
    }

    @Override
    public ScoreboardRequestOptions b() {
        return (ScoreboardRequestOptions) super.b();
    }

    /**
     * Narrowing clone keeps the copy typed as this class; the cast assumes the superclass copies
     * the runtime class.
     */
    @Override
    public ScoreboardRequestOptions clone() {
        return (ScoreboardRequestOptions) super.clone();
    }

    @Override
    public ScoreboardRequestOptions d(Class<?> resourceClass) {
        return (ScoreboardRequestOptions) super.d(resourceClass);
    }

    @Override
    public ScoreboardRequestOptions e(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ScoreboardRequestOptions) super.e(strategy);
    }

    @Override
    public ScoreboardRequestOptions f(DownsampleStrategy strategy) {
        return (ScoreboardRequestOptions) super.f(strategy);
    }

    @Override
    public ScoreboardRequestOptions g(Drawable drawable) {
        return (ScoreboardRequestOptions) super.g(drawable);
    }

    @Override
    public ScoreboardRequestOptions h(DecodeFormat format) {
        return (ScoreboardRequestOptions) super.h(format);
    }

    @Override
    public ScoreboardRequestOptions L() {
        return (ScoreboardRequestOptions) super.L();
    }

    @Override
    public ScoreboardRequestOptions M() {
        return (ScoreboardRequestOptions) super.M();
    }

    @Override
    public ScoreboardRequestOptions N() {
        return (ScoreboardRequestOptions) super.N();
    }

    @Override
    public ScoreboardRequestOptions O() {
        return (ScoreboardRequestOptions) super.O();
    }

    @Override
    public ScoreboardRequestOptions R(int width, int height) {
        return (ScoreboardRequestOptions) super.R(width, height);
    }

    @Override
    public ScoreboardRequestOptions S(Drawable drawable) {
        return (ScoreboardRequestOptions) super.S(drawable);
    }
}
