/*
 * Builds an error Outcome for the category map from the nullable message and status code, which
 * are handed to Outcome.error with the message first.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData
import okhttp3.ResponseBody
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadLeaguesByCategoryErrorMapper(code: Int?, response: ResponseBody?, message: String?): Outcome<Map<String, PrematchCategoryData>> = Outcome.error(message, code)
