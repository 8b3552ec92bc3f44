/*
 * Turns an error response into an error Outcome typed for DuelState.
 */
package cz.pelvalin.fortuna.repository

import melnotro.duel.DuelState
import okhttp3.ResponseBody
import melnotro.result.Outcome

internal suspend fun statisticsDuelErrorHandler(
    code: Int?,
    body: ResponseBody?,
    message: String?
): Outcome<DuelState> {
    // Body goes unread.
    return Outcome.factory.error(message, code)
}
