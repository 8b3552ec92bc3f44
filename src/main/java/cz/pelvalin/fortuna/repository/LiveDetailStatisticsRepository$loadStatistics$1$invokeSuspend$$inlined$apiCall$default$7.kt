package cz.pelvalin.fortuna.repository

import melnotro.duel2.DorbeZoMatch
import melnotro.result.Outcome

// Default handler for a failed over/under duel request
internal val dorbeZoOnError: suspend (Throwable) -> Outcome<DorbeZoMatch> = { Outcome.error() }
