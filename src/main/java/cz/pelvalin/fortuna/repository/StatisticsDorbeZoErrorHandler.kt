/*
 * Turns an error response into an error Outcome typed for DorbeZoState.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import app.dorbezo.DorbeZoState
import melnotro.result.Outcome

internal suspend fun statisticsDorbeZoErrorHandler(
    code: Int?,
    body: ResponseBody?,
    message: String?
): Outcome<DorbeZoState> {
    // Body is never read.
    return Outcome.factory.error(message, code)
}
