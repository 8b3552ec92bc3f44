package melnotro.home

import fortuna.feature.home.data.HomeState
import kotlinx.coroutines.flow.Flow
import melnotro.homewidgets.HomeDataSource

/** The premade accumulators of the home page as they load. */
class ObserveWidgetPremadeAkoUseCase(private val repository: HomeDataSource) {
    operator fun invoke(): Flow<HomeState> = repository.observe()
}

typealias ticketResult = ObserveWidgetPremadeAkoUseCase
