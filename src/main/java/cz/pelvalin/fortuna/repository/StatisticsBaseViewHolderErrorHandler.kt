/*
 * Turns an error response into an error Outcome typed for BaseViewHolder.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import melnotro.viewholders.BaseViewHolder

internal suspend fun statisticsBaseViewHolderErrorHandler(
    code: Int?,
    body: ResponseBody?,
    message: String?
): Outcome<BaseViewHolder> {
    // Body is never read.
    return Outcome.factory.error(message, code)
}
