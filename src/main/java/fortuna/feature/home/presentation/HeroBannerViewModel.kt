/*
 * Exposes hero banner carousel state by combining the banner list from CompetitionsSource with the
 * duration from CountdownConfig and passing both to HeroBannerStateMapper. Construction starts a
 * refresh of the source, and button clicks open the banner's seoUrl as a deeplink.
 */
package fortuna.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.model.HeroBanner
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import melnotro.herobanner.HeroBannerState
import melnotro.home.AnalyticsTracker
import melnotro.home.CompetitionsSource
import melnotro.home.CountdownConfig

internal class HeroBannerViewModel(
    heroBannerAutoscrollRepository: CountdownConfig,
    private val heroBannerRepository: CompetitionsSource,
    private val heroBannerStateMapper: HeroBannerStateMapper,
    private val navigationController: AnalyticsTracker
) : ViewModel() {
    init {
        viewModelScope.launch { heroBannerRepository.refresh() }
    }

    /**
     * Starts at the configured default and follows getDuration once first collected; its value
     * reaches the mapper as autoScrollDurationMs.
     */
    val autoscrollIndex = heroBannerAutoscrollRepository.getDuration()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = heroBannerAutoscrollRepository.getDefault()
        )

    /**
     * Must be declared after autoscrollIndex, whose value is read for the initial state. That
     * state is built synchronously from the source's current list, so collectors see banners
     * before combine emits.
     */
    private val heroState = heroBannerRepository.observe()
        .combine(
            autoscrollIndex
        ) { list, index ->
            createState(list, index)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = createState(
                list = heroBannerRepository.observe().value,
                index = autoscrollIndex.value
            )
        )

    val state: StateFlow<HeroBannerState?> get() = heroState

    private fun createState(
        list: List<HeroBanner>?,
        index: Int
    ): HeroBannerState? =
        heroBannerStateMapper.createState(list, index, ::onButtonClicked)

    private fun onButtonClicked(banner: HeroBanner) {
        // Banners without a seoUrl do nothing on click.
        banner.seoUrl?.also {
            navigationController.openDeeplink(it)
        }
    }
}
