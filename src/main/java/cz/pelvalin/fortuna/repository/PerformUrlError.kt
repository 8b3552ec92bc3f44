/*
 * Turns any throwable into an empty failed Outcome of EventInfo.
 */
package cz.pelvalin.fortuna.repository

import melnotro.eventstream.EventInfo
import melnotro.result.Outcome

internal fun performUrlError(throwable: Throwable): Outcome<EventInfo> = Outcome.error()
