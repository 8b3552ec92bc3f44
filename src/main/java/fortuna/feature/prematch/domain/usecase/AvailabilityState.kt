/*
 * An availability result: Available carries the competition ids, Unavailable carries nothing.
 */
package fortuna.feature.prematch.domain.usecase

import melnotro.competition.CompetitionIds

sealed class AvailabilityState {
    data class Available(val ids: CompetitionIds) : AvailabilityState()

    object Unavailable : AvailabilityState()
}
