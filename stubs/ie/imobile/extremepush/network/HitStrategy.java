// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// How hits (tags, impressions) go out: at once or when the app is visible; the copy's strategies implement this.
package ie.imobile.extremepush.network;

import java.util.List;

public interface HitStrategy<T> {
    enum Type { INSTANT, VISIBILITY }

    void addHits(List<T> hits);
}
