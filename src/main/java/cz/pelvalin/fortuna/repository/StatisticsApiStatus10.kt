/*
 * Maps a failed sport config response to an error outcome built from its message and error code.
 */
package cz.pelvalin.fortuna.repository

import melnotro.network.ErrorBody
import melnotro.result.Outcome
import app.sport.config.SportConfig

class StatisticsApiStatus10 {

    suspend operator fun invoke(errorCode: Int?, errorBody: ErrorBody?, message: String?): Outcome<SportConfig> {
        return Outcome.errorFactory(message, errorCode)
    }
}
