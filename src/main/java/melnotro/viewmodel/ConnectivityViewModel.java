/*
 * Republishes the connectivity repository's network status, API state and event stream to the UI.
 * All three are read once in the constructor, and the repository itself is not stored. So the view
 * model can only relay these streams, and it cannot start any connectivity action.
 */
package melnotro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.ConnectivityRepository;

import melnotro.placeholder2.EmptyHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharedFlow;

public final class ConnectivityViewModel extends ViewModel {
    public final LiveData<Boolean> connected;
    public final LiveData<ConnectivityRepository.ApiState> apiState;
    public final SharedFlow<EmptyHolder> events;

    public final LiveData<ConnectivityRepository.ApiState> getApiState() {
        return this.apiState;
    }

    public final LiveData<Boolean> getConnected() {
        return this.connected;
    }

    public final SharedFlow<EmptyHolder> getEvents() {
        return this.events;
    }

    public ConnectivityViewModel(ConnectivityRepository connectivityRepository) {
        Intrinsics.checkNotNullParameter(connectivityRepository, "connectivityRepository");
        // Each getter returns these same objects for the whole life of the view model.
        this.connected = connectivityRepository.getConnectivity();
        this.apiState = connectivityRepository.getApiStateLive();
        this.events = connectivityRepository.getEventFlow();
    }
}
