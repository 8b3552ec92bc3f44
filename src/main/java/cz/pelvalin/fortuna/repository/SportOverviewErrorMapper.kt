/*
 * Builds a sport-overview error Outcome from the nullable message and code, passed to
 * Outcome.error in that order.
 */
package cz.pelvalin.fortuna.repository

import app.datetime.SportOverview
import okhttp3.ResponseBody
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadSportOverviewErrorMapper(code: Int?, response: ResponseBody?, message: String?): Outcome<List<SportOverview>> = Outcome.error(message, code)
