/*
 * Turns a sport config outcome into statistics data for the view. Only a loaded config is combined
 * with the collapsed and favourite stat name lists.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import app.sport.config.SportConfig
import melnotro.viewmodel.StatisticsData

class GetStatisticsLambda {

    suspend operator fun invoke(
        sportConfig: Outcome<SportConfig>,
        collapsedStats: List<String>?,
        favoritesStats: List<String>?,
    ): Outcome<StatisticsData<SportConfig>> {
        if (sportConfig is Outcome.Content<SportConfig>) {
            // A null list becomes empty, so StatisticsData never holds null lists. For example,
            // null collapsedStats with two favourite names gives an empty collapsed list and those
            // two names.
            return Outcome.success(
                StatisticsData(
                    competition = sportConfig.value,
                    collapsedStats = collapsedStats ?: listOf(),
                    favoritesStats = favoritesStats ?: listOf(),
                ),
            )
        }
        // Anything other than content carries no data, so it is passed on unchanged
        return sportConfig as Outcome<StatisticsData<SportConfig>>
    }
}
