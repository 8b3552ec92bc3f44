/*
 * Passes on the state source's flow of detail pages unchanged, so callers can collect detail page
 * updates through this class.
 */
package app.fentalio;

import app.home.StateSource;

import app.match.detail.DetailPage;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryStateObserver {

    public final StateSource repository;

    public RepositoryStateObserver(StateSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Flow<DetailPage> observeState() {
        // Each call returns whatever observe yields, and nothing is cached here.
        return repository.observe();
    }
}
