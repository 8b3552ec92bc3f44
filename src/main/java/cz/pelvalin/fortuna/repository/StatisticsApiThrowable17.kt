/*
 * Maps any exception thrown while loading sport config to a plain Outcome.error().
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import app.sport.config.SportConfig

class StatisticsApiThrowable17 {

    suspend operator fun invoke(e: Throwable): Outcome<SportConfig> {
        return Outcome.error()
    }
}
