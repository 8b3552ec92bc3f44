package cz.pelvalin.fortuna.repository

import app.datetime.Leagues
import melnotro.m00.b0
import melnotro.result.Outcome

/**
 * Passes the HTTP message and code through unchanged, and either may be null.
 */
fun PrematchSportsRepositoryImpl.loadLeaguesErrorMapper(code: Int?, response: b0?, message: String?): Outcome<Map<String, Leagues>> = Outcome.error(message, code)
