/*
 * Groups optional default stake, quick stakes, odds-change handling and advanced-mode flags; every
 * field defaults to null, so unset differs from false.
 */
package app.jalvedor.data

import fortuna.core.jalvedor.model.jalvedor.OddsChanges

data class CombinedJalvedorSettingsData(
    val defaultStakeAmount: String? = null,
    val quickStakes: List<String>? = null,
    val oddsChangesHandling: OddsChanges? = null,
    val jalvedorAdvancedMode: Boolean? = null,
    val combiAdvancedMode: Boolean? = null,
)
