// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Receives hits loaded from the file cache.
package melnotro.push2;

import java.util.List;

public interface HitFilter<T> {
    void filter(List<T> hits);
}
