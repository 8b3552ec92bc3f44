// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// The advertising-id lookup. There is no advertising id on this host: getInfo throws, as the real client does when the
// id service is missing (the copy catches it and leaves the id empty).
package melnotro.adid;

import android.content.Context;

import java.io.IOException;

public final class AdIdClient {
    private AdIdClient() {
    }

    public static Info getInfo(Context context) throws IOException {
        throw new IOException("advertising id service not available");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
