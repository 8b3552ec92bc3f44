/*
 * Always returns a failed EventInfo Outcome built from errorMessage and the nullable code.
 */
package cz.pelvalin.fortuna.repository

import melnotro.eventstream.EventInfo
import okhttp3.ResponseBody
import melnotro.result.Outcome

internal fun performUrlResult(
    code: Int?,
    body: ResponseBody,
    errorMessage: String,
): Outcome<EventInfo> = Outcome.error(errorMessage, code)
