/*
 * Always returns a failed ImgResponse Outcome built from errorMessage and the nullable code.
 */
package cz.pelvalin.fortuna.repository

import melnotro.event.ImgResponse
import okhttp3.ResponseBody
import melnotro.result.Outcome

internal fun imgUrlResult(
    code: Int?,
    body: ResponseBody,
    errorMessage: String,
): Outcome<ImgResponse> = Outcome.error(errorMessage, code)
