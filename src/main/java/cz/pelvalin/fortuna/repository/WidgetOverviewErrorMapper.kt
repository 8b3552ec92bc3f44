package cz.pelvalin.fortuna.repository

import app.home.model2.UpcomingEvent
import melnotro.m00.b0
import melnotro.result.Outcome

/**
 * Passes the HTTP message and code through unchanged, and either may be null.
 */
fun PrematchSportsRepositoryImpl.loadWidgetOverviewErrorMapper(code: Int?, response: b0?, message: String?): Outcome<List<UpcomingEvent>> = Outcome.error(message, code)
