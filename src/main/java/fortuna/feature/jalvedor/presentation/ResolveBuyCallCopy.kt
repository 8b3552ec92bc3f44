/*
 * Mapping function that copies a bonus item, keeping its response and passing the captured
 * JalvedorAction as the second copy argument.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.ui.JalvedorAction
import app.jalvedor.ui.Shop58BonusesData

internal class ResolveBuyCallCopy(
    private val state: JalvedorAction
): Function1<Shop58BonusesData, Shop58BonusesData> {
    override fun invoke(it: Shop58BonusesData): Shop58BonusesData {
        return it.copy(
            it.shop58BonusesDataResponse, state
        )
    }
}
