/*
 * Maps any throwable to an argument-less Outcome.error typed for ScorerLadderData, whatever it
 * holds.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import melnotro.scorers.ScorerLadderData

class ScorerLadderDataFailure {
    suspend operator fun invoke(throwable: Throwable) = Outcome.error<ScorerLadderData>()
}
