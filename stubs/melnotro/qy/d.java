// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Under its obfuscated name: the copy calls d.c().a() once the Google API client connects, on API 26 and up. Nothing
// in the tree says more about it; the stand-in records that the step ran.
package melnotro.qy;

public final class d {
    private static d instance;
    public volatile boolean ran;

    public static synchronized d c() {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    public void a() {
        ran = true;
    }
}
