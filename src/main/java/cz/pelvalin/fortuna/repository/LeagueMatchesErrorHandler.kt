/*
 * Turns any throwable into an argument-less Outcome.error typed for a league-matches list.
 */
package cz.pelvalin.fortuna.repository

import app.datetime.LeagueMatches
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadLeagueMatchesErrorHandler(throwable: Throwable): Outcome<List<LeagueMatches>> = Outcome.error()
