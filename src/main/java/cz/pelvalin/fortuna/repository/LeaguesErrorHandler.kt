/*
 * Turns any throwable into an argument-less Outcome.error typed for the leagues map.
 */
package cz.pelvalin.fortuna.repository

import app.datetime.Leagues
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadLeaguesErrorHandler(throwable: Throwable): Outcome<Map<String, Leagues>> = Outcome.error()
