/*
 * Exposes homepage data and a KYC banner stream to the UI, and passes user actions on to the
 * injected collaborators. On creation it starts two coroutines in viewModelScope. One runs
 * collectUserChanges, and the other copies each model from observeKycBanner into a state flow.
 * Both are cancelled when the ViewModel is cleared. The other methods delegate directly and keep
 * no state of their own.
 */
package cz.pelvalin.fortuna.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.repository.HomepageRepository
import fortuna.feature.home.domain.ObserveKycBannerUseCase
import melnotro.home.JalveDorListener
import melnotro.home.OpenKycBannerUseCase
import melnotro.home.UserKycBannerUseCase
import app.home.model.KycBannerUiModel
import app.home.model2.ProcessedHomepageData
import app.home.AppRatingPolicy
import app.home.ReviewLauncher
import melnotro.result.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HomepageBettingViewModel(
    private val repository: HomepageRepository,
    private val nativeReviewRepository: ReviewLauncher,
    private val ratingRepository: AppRatingPolicy,
    private val observeKycBanner: ObserveKycBannerUseCase,
    private val keepKycBannerUpdated: UserKycBannerUseCase,
    private val openKycBanner: OpenKycBannerUseCase,
    private val homeAnalyticsController: JalveDorListener,
) : ViewModel() {
    val banners: LiveData<Outcome<ProcessedHomepageData>> = repository.homepageLiveData

    /**
     * Starts as null, so kycBanner collectors see null until the first model arrives. As a
     * StateFlow, it skips any model equal to the current one.
     */
    private val kycBannerState = MutableStateFlow<KycBannerUiModel?>(null)
    /**
     * Exposed as a read-only Flow, so only the init collector can change the banner.
     */
    val kycBanner: Flow<KycBannerUiModel?> = kycBannerState

    init {
        viewModelScope.launch {
            keepKycBannerUpdated.collectUserChanges()
        }
        viewModelScope.launch {
            observeKycBanner().collect { model ->
                kycBannerState.emit(model)
            }
        }
    }

    fun onBannerClick(
        imageId: String,
        deeplink: String
    ) {
        // The impression is tracked with the unchanged image id before the deeplink is opened.
        homeAnalyticsController.trackKycImpression(imageId)
        openKycBanner.open(deeplink)
    }

    fun requestNativeReview(activity: Activity) {
        nativeReviewRepository.launch(activity)
    }

    /**
     * Applies the long exclusion interval, while resetRatingPrompt applies the short one. Neither
     * reads shouldShowRating.
     */
    fun triggerRatingPrompt() {
        ratingRepository.excludeForLongInterval()
    }

    fun resetRatingPrompt() {
        ratingRepository.excludeForShortInterval()
    }

    fun refreshHomepage() {
        repository.refreshHomepage()
    }

    fun isRatingEligible(): Boolean =
        ratingRepository.shouldShowRating()
}
