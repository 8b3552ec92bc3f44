/*
 * Builds a league-matches error Outcome from the nullable message and code, passed to
 * Outcome.error in that order.
 */
package cz.pelvalin.fortuna.repository

import app.datetime.LeagueMatches
import okhttp3.ResponseBody
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadLeagueMatchesErrorMapper(code: Int?, response: ResponseBody?, message: String?): Outcome<List<LeagueMatches>> = Outcome.error(message, code)
