package melnotro.home

import kotlinx.coroutines.flow.Flow

/** The top competitions of the home page as they load. */
class ObserveCompetitionsUseCase(private val repository: CompetitionRepository) {
    fun observe(): Flow<CompetitionRepository.LoadState> = repository.observe()
}
