/*
 * Loads raw Marathon2 records from the CMS service on the IO dispatcher and exposes them as
 * LiveData, with no state resolved. getMarathons holds no value until loadMarathons has posted
 * one.
 */
package cz.pelvalin.fortuna.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.dispatch.DispatcherProvider
import app.home.model2.Marathon2
import kotlinx.coroutines.withContext

/**
 * Repository class that handles accessing Marathon data.
 */
class MarathonRepository(
    private val appDispatchers: DispatcherProvider,
    private val cmsService: CmsService,
) {
    private val marathons = MutableLiveData<List<Marathon2>>()

    val getMarathons: LiveData<List<Marathon2>>
        get() = marathons

    suspend fun loadMarathons() {
        withContext(appDispatchers.io) {
            // postValue is used because this runs off the main thread.
            marathons.postValue(cmsService.getMarathons())
        }
    }
}
