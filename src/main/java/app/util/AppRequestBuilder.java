package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override only narrows the return type, so chained option calls keep the AppRequestBuilder
 * type instead of the base builder type.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {
    /**
     * Arguments go to the base constructor unchanged; AppRequestManager.a(Class) is the shown
     * place that creates these.
     */
    public AppRequestBuilder(Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each cast below holds only while the super method returns this builder or another
     * AppRequestBuilder; any other builder type fails with ClassCastException at the call.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g0(boolean enabled) {
        return (AppRequestBuilder<TranscodeType>) super.g0(enabled);
    }

    @Override
    public AppRequestBuilder<TranscodeType> C0(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.C0(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Y(com.bumptech.glide.load.Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.Y(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.g(drawable);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> X(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.X(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> S(Drawable placeholder) {
        return (AppRequestBuilder<TranscodeType>) super.S(placeholder);
    }

    @Override
    public AppRequestBuilder<TranscodeType> T(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.T(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.d(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.e(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Z(float amount) {
        return (AppRequestBuilder<TranscodeType>) super.Z(amount);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a0(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.a0(skipMemoryCache);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c0(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.c0(transformation);
    }

    /**
     * M, N and O take no arguments; like the rest, they only return the super result cast and add
     * no behaviour of their own.
     */
    @Override
    public AppRequestBuilder<TranscodeType> M() {
        return (AppRequestBuilder<TranscodeType>) super.M();
    }

    @Override
    public AppRequestBuilder<TranscodeType> N() {
        return (AppRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    public AppRequestBuilder<TranscodeType> O() {
        return (AppRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    public AppRequestBuilder<TranscodeType> R(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.R(width, height);
    }

    /**
     * clone must yield an instance of this runtime class for the cast to succeed, and subclasses
     * of this builder inherit the same requirement.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> h0(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder<TranscodeType>) super.h0(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> w0(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder<TranscodeType>) super.w0(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> x0(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.x0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> y0(String string) {
        return (AppRequestBuilder<TranscodeType>) super.y0(string);
    }
}
