package melnotro.usecases;

import android.net.Uri;
import android.os.Bundle;

/**
 * Two callbacks: open a Uri, and track an event name with a Bundle.
 */
public interface DeepLinkHandler {
    void openUri(Uri uri);

    void trackBundleEvent(String name, Bundle bundle);
}
