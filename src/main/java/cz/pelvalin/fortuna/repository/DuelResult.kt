package cz.pelvalin.fortuna.repository

import melnotro.duel.DuelState
import melnotro.m00.b0
import melnotro.result.Outcome

/**
 * Always an error outcome; null message or code is passed on as given.
 */
class DuelResult {
    suspend operator fun invoke(
        code: Int?,
        meta: b0,
        message: String?,
    ) = Outcome.error<DuelState>(message, code)
}
