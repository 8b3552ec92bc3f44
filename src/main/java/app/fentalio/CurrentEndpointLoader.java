/*
 * Returns the EndpointState held by the EndpointSelector. EndpointUrlResolver, RestApiUrlBuilder
 * and RestApiVersionProvider read the selected endpoint through it.
 */
package app.fentalio;

import app.content.EndpointState;
import kotlin.jvm.internal.Intrinsics;
import app.home.EndpointSelector;

public final class CurrentEndpointLoader {
    public final EndpointSelector repository;

    public CurrentEndpointLoader(EndpointSelector repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final EndpointState loadCurrentEndpoint() {
        return this.repository.load();
    }
}
