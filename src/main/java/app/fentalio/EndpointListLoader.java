/*
 * Returns the ApiEndpoint list supplied by the EndpointLoader without changing it. A null loader
 * is rejected at construction, before the field is set.
 */
package app.fentalio;

import app.content.ApiEndpoint;
import kotlin.jvm.internal.Intrinsics;
import app.home.EndpointLoader;

import java.util.List;

/**
 * Loads the list of available API endpoints.
 */
public final class EndpointListLoader {
    public final EndpointLoader repository;

    public EndpointListLoader(EndpointLoader repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final List<ApiEndpoint> loadEndpoints() {
        return this.repository.load();
    }
}
