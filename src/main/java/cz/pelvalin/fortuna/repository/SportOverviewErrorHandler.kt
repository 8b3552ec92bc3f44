/*
 * Turns any throwable into an argument-less Outcome.error typed for a sport-overview list.
 */
package cz.pelvalin.fortuna.repository

import app.datetime.SportOverview
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadSportOverviewErrorHandler(throwable: Throwable): Outcome<List<SportOverview>> = Outcome.error()
