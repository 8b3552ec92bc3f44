/*
 * Implements HitStrategy by passing every list of pending hits given to addHits straight to the
 * JsonFileCache store, in one call.
 */
package melnotro.push2;

import ie.imobile.extremepush.network.HitStrategy;

import java.util.List;

public class BatchHitStrategy<T> implements HitStrategy<T> {

    public final JsonFileCache<T> store;
    public final HitFilter<T> target;
    public final boolean enabled;

    public BatchHitStrategy(JsonFileCache<T> store, HitFilter<T> target, boolean enabled) {
        this.store = store;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public void addHits(List<T> pendingTags) {
        store.addTags(pendingTags);
    }
}
