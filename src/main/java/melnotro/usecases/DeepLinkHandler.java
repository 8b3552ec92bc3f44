package melnotro.usecases;

import android.net.Uri;
import android.os.Bundle;

/**
 * Two callbacks: open the Vegas app (at a Uri, or at its start when null), and open a link with a Bundle of extras.
 */
public interface DeepLinkHandler {
    void openVegas(Uri uri);

    void navigateToUrl(String url, Bundle extras);
}
