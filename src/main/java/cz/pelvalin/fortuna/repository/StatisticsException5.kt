/*
 * Turns a caught Throwable into a plain failure Outcome<SportConfig> via
 * Outcome.factory.failure().
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import app.sport.config.SportConfig

@Suppress("UnusedParameter")
private suspend fun statisticsException5(throwable: Throwable): Outcome<SportConfig> {
    return Outcome.factory.failure()
}
