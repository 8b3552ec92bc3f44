/*
 * Works out the base URL for requests from the currently selected endpoint and returns it with a
 * trailing slash.
 */
package app.fentalio;

import app.config.AppConfiguration;
import app.content.ApiEndpoint;
import app.content.EndpointState;
import kotlin.jvm.internal.Intrinsics;
import app.util.UrlUtilsKt;

import kotlin.NoWhenBranchMatchedException;

public final class EndpointUrlResolver {
    public final CurrentEndpointLoader loadCurrentEndpointUseCase;
    public final AppConfiguration configuration;

    public EndpointUrlResolver(CurrentEndpointLoader loadCurrentEndpointUseCase, AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(loadCurrentEndpointUseCase, "loadCurrentEndpointUseCase");
        // configuration is null until the bootstrap has loaded it; only an old API reads it.
        this.loadCurrentEndpointUseCase = loadCurrentEndpointUseCase;
        this.configuration = configuration;
    }

    public final String resolveUrl() {
        EndpointState state = this.loadCurrentEndpointUseCase.loadCurrentEndpoint();
        // Any state other than EndpointSet leaves apiEndpoint null, which is then handled on the
        // configuration path below.
        EndpointState.EndpointSet endpointSet = state instanceof EndpointState.EndpointSet ? (EndpointState.EndpointSet) state : null;
        ApiEndpoint apiEndpoint = endpointSet != null ? endpointSet.getEndpoint() : null;
        if (apiEndpoint instanceof ApiEndpoint.NewApi) {
            // For NewApi the endpoint's own URL is used and a "/" is appended.
            return ((ApiEndpoint.NewApi) apiEndpoint).getUrl() + "/";
        }
        // OldApi and unset endpoints both read the apiGateway entry of the configuration. If the
        // configuration is null or has no such entry, the hard-coded fallback URL is returned
        // instead.
        if ((apiEndpoint instanceof ApiEndpoint.OldApi) || apiEndpoint == null) {
            String endpointUrl = this.configuration != null ? this.configuration.getEndpointUrl("apiGateway") : null;
            String withSlash = endpointUrl != null ? UrlUtilsKt.withTrailingSlash(endpointUrl) : null;
            return withSlash != null ? withSlash : "https://betting.example/restapi/";
        }
        // Reached only for an ApiEndpoint subtype that is neither NewApi nor OldApi.
        throw new NoWhenBranchMatchedException();
    }
}
