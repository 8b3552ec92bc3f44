package melnotro.betslipdata

/** Whether the betslip settings are switched on. */
sealed interface SettingsState {
    data object Enabled : SettingsState
    data object Disabled : SettingsState
}
