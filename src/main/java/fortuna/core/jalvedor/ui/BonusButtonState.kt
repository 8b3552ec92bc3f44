package fortuna.core.jalvedor.ui

/** A bonus row's action, as the state mapper names it: JalvedorAction (None or a Button). */
typealias BonusButtonStateHolder = JalvedorAction

/**
 * The bonus row's button or toggle (BonusItem.BonusButton / BonusItem.BonusToggle) by the names
 * the jalvedor view model and state mapper build them with.
 */
object BonusButtonState {
    /** An INFO or DIRECT button. */
    fun Info(title: String, bonusButtonType: BonusButtonType, onClick: () -> Unit): BonusItem =
        BonusItem.BonusButton(title, bonusButtonType, onClick)

    fun BonusButton(title: String, bonusButtonType: BonusButtonType, onClick: () -> Unit): BonusItem =
        BonusItem.BonusButton(title, bonusButtonType, onClick)

    /** An on/off switch; a click reports the switch's value and whether it is enabled. */
    fun Toggle(value: Boolean, enabled: Boolean, onClick: (value: Boolean, enabled: Boolean) -> Unit): BonusItem =
        BonusItem.BonusToggle(value, enabled) { onClick(value, enabled) }
}
