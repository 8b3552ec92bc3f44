/*
 * Turns a response's nullable code and message into a BaseViewHolder Outcome.error, passing
 * message before code.
 */
package cz.pelvalin.fortuna.repository

import melnotro.viewholders.BaseViewHolder
import okhttp3.ResponseBody
import melnotro.result.Outcome

class BaseViewHolderResult {
    suspend operator fun invoke(
        code: Int?,
        meta: ResponseBody,
        message: String?,
    ) = Outcome.error<BaseViewHolder>(message, code)
}
