/*
 * Passes the possibly null sport id straight to the repository's service and returns its
 * category-keyed map unchanged.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData

suspend fun PrematchSportsRepositoryImpl.loadLeaguesSortedByCategoryLoader(sportId: String?): Map<String, PrematchCategoryData> = service.loadLeaguesSortedByCategory(sportId)
