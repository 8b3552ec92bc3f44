/*
 * Backs a footer that shows a session clock, login status, app version, disclaimer and
 * dual-currency rate text. A ClockTimer created with 1000 rewrites clockText from
 * UserStateRepository's session duration on each tick, between startClock and stopClock calls.
 * Login status follows the Balance values collected in init. The login-time format and
 * dualCurrencyConfig are read once at construction, so this instance does not see later changes to
 * them.
 */
package fortuna.feature.menu.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.localisation.domain.StringKey
import fortuna.core.utils.ClockTimer
import app.config.DualCurrencyConfig
import app.config.FeatureFlagsProvider
import melnotro.debugmenu.DebugMenuDataProvider
import melnotro.localisation.LocalisationService
import melnotro.outcome.Balance
import melnotro.userstate.UserStateRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class FooterViewModel(
    private val debugMenuDataProvider: DebugMenuDataProvider,
    private val userStateRepository: UserStateRepository,
    private val remoteConfigRepository: FeatureFlagsProvider,
    private val string: LocalisationService,
) : ViewModel() {
    private val mutableClockText = MutableStateFlow("")
    val clockText: StateFlow<String> = mutableClockText.asStateFlow()
    private val mutableLoggedIn = MutableStateFlow(false)
    val loggedIn: StateFlow<Boolean> = mutableLoggedIn.asStateFlow()
    /**
     * Passed to String.format with three Long arguments, in the order hours, minutes, seconds.
     */
    private val loginTimeFormat = string.getString(StringKey.SETTINGS_LOGIN_TIME)
    val dualCurrencyConfig: DualCurrencyConfig =
        remoteConfigRepository.getData().value.dualCurrencyConfig
    private val clockTimer =
        object : ClockTimer(1000) {
            override fun onTick(count: Int) {
                // Splits the total seconds into parts. For example, 3725 gives hours = 1, leaving
                // 125 seconds, which gives minutes = 2 and seconds = 5.
                val sessionDuration = userStateRepository.getSessionDurationSeconds()
                val hours = TimeUnit.SECONDS.toHours(sessionDuration)
                var seconds = sessionDuration - TimeUnit.HOURS.toSeconds(hours)
                val minutes = TimeUnit.SECONDS.toMinutes(seconds)
                seconds -= TimeUnit.MINUTES.toSeconds(minutes)
                // String.format without a Locale uses the device default locale for number
                // formatting.
                mutableClockText.value = String.format(loginTimeFormat, hours, minutes, seconds)
            }
        }

    init {
        viewModelScope.launch {
            userStateRepository
                .observeUserState()
                .collect(
                    object : FlowCollector<Balance> {
                        override suspend fun emit(value: Balance) {
                            // Only UserBalance counts as logged in. Unknown and any other Balance
                            // subtype set the value to false.
                            mutableLoggedIn.value = when (value) {
                                is Balance.Unknown -> false
                                is Balance.UserBalance -> true
                                else -> false
                            }
                        }
                    },
                )
        }
    }

    fun buildVersionText(): String =
        string.getFormattedString(
            StringKey.SETTINGS_APP_VERSION,
            debugMenuDataProvider.appVersion(),
            debugMenuDataProvider.buildNumber(),
        )

    /**
     * The timer is stopped before the text is cleared, so a pending tick cannot write the time
     * back. The footer then shows the same empty text as before the first tick.
     */
    fun stopClock() {
        clockTimer.stop()
        mutableClockText.value = ""
    }

    fun disclaimerText(): String = string.getString(StringKey.SETTINGS_DISCLAIMER)

    /**
     * The label and the rate are joined with no separator, so any spacing between them has to come
     * from the strings themselves.
     */
    fun dualCurrencyRateText(): String =
        string.getString(StringKey.DUAL_CURRENCY_EXCHANGE_RATE_LABEL) +
            string.getString(StringKey.DUAL_CURRENCY_EXCHANGE_RATE)

    fun startClock() = clockTimer.start()
}
