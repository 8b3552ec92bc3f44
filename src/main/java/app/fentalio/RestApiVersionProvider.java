/*
 * Chooses the REST API version string for the selected endpoint. A version stored in
 * PersistentData is used first. Otherwise the fixed default v4_22_0 is returned, for NewApi and
 * OldApi alike. When no endpoint is selected the result is null, even if a version is stored.
 * RestApiUrlBuilder calls this each time it builds a URL.
 */
package app.fentalio;

import cz.pelvalin.fortuna.persistence.PersistentData;
import app.content.ApiEndpoint;
import app.content.EndpointState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class RestApiVersionProvider {
    public static final Companion Companion = new Companion(null);
    public final PersistentData persistentData;
    public final CurrentEndpointLoader loadCurrentEndpointUseCase;

    public RestApiVersionProvider(PersistentData persistentData, CurrentEndpointLoader loadCurrentEndpointUseCase) {
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        Intrinsics.checkNotNullParameter(loadCurrentEndpointUseCase, "loadCurrentEndpointUseCase");
        this.persistentData = persistentData;
        this.loadCurrentEndpointUseCase = loadCurrentEndpointUseCase;
    }

    public final String getRestApiVersion() {
        EndpointState state = this.loadCurrentEndpointUseCase.loadCurrentEndpoint();
        EndpointState.EndpointSet endpointSet = state instanceof EndpointState.EndpointSet ? (EndpointState.EndpointSet) state : null;
        ApiEndpoint endpoint = endpointSet != null ? endpointSet.getEndpoint() : null;
        // The endpoint is only checked for presence and type; its URL plays no part in the
        // version.
        return endpoint != null ? resolveVersion(endpoint) : null;
    }

    public final String resolveVersion(ApiEndpoint endpoint) {
        if (this.persistentData.getApiVersion() == null) {
            // This check only rejects an unknown ApiEndpoint subtype; both known subtypes share
            // the same default.
            if (!(endpoint instanceof ApiEndpoint.NewApi) && !(endpoint instanceof ApiEndpoint.OldApi)) {
                throw new NoWhenBranchMatchedException();
            }
            return "v4_22_0";
        }
        String storedVersion = this.persistentData.getApiVersion();
        Intrinsics.checkNotNull(storedVersion);
        return storedVersion;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
