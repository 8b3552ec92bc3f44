package melnotro.leaderboard

import evlafen.usecases.DefaultBetsListUseCase
import fortuna.feature.evlaFen.model.JalvedorRequestOptions
import kotlinx.coroutines.flow.first
import melnotro.segmentation.SegmentationPagerSource

/**
 * Loads the leaderboard's first page for the stored segmentation: its time span and the usernames
 * it filters by.
 */
class RequestFirstTopBettorsUseCase(
    private val repository: SegmentationPagerSource,
    private val observeSegmentation: DefaultBetsListUseCase,
) {
    suspend operator fun invoke() {
        val filters = observeSegmentation.observeSegmentation().first().filters
        repository.requestFirstPage(
            JalvedorRequestOptions(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                filters.usernameFilter, filters.timeSpan.value,
            ),
        )
    }
}
