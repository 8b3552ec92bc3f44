/*
 * Maps a throwable to a failure Outcome for DorbeZoState, discarding it.
 */
package cz.pelvalin.fortuna.repository

import app.dorbezo.DorbeZoState
import melnotro.result.Outcome

internal suspend fun statisticsDorbeZoFailureHandler(throwable: Throwable): Outcome<DorbeZoState> {
    return Outcome.factory.failure()
}
