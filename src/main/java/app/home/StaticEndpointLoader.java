/*
 * Supplies endpoints from the static server URL list; the cast through a raw List does not check
 * the elements.
 */
package app.home;

import app.content.ApiEndpoint;
import app.config.urls.ServerUrls;

import java.util.List;

public final class StaticEndpointLoader implements EndpointLoader {
    @Override // app.home.EndpointLoader
    public List<ApiEndpoint> load() {
        return (List<ApiEndpoint>) (List) ServerUrls.getServerUrls();
    }
}
