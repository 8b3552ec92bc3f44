/*
 * Passes on the endpoint selector's flow of endpoint states unchanged, so callers can observe
 * endpoint changes through this class.
 */
package app.fentalio;

import app.home.EndpointSelector;

import app.content.EndpointState;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryConfigObserver {
    public final EndpointSelector repository;

    public RepositoryConfigObserver(EndpointSelector repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Flow<EndpointState> observeConfig() {
        // Each call returns whatever observe yields, and nothing is cached here.
        return this.repository.observe();
    }
}
