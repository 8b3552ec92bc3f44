/*
 * Holds the selected API endpoint in a state flow that starts from persisted data. The constructor
 * decides the initial state once, selectEndpoint persists and publishes a new choice, load reads
 * the current value, and observe exposes the same flow to collectors.
 */
package app.home;

import cz.pelvalin.fortuna.persistence.PersistentData;

import app.content.ApiEndpoint;
import app.content.EndpointState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.fentalio.EndpointListLoader;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EndpointSelectorImpl implements EndpointSelector {
    public final MutableStateFlow<EndpointState> endpointState;
    public final PersistentData persistentData;

    public EndpointSelectorImpl(EndpointListLoader loadEndpoints, PersistentData persistentData) {
        EndpointState endpointSet;
        Intrinsics.checkNotNullParameter(loadEndpoints, "loadEndpoints");
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        this.persistentData = persistentData;
        // A persisted endpoint takes priority. Otherwise a list with exactly one endpoint selects
        // it automatically, and zero or several endpoints leave the state Idle until
        // selectEndpoint is called.
        List<ApiEndpoint> endpoints = loadEndpoints.loadEndpoints();
        ApiEndpoint endpoint = persistentData.getEndpoint();
        if (endpoint != null) {
            endpointSet = new EndpointState.EndpointSet(endpoint);
        } else if (endpoints.size() == 1) {
            endpointSet = new EndpointState.EndpointSet(CollectionsKt.first(endpoints));
        } else {
            endpointSet = EndpointState.Idle.INSTANCE;
        }
        this.endpointState = StateFlowKt.MutableStateFlow(endpointSet);
    }

    @Override
    public void selectEndpoint(ApiEndpoint endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        // Persisting happens before emitting, so collectors reacting to the new state already find
        // it in storage.
        this.persistentData.setEndpoint(endpoint);
        this.endpointState.setValue(new EndpointState.EndpointSet(endpoint));
    }

    @Override
    public EndpointState load() {
        return this.endpointState.getValue();
    }

    @Override
    public Flow<EndpointState> observe() {
        // Returned as the state flow itself, so a new collector receives the current value first.
        return this.endpointState;
    }
}
