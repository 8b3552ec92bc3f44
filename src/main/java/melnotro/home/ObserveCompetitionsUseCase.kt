package melnotro.home

import kotlinx.coroutines.flow.Flow

/**
 * Gives the competitions' load state as the repository reports it.
 */
class ObserveCompetitionsUseCase(
    private val repository: CompetitionRepository,
) {
    fun observe(): Flow<CompetitionRepository.LoadState> = repository.observe()
}
