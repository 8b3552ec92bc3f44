package cz.pelvalin.fortuna.repository

import melnotro.m00.b0
import melnotro.matchlist.MatchListHolder
import melnotro.result.Outcome

/**
 * Always yields an error outcome for any code, including null; message and code pass through
 * unchanged.
 */
class MatchListHolderApiResult {
    suspend operator fun invoke(
        code: Int?,
        meta: b0,
        message: String?,
    ) =
        Outcome.error<MatchListHolder>(message = message, code = code)
}
