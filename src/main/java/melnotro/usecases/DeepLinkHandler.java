package melnotro.usecases;

import android.net.Uri;
import android.os.Bundle;

/**
 * Two callbacks: open a Uri, and open a link with a Bundle of extras.
 */
public interface DeepLinkHandler {
    void openUri(Uri uri);

    void navigateToUrl(String url, Bundle extras);
}
