/*
 * Predicate matching a bonus item whose response systemName equals bonusId exactly, with
 * case-sensitive string comparison.
 */
package fortuna.feature.jalvedor.presentation

import app.jalvedor.ui.Shop58BonusesData

internal class ResolveBuyCallMatch(
    private val bonusId: String
) : Function1<Shop58BonusesData, Boolean> {
    override fun invoke(it: Shop58BonusesData): Boolean {
        return it.shop58BonusesDataResponse.systemName == bonusId
    }
}
