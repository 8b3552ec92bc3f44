/*
 * Builds an upcoming-event error Outcome from the nullable message and code, passed to
 * Outcome.error in that order.
 */
package cz.pelvalin.fortuna.repository

import app.home.model2.UpcomingEvent
import okhttp3.ResponseBody
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadWidgetOverviewErrorMapper(code: Int?, response: ResponseBody?, message: String?): Outcome<List<UpcomingEvent>> = Outcome.error(message, code)
