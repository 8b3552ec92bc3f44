/*
 * Turns a response's nullable code and message into a ScorerLadderData Outcome.error, passing
 * message before code.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import melnotro.scorers.ScorerLadderData

class ScorerLadderDataResult {
    suspend operator fun invoke(
        code: Int?,
        meta: ResponseBody,
        message: String?,
    ) = Outcome.error<ScorerLadderData>(message, code)
}
