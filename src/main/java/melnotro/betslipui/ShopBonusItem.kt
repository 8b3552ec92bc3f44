package melnotro.betslipui

import app.jalvedor.data.ShopBonusesDataResponse
import fortuna.core.jalvedor.ui.JalvedorAction

/** A shop 5-8 bonus with the action its button runs. */
data class ShopBonusItem(
    val bonus: ShopBonusesDataResponse,
    val action: JalvedorAction,
)
