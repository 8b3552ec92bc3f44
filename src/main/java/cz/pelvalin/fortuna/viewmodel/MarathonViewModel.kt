/*
 * Loads marathons once on creation and exposes the repository's LiveData. refreshMarathons
 * launches a load in the ScopedViewModel scope, and its result reaches observers through
 * marathons.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import cz.pelvalin.fortuna.repository.MarathonRepository
import melnotro.dispatch.DispatcherProvider
import app.home.model2.Marathon2
import kotlinx.coroutines.launch

class MarathonViewModel(appDispatchers: DispatcherProvider, private val marathonRepository: MarathonRepository) : ScopedViewModel(appDispatchers) {
    val marathons: LiveData<List<Marathon2>>
        get() = marathonRepository.getMarathons

    init {
        refreshMarathons()
    }

    fun refreshMarathons() {
        launch {
            marathonRepository.loadMarathons()
        }
    }
}
