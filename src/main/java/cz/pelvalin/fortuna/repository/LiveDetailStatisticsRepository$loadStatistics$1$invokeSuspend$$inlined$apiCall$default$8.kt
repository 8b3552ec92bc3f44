package cz.pelvalin.fortuna.repository

import melnotro.duel2.DorbeZoMatch
import okhttp3.ResponseBody
import melnotro.result.Outcome

// Default handler for an HTTP error response of the over/under duel request
internal val dorbeZoOnHttpError: suspend (Int?, ResponseBody?, String?) -> Outcome<DorbeZoMatch> =
    { code, _, message -> Outcome.error(message, code) }
