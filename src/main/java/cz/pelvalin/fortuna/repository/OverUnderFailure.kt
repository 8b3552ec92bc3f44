/*
 * Maps any throwable to an argument-less Outcome.error typed for DorbeZoState.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import app.dorbezo.DorbeZoState

    class OverUnderFailure {
        suspend operator fun invoke(throwable: Throwable) = Outcome.error<DorbeZoState>()
    }
