package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

/**
 * Hands out AppRequestBuilder instances so callers get the narrowed builder type.
 */
public class AppRequestManager extends com.bumptech.glide.RequestManager {
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<ResourceType>(this.a, this, resourceClass, this.b);
    }

    /**
     * These casts succeed only if the super methods obtain their builders through a(Class) above.
     */
    @Override
    public AppRequestBuilder<Drawable> g() {
        return (AppRequestBuilder<Drawable>) super.g();
    }

    @Override
    public AppRequestBuilder<Bitmap> e() {
        return (AppRequestBuilder<Bitmap>) super.e();
    }

    @Override
    public AppRequestBuilder<File> p() {
        return (AppRequestBuilder<File>) super.p();
    }

    @Override
    public AppRequestBuilder<Drawable> t(String string) {
        return (AppRequestBuilder<Drawable>) super.t(string);
    }

    public AppRequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle iconFetcher, RequestManagerTreeNode requestTracker, Context themedContext) {
        super(glide, iconFetcher, requestTracker, themedContext);
    }

    /**
     * Options that are not already ScoreboardRequestOptions are applied through a(options) on a
     * new ScoreboardRequestOptions before reaching super.
     */
    @Override
    public void y(com.bumptech.glide.request.RequestOptions options) {
        if (options instanceof ScoreboardRequestOptions)
            super.y(options);
        else
            super.y((new ScoreboardRequestOptions()).a(options));
    }
}
