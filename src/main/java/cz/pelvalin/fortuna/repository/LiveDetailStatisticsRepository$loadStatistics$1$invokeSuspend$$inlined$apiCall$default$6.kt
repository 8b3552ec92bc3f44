package cz.pelvalin.fortuna.repository

import melnotro.m00.b0
import melnotro.result.Outcome
import melnotro.scoring2.ScoreTableData

// Default handler for an HTTP error response of the score table request
internal val scoreTableOnHttpError: suspend (Int?, b0?, String?) -> Outcome<ScoreTableData> =
    { code, _, message -> Outcome.error(message, code) }
