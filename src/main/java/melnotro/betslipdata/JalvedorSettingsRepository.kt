package melnotro.betslipdata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The betslip settings the jalvedor screen follows, and whether the balance was updated. */
interface JalvedorSettingsRepository {
    val balanceUpdated: Flow<Boolean>
    val settings: StateFlow<SettingsState>
}
