package cz.pelvalin.fortuna.repository

import app.datetime.SportOverview
import melnotro.m00.b0
import melnotro.result.Outcome

/**
 * Passes the HTTP message and code through unchanged, and either may be null.
 */
fun PrematchSportsRepositoryImpl.loadSportOverviewErrorMapper(code: Int?, response: b0?, message: String?): Outcome<List<SportOverview>> = Outcome.error(message, code)
