/*
 * Maps any throwable to an argument-less Outcome.error typed for DuelState.
 */
package cz.pelvalin.fortuna.repository

import melnotro.duel.DuelState
import melnotro.result.Outcome

    class DuelFailure {
        suspend operator fun invoke(throwable: Throwable) = Outcome.error<DuelState>()
    }
