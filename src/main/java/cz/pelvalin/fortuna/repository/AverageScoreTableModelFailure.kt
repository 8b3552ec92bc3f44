/*
 * Maps any throwable to an argument-less Outcome.error typed for AverageScoreTableModel, whatever
 * the throwable holds.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import melnotro.scoretable.AverageScoreTableModel

class AverageScoreTableModelFailure {
    suspend operator fun invoke(throwable: Throwable) = Outcome.error<AverageScoreTableModel>()
}
