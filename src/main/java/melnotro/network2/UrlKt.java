/*
 * Turns a URL into one made of only protocol, host and path, used to group performance metrics.
 */
package melnotro.network2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public final class UrlKt {
    // Keeps only protocol, host and path of the given URL
    public static final URL rebuildUrl(URL url) throws MalformedURLException {
        try {
            URI uri = new URI(url.getProtocol(), url.getHost(), url.getPath(), (String) null);
            return uri.toURL();
        } catch (Throwable thrown) {
            // URISyntaxException is passed on unchecked
            throw sneakyThrow(thrown);
        }
    }

    public static final URL normalizeUrl(URL url) throws MalformedURLException {
        return rebuildUrl(url);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
