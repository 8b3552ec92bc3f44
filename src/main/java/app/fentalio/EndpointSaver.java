/*
 * Records the chosen ApiEndpoint through an EndpointSelector, the same type that
 * CurrentEndpointLoader reads from. A null endpoint is rejected before the selector is touched.
 */
package app.fentalio;

import app.content.ApiEndpoint;
import kotlin.jvm.internal.Intrinsics;
import app.home.EndpointSelector;

public final class EndpointSaver {
    public final EndpointSelector repository;

    public EndpointSaver(EndpointSelector repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final void saveEndpoint(ApiEndpoint endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        this.repository.selectEndpoint(endpoint);
    }
}
