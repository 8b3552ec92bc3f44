package melnotro.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The top competitions of the home page as they load; Idle until the repository's first load (its state is null). */
class ObserveCompetitionsUseCase(private val repository: CompetitionRepository) {
    fun observe(): Flow<CompetitionRepository.LoadState> =
        repository.observe().map { it ?: CompetitionRepository.LoadState.Idle.INSTANCE }
}
