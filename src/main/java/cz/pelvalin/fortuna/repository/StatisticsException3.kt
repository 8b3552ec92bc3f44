/*
 * Maps a caught Throwable to a plain failure Outcome<SportConfig> built by
 * Outcome.factory.failure().
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import app.sport.config.SportConfig

@Suppress("UnusedParameter")
private suspend fun statisticsException3(throwable: Throwable): Outcome<SportConfig> {
    return Outcome.factory.failure()
}
