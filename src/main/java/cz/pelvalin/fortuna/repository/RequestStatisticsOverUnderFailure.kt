/*
 * Turns any thrown failure into a DorbeZoMatch error outcome and drops the exception.
 */
package cz.pelvalin.fortuna.repository

import melnotro.duel2.DorbeZoMatch
import melnotro.result.Outcome

suspend fun requestStatisticsOverUnderFailure(exception: Throwable) = Outcome.error<DorbeZoMatch>()
