package cz.pelvalin.fortuna.repository

import melnotro.duel2.DorbeZoMatch
import melnotro.m00.b0
import melnotro.result.Outcome

// Default handler for an HTTP error response of the over/under duel request
internal val dorbeZoOnHttpError: suspend (Int?, b0?, String?) -> Outcome<DorbeZoMatch> =
    { code, _, message -> Outcome.error(message, code) }
