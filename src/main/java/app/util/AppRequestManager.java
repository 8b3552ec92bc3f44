/*
 * A Glide RequestManager whose builders are AppRequestBuilder instances. It also stores every
 * default request option as a ScoreboardRequestOptions. The as() override is where the builders
 * come from. The asDrawable, asBitmap, asFile and load overrides cast what the superclass returns,
 * so they depend on the superclass building those requests through as().
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

public class AppRequestManager extends com.bumptech.glide.RequestManager {
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every request this manager starts is built here, so these are the only AppRequestBuilder
        // instances that the casts in this class can get.
        return new AppRequestBuilder<ResourceType>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>) super.asFile();
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    public AppRequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle iconFetcher, RequestManagerTreeNode requestTracker, Context themedContext) {
        super(glide, iconFetcher, requestTracker, themedContext);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Options that are already ScoreboardRequestOptions pass through unchanged. Any other
        // options are copied onto a new ScoreboardRequestOptions with apply().
        if (options instanceof ScoreboardRequestOptions)
            super.setRequestOptions(options);
        else
            super.setRequestOptions((new ScoreboardRequestOptions()).apply(options));
    }
}
