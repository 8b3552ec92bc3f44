/*
 * Turns any throwable into an argument-less Outcome.error typed for the category map, so no
 * details of the exception reach the result.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData
import melnotro.result.Outcome

fun PrematchSportsRepositoryImpl.loadLeaguesByCategoryErrorHandler(throwable: Throwable): Outcome<Map<String, PrematchCategoryData>> = Outcome.error()
