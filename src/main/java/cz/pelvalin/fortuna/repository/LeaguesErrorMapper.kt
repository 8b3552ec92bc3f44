/*
 * Builds a leagues-map error Outcome from the nullable message and code, passed to Outcome.error
 * in that order.
 */
package cz.pelvalin.fortuna.repository

import app.datetime.Leagues
import okhttp3.ResponseBody
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadLeaguesErrorMapper(code: Int?, response: ResponseBody?, message: String?): Outcome<Map<String, Leagues>> = Outcome.error(message, code)
