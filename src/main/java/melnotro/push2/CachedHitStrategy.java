/*
 * Buffers hits in a JsonFileCache. Whenever an activity pauses or resumes, it asks the cache to
 * load the stored tags or impressions, as chosen by isTagCache, into the HitFilter callback. It
 * registers with the shared ActivityLifecycleTracker as soon as it is built, and it ignores start
 * and stop events.
 */
package melnotro.push2;

import android.app.Activity;

import app.push.inapp.ActivityLifecycleTracker;

import ie.imobile.extremepush.network.HitStrategy;

import java.util.List;

public class CachedHitStrategy<T> implements HitStrategy<T>, ActivityLifecycleTracker.ActivityLifecycleListener {
    public final JsonFileCache<T> cache;
    public final HitFilter<T> callback;
    public final boolean isTagCache;

    public CachedHitStrategy(JsonFileCache<T> jsonFileCache, HitFilter<T> hitFilter, boolean isTagCache) {
        ActivityLifecycleTracker.getInstance().addListener(this);
        this.cache = jsonFileCache;
        this.callback = hitFilter;
        this.isTagCache = isTagCache;
    }

    @Override
    public void addHits(List<T> list) {
        // New hits are merged with the stored ones and trimmed by the cache; nothing is sent from
        // here.
        this.cache.addTags(list);
    }

    @Override
    public void onPaused(Activity activity) {
        JsonFileCache<T> jsonFileCache = this.cache;
        if (this.isTagCache) {
            jsonFileCache.loadTags((HitFilter) this.callback);
        } else {
            jsonFileCache.loadImpressions((HitFilter) this.callback);
        }
    }

    @Override
    public void onResumed(Activity activity) {
        JsonFileCache<T> jsonFileCache = this.cache;
        if (this.isTagCache) {
            jsonFileCache.loadTags((HitFilter) this.callback);
        } else {
            jsonFileCache.loadImpressions((HitFilter) this.callback);
        }
    }

    @Override
    public void onStarted(Activity activity) {
    }

    @Override
    public void onStopped(Activity activity) {
    }
}
