package fortuna.core.jalvedor.ui

import fortuna.core.compose.ui.ods.ButtonState

/**
 * The action shown at the end of a bonus row. Expand, Refresh, Hide and Reset carry no data and
 * are shared singletons; Data and Show carry a payload and compare by it. Written in Kotlin as a
 * sealed interface because JalvedorBonuses uses the singletons as values and switches over every
 * case; JalvedorAction.java is the decompiled form.
 */
sealed interface JalvedorAction {
    data class Data(val actionType: BonusItem) : JalvedorAction

    data class Show(val bonusButton: ButtonState) : JalvedorAction

    object Expand : JalvedorAction

    object Refresh : JalvedorAction

    object Hide : JalvedorAction

    object Reset : JalvedorAction

    /**
     * The same actions under the names the view model and the state mapper use: Success is the
     * success icon (Expand), Error the error icon (Refresh), Button a shown button (Show) or a bonus
     * button or toggle (Data), None nothing (Reset).
     */
    companion object {
        val Success: JalvedorAction get() = Expand
        val Error: JalvedorAction get() = Refresh
        val None: JalvedorAction get() = Reset

        fun Button(bonusButton: ButtonState): JalvedorAction = Show(bonusButton)

        fun Button(actionType: BonusItem): JalvedorAction = Data(actionType)
    }
}
