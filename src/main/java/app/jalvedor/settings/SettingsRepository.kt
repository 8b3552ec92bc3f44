package app.jalvedor.settings

import fortuna.core.jalvedor.model.jalvedor.OddsChanges
import melnotro.result2.ValueStore

/**
 * load returns a Settings2; storing goes through ValueStore, whose store takes the same Settings2
 * type. Built in Kotlin because its callers build SettingsData with named arguments (the
 * decompiled SettingsRepository.java is the second copy).
 */
interface SettingsRepository : ValueStore<SettingsRepository.Settings2> {

    data class Settings2(
        val settings: SettingsData = SettingsData(),
    )

    /**
     * Every field has a default: empty strings, OddsChanges.ACCEPT_ALL and both flags false.
     */
    data class SettingsData(
        val defaultStake: String = "",
        val predefinedMin: String = "",
        val predefinedMid: String = "",
        val predefinedMax: String = "",
        val oddChanges: OddsChanges? = OddsChanges.ACCEPT_ALL,
        val advancedLegsEnabled: Boolean = false,
        val advancedCalcEnabled: Boolean = false,
    )

    fun load(): Settings2
}
