package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import melnotro.scoring2.ScoreTableData

// Default handler for an HTTP error response of the score table request
internal val scoreTableOnHttpError: suspend (Int?, ResponseBody?, String?) -> Outcome<ScoreTableData> =
    { code, _, message -> Outcome.error(message, code) }
