/*
 * Turns any throwable into an argument-less Outcome.error typed for an upcoming-event list.
 */
package cz.pelvalin.fortuna.repository

import app.home.model2.UpcomingEvent
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadWidgetOverviewErrorHandler(throwable: Throwable): Outcome<List<UpcomingEvent>> = Outcome.error()
