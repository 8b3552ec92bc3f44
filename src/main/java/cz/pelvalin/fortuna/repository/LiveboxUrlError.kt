/*
 * Turns any throwable into an empty failed Outcome of LiveboxResponse.
 */
package cz.pelvalin.fortuna.repository

import melnotro.livebox.LiveboxResponse
import melnotro.result.Outcome

internal fun liveboxUrlError(throwable: Throwable): Outcome<LiveboxResponse> = Outcome.error()
