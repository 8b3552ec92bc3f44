/*
 * Turns any throwable into an empty failed Outcome of ImgResponse.
 */
package cz.pelvalin.fortuna.repository

import melnotro.event.ImgResponse
import melnotro.result.Outcome

internal fun imgUrlError(throwable: Throwable): Outcome<ImgResponse> = Outcome.error()
