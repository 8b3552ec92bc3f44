/*
 * Holds the KYC banner for the UI as a nullable state and forwards banner taps to analytics and to
 * a deeplink opener. Creating the view model starts two coroutines in viewModelScope, which end
 * when the view model is cleared: one keeps user data in sync, and the other copies each emitted
 * banner into the state.
 */
package fortuna.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.feature.home.domain.ObserveKycBannerUseCase
import app.home.model.KycBannerUiModel
import melnotro.home.JalveDorListener
import melnotro.home.OpenKycBannerUseCase
import melnotro.home.UserKycBannerUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class KycViewModel(
    private val observeKycBanner: ObserveKycBannerUseCase,
    private val keepKycBannerDataUpdatedUseCase: UserKycBannerUseCase,
    private val openKycBanner: OpenKycBannerUseCase,
    private val homeAnalyticsController: JalveDorListener
) : ViewModel() {
    private val mutableBannerState =
        MutableStateFlow<KycBannerUiModel?>(null)
    /**
     * Callers see only the read-only Flow type. It yields null until the first banner arrives.
     */
    val bannerState: Flow<KycBannerUiModel?> =
        mutableBannerState

    init {
        viewModelScope.launch {
            // This runs in its own coroutine, so a long suspension here never delays the banner
            // collection below.
            keepKycBannerDataUpdatedUseCase.collectUserChanges()
        }

        // The banner flow is collected on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            observeKycBanner().collect {
                mutableBannerState.emit(it)
            }
        }
    }

    fun trackBannerTap(imageId: String) {
        homeAnalyticsController.trackKycClick(imageId)
    }

    /**
     * The analytics call runs before the deeplink is opened.
     */
    fun onBannerClicked(imageId: String, deeplink: String) {
        homeAnalyticsController.trackKycImpression(imageId)
        openKycBanner.open(deeplink)
    }
}
