/*
 * Always returns a failed LiveboxResponse Outcome built from errorMessage and the nullable code.
 */
package cz.pelvalin.fortuna.repository

import melnotro.livebox.LiveboxResponse
import okhttp3.ResponseBody
import melnotro.result.Outcome

internal fun liveboxUrlResult(
    code: Int?,
    body: ResponseBody,
    errorMessage: String,
): Outcome<LiveboxResponse> = Outcome.error(errorMessage, code)
