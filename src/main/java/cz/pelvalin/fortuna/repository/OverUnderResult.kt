package cz.pelvalin.fortuna.repository

import melnotro.m00.b0
import melnotro.result.Outcome
import melnotro.dorbezo.DorbeZoState

    /**
     * Always an error outcome; arguments go by position, message first, then code.
     */
    class OverUnderResult {
        suspend operator fun invoke(
            code: Int?,
            meta: b0,
            message: String?,
        ) = Outcome.error<DorbeZoState>(message, code)
    }
