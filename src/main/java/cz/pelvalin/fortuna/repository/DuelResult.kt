/*
 * Turns a response's nullable code and message into a DuelState Outcome.error, message passed
 * first.
 */
package cz.pelvalin.fortuna.repository

import melnotro.duel.DuelState
import okhttp3.ResponseBody
import melnotro.result.Outcome

class DuelResult {
    suspend operator fun invoke(
        code: Int?,
        meta: ResponseBody,
        message: String?,
    ) = Outcome.error<DuelState>(message, code)
}
