package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import melnotro.scoring2.ScoreTableData

// Default handler for a failed score table request
internal val scoreTableOnError: suspend (Throwable) -> Outcome<ScoreTableData> = { Outcome.error() }
