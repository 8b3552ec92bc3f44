package cz.pelvalin.fortuna.repository

import melnotro.m00.b0
import melnotro.result.Outcome
import melnotro.scoretable.AverageScoreTableModel

/**
 * Always an error outcome, whatever code arrives; message and code forwarded unchanged.
 */
class AverageScoreTableModelResult {
    suspend operator fun invoke(
        code: Int?,
        meta: b0,
        message: String?,
    ) = Outcome.error<AverageScoreTableModel>(message, code)
}
