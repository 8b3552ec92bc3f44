package fortuna.feature.home.data

import fortuna.core.generated.api.model.WidgetPremadeAkoDto

/**
 * Load state for the premade home data.
 */
sealed class HomeState {
    object Loading2 : HomeState()

    data class Success(val data: List<WidgetPremadeAkoDto>) : HomeState()

    object Error : HomeState()
}
