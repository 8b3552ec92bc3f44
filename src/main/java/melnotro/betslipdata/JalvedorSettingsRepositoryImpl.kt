package melnotro.betslipdata

import cz.pelvalin.fortuna.repository.UserRepository
import fortuna.core.user.domain.UserEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * Written from JalvedorViewModel, its only caller: the settings are Enabled while a user is logged in (the view
 * model then loads the user's bet rules), Disabled otherwise (the default settings); balanceUpdated fires on each
 * new balance of the user.
 */
class JalvedorSettingsRepositoryImpl(userRepository: UserRepository) : JalvedorSettingsRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override val balanceUpdated: Flow<Boolean> = userRepository.observeUserState().map { true }

    override val settings: StateFlow<SettingsState> = userRepository.observeUserEvents()
        .mapNotNull { type ->
            when (type) {
                UserEventType.LOGGED, UserEventType.REFRESHED -> SettingsState.Enabled
                UserEventType.LOGGED_OUT, UserEventType.NOT_LOGGED -> SettingsState.Disabled
                else -> null
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, if (userRepository.isLogged()) SettingsState.Enabled else SettingsState.Disabled)
}
