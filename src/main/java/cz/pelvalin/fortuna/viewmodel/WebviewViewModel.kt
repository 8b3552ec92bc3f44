/*
 * Resolves a URL key within the fixed "myaccount" section on an IO coroutine and publishes the
 * result as a one-time navigation event. The brand is loaded once, when the view model is created.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cz.pelvalin.fortuna.livedata.SingleLiveEvent
import cz.pelvalin.fortuna.repository.ClientRepository

import fortuna.core.brand.model.Brand

import app.brand.BrandLoader
import melnotro.livedata.setValueSafely
import melnotro.prematchbetslip.UrlResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WebviewViewModel(
    private val repository: ClientRepository,
    loadBrandUseCase: BrandLoader,
) : ViewModel() {

    /**
     * The event holder stays private so that only this class sets values; observers see it as
     * read-only LiveData.
     */
    private val navigationEvent =
        SingleLiveEvent<UrlResult>()

    val navigationEvents: LiveData<UrlResult> = navigationEvent

    val brand: Brand = loadBrandUseCase.loadBrand()

    /**
     * The returned Job lets the caller cancel or await the lookup. Each call starts its own
     * coroutine, so overlapping calls publish their results in the order they finish.
     */
    fun processUrlKey(urlKey: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            navigationEvent.setValueSafely(
                repository.resolveUrl(
                    "myaccount",
                    urlKey
                )
            )
        }
    }
}
