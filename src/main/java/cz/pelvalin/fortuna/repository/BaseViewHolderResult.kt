package cz.pelvalin.fortuna.repository

import melnotro.bq.BaseViewHolder
import melnotro.m00.b0
import melnotro.result.Outcome

/**
 * Always returns an error outcome; positional order is message, then code.
 */
class BaseViewHolderResult {
    suspend operator fun invoke(
        code: Int?,
        meta: b0,
        message: String?,
    ) = Outcome.error<BaseViewHolder>(message, code)
}
