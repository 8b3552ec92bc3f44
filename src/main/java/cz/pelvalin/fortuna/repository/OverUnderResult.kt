/*
 * Turns a response's nullable code and message into an Outcome.error for DorbeZoState, reordering
 * them to message, then code.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import app.dorbezo.DorbeZoState

    class OverUnderResult {
        suspend operator fun invoke(
            code: Int?,
            meta: ResponseBody,
            message: String?,
        ) = Outcome.error<DorbeZoState>(message, code)
    }
