/*
 * Turns a response's nullable code and message into an Outcome.error for MatchListHolder,
 * reordering them to message, then code.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.matchlist.MatchListHolder
import melnotro.result.Outcome

class MatchListHolderApiResult {
    suspend operator fun invoke(
        code: Int?,
        meta: ResponseBody,
        message: String?,
    ) =
        Outcome.error<MatchListHolder>(message, code)
}
