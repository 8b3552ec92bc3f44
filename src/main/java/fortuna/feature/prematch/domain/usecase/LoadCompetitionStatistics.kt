/*
 * Reports whether statistics exist for a competition by asking the prematch use case. A null
 * result and a false flag both yield Unavailable.
 */
package fortuna.feature.prematch.domain.usecase

import melnotro.competition.Competition

class LoadCompetitionStatistics(private val prematchesUseCase: PrematchUseCase) {
    suspend operator fun invoke(competition: Competition): AvailabilityState =
        if (prematchesUseCase(competition, null)?.statsAvailable == true) {
            AvailabilityState.Available(competition)
        } else {
            AvailabilityState.Unavailable
        }
}
