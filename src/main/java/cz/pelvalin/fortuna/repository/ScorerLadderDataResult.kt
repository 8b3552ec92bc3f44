package cz.pelvalin.fortuna.repository

import melnotro.m00.b0
import melnotro.result.Outcome
import melnotro.scorers.ScorerLadderData

/**
 * Always returns an error outcome; positional order is message, then code.
 */
class ScorerLadderDataResult {
    suspend operator fun invoke(
        code: Int?,
        meta: b0,
        message: String?,
    ) = Outcome.error<ScorerLadderData>(message, code)
}
