/*
 * Builds the versioned REST base URL for the selected endpoint by joining the endpoint URL with
 * the version string from RestApiVersionProvider.
 */
package app.fentalio;

import app.content.ApiEndpoint;
import app.content.EndpointState;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class RestApiUrlBuilder {
    public final CurrentEndpointLoader loadCurrentEndpointUseCase;
    public final RestApiVersionProvider getRestApiVersion;

    public RestApiUrlBuilder(CurrentEndpointLoader loadCurrentEndpointUseCase, RestApiVersionProvider getRestApiVersion) {
        Intrinsics.checkNotNullParameter(loadCurrentEndpointUseCase, "loadCurrentEndpointUseCase");
        Intrinsics.checkNotNullParameter(getRestApiVersion, "getRestApiVersion");
        this.loadCurrentEndpointUseCase = loadCurrentEndpointUseCase;
        this.getRestApiVersion = getRestApiVersion;
    }

    public final String getCurrentApiUrl() {
        EndpointState state = this.loadCurrentEndpointUseCase.loadCurrentEndpoint();
        EndpointState.EndpointSet endpointSet = state instanceof EndpointState.EndpointSet ? (EndpointState.EndpointSet) state : null;
        ApiEndpoint endpoint = endpointSet != null ? endpointSet.getEndpoint() : null;
        // Returns null when the state is not EndpointSet or holds no endpoint.
        return endpoint != null ? buildVersionedUrl(endpoint) : null;
    }

    public final String buildVersionedUrl(ApiEndpoint endpoint) {
        if (endpoint instanceof ApiEndpoint.NewApi) {
            // Example: with version v4_22_0, a NewApi URL u becomes u/native/api/v4_22_0/.
            return endpoint.getUrl() + "/native/api/" + this.getRestApiVersion.getRestApiVersion() + "/";
        } else if (endpoint instanceof ApiEndpoint.OldApi) {
            // OldApi uses the shorter /api/ segment, so the same u becomes u/api/v4_22_0/.
            return endpoint.getUrl() + "/api/" + this.getRestApiVersion.getRestApiVersion() + "/";
        } else {
            // Thrown only for an ApiEndpoint subtype that is neither NewApi nor OldApi.
            throw new NoWhenBranchMatchedException();
        }
    }
}
