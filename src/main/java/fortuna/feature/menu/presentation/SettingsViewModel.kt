/*
 * Builds the settings screen's item list and reacts to taps on its items. The constructor first
 * reads the system's biometric capability into biometricsState. It then combines the stored
 * dark-theme and biometric flags, the login state and that capability into a SettingsItemsState,
 * which is republished through itemsFlow on each change. Each item's click handler captures the
 * values from the emission that built it, so all handlers are replaced whenever any source emits.
 * Work that needs an Activity, such as the biometrics dialog, is routed through activityActions.
 */
package fortuna.feature.menu.presentation

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.compose.tool.createActionState
import fortuna.core.compose.tool.execute
import fortuna.core.config.data.Settings
import fortuna.core.localisation.domain.StringKey
import melnotro.callback.ContextCallback
import app.debugmenu.DebugNavigationListener
import app.debugmenu.SettingsUseCase
import melnotro.localisation.LocalisationService
import melnotro.outcome.Balance
import melnotro.settings3.BiometricState
import melnotro.settings3.SettingsIconProvider
import melnotro.settings3.SettingsItemState
import melnotro.settings3.SettingsItemsState
import melnotro.settingsstore.SettingsStore
import melnotro.userstate.UserStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SettingsViewModel(
    loadSettingsItemsUseCase: SettingsUseCase,
    private val iconProvider: SettingsIconProvider,
    private val controller: DebugNavigationListener,
    private val string: LocalisationService,
    private val persistentDataProvider: SettingsStore,
    private val userStateRepository: UserStateRepository,
    private val dialogProvider: ContextCallback,
    biometricManager: BiometricManager
) : ViewModel() {

    /**
     * Receives actions that need an Activity; onBiometricsToggled uses it to show the dialog from
     * dialogProvider.
     */
    val activityActions = createActionState<Activity>()
    /**
     * Starts from a placeholder value that init overwrites before the combined flow is collected.
     */
    private val biometricsState = MutableStateFlow(BiometricState(false, true))

    private val darkModeEnabled = persistentDataProvider.observeDarkThemeEnabled()

    /**
     * The switch shows as checked only when the stored flag is true and the system reports
     * biometrics as usable; for example, a stored true with isBiometricsFromSystemEnabled false
     * gives false.
     */
    private val biometricsEnabled =
        persistentDataProvider.observeBiometricEnabled().combine(biometricsState) { enabled, state ->
            enabled && state.isBiometricsFromSystemEnabled
        }

    /**
     * Only a Balance.UserBalance state counts as logged in; every other state counts as logged
     * out.
     */
    private val userLoggedIn = userStateRepository.observeUserState().map { it is Balance.UserBalance }

    /**
     * Stays null until each of the four combined flows has emitted at least once, so collectors
     * must handle the empty state.
     */
    private val items = MutableStateFlow<SettingsItemsState?>(null)
    val itemsFlow: Flow<SettingsItemsState?> = items

    val title: String = string.getString(StringKey.SETTINGS_SETTINGS_TITLE)

    init {
        // Biometrics are usable only on success; with no enrolment the switch stays offered but inactive
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> biometricsState.value = BiometricState(true, true)
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> biometricsState.value =
                BiometricState(false, true)

            else -> biometricsState.value =
                BiometricState(false, false)
        }
        // Collection is tied to viewModelScope and stops when the ViewModel is cleared.
        viewModelScope.launch {
            combine(
                darkModeEnabled,
                biometricsEnabled,
                userLoggedIn,
                biometricsState
            ) { darkMode, biometricEnabled, loggedIn, biometricState ->
                SettingsItemsState(
                    items = loadSettingsItemsUseCase.loadSettings().filter { it.visibility }
                        .sortedBy { it.order }
                        .map {
                            // The items are reloaded from the use case on every emission, hidden
                            // ones are dropped and the rest are sorted by their order value before
                            // mapping.
                            toState(
                                settings = it,
                                darkModeEnabled = darkMode,
                                biometricsEnabled = biometricEnabled,
                                userLoggedIn = loggedIn,
                                biometricsState = biometricState
                            )
                        }
                )
            }.collect {
                items.value = it
            }
        }
    }

    /**
     * The when must cover every ItemType, so a new type needs a branch here and in toState or the
     * build fails.
     */
    private fun titleFor(type: Settings.ItemType): String = when (type) {
        Settings.ItemType.DARK_MODE -> string.getString(StringKey.SETTINGS_DARK_THEME)
        Settings.ItemType.BIOMETRICS -> string.getString(StringKey.SETTINGS_BIOMETRIC)
        Settings.ItemType.NOTIFICATIONS -> string.getString(StringKey.SETTINGS_NOTIFICATIONS)
    }

    /**
     * Switch and button items share the title and icon lookup by item type; only switches carry a
     * checked state.
     */
    private fun toSwitchItem(
        settings: Settings,
        checked: Boolean,
        onClick: () -> Unit
    ): Settings.SettingsItem.Switch {
        return Settings.SettingsItem.Switch(
            itemName = titleFor(settings.itemType),
            icon = iconProvider.getIconResource(settings.itemType),
            checked = checked,
            onClick = onClick
        )
    }

    private fun toActionItem(
        settings: Settings,
        onClick: () -> Unit
    ): Settings.SettingsItem.Button {
        return Settings.SettingsItem.Button(
            itemName = titleFor(settings.itemType),
            icon = iconProvider.getIconResource(settings.itemType),
            onClick = onClick
        )
    }

    private fun toState(
        settings: Settings,
        darkModeEnabled: Boolean,
        biometricsEnabled: Boolean,
        userLoggedIn: Boolean,
        biometricsState: BiometricState
    ): SettingsItemState {
        // Handlers use the values captured when this item was built; the next emission rebuilds
        // them with current values.
        val item = when (settings.itemType) {
            Settings.ItemType.DARK_MODE -> toSwitchItem(settings, darkModeEnabled) {
                persistentDataProvider.setDarkThemeEnabled(!darkModeEnabled)
                // darkModeEnabled is the state before the tap: true leads to 1
                // (AppCompatDelegate.MODE_NIGHT_NO) and false leads to 2 (MODE_NIGHT_YES),
                // matching the negated flag stored just above.
                AppCompatDelegate.setDefaultNightMode(if (darkModeEnabled) 1 else 2)
            }

            Settings.ItemType.BIOMETRICS -> toSwitchItem(settings, biometricsEnabled) {
                // The requested state is the negation of the current one, so tapping a checked
                // switch asks for false.
                onBiometricsToggled(
                    systemEnabled = biometricsState.isBiometricsFromSystemEnabled,
                    targetEnabled = !biometricsEnabled,
                    userLoggedIn = userLoggedIn
                )
            }

            // A button rather than a switch, because notification state is not tracked here and
            // the tap only navigates.
            Settings.ItemType.NOTIFICATIONS -> toActionItem(settings) {
                controller.openNotificationSettings()
            }
        }
        // itemType is kept alongside the item so consumers can tell entries apart without
        // inspecting the item's type.
        return SettingsItemState(item = item, itemType = settings.itemType)
    }

    /**
     * Outcomes by case: with system biometrics available and a user logged in, the target value is
     * stored as is; logged out, switching on only opens the login and switching off stores false
     * and clears the password. Without system biometrics, switching on stores false and shows a
     * dialog, while switching off does nothing.
     */
    private fun onBiometricsToggled(
        systemEnabled: Boolean,
        targetEnabled: Boolean,
        userLoggedIn: Boolean
    ) {
        if (systemEnabled) {
            if (userLoggedIn) {
                persistentDataProvider.setBiometricEnabled(targetEnabled)
                return
            }
            if (targetEnabled) {
                controller.openBiometricsLogin()
                return
            }
            persistentDataProvider.setBiometricEnabled(false)
            // Switching off while logged out also drops the stored password, not only the flag.
            persistentDataProvider.clearPassword()
            return
        }
        if (targetEnabled) {
            persistentDataProvider.setBiometricEnabled(false)
            // Storing false keeps the switch unchecked, and the dialog waits for an Activity
            // delivered through activityActions.
            activityActions.execute {
                dialogProvider.handle(it)
            }
        }
    }
}
