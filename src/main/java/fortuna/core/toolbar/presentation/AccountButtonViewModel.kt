/*
 * Drives the toolbar account button. It starts in a signed-out state that shows a login label,
 * then follows the repository's user-state stream and turns each value into a new State exposed
 * through state. A signed-in user's balance is shown as a bold number followed by the currency
 * name, unless the balance is absent or hidden. Clicks read the first value from the observe use
 * case and open either the account screen or the login screen.
 */
package fortuna.core.toolbar.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.currency.CurrencyFormatter
import melnotro.format.NumberFormatter
import melnotro.localisation.LocalisationService
import melnotro.navigation.AccountNavigator
import melnotro.outcome.Balance
import melnotro.userstate.ObserveUserStatesUseCase
import melnotro.userstate.UserStateRepository
import fortuna.core.localisation.domain.StringKey
import fortuna.core.numberFormat.presentation.FractionDigits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AccountButtonViewModel(
    private val navigation: AccountNavigator,
    private val repository: UserStateRepository,
    private val currencyFormat: CurrencyFormatter,
    private val numberFormat: NumberFormatter,
    private val string: LocalisationService,
    val observeUser: ObserveUserStatesUseCase
) : ViewModel() {

    data class State(
        val isSignedIn: Boolean,
        val text: AnnotatedString?
    )

    /**
     * This is declared before the init block, so the flow already holds the login label when
     * collection starts there and begins replacing it.
     */
    private val mutableState = run {
        val initialState = createInitialState()
        MutableStateFlow(initialState)
    }
    val state: Flow<State> = mutableState.asStateFlow()

    private fun createInitialState(): State {
        val annotatedString = buildAnnotatedString {
            append(string.getString(StringKey.CLIENT_LOGIN))
        }
        return State(false, annotatedString)
    }

    /**
     * Amounts of 100 or more drop the fractional part, so 150.75 is formatted with zero fraction
     * digits and 99.5 with two. Only the number is bold; a space and the given currency code
     * follow it.
     */
    private fun formatBalance(balance: Double, currencyCode: String): AnnotatedString =
        buildAnnotatedString {
            val formatted =
                numberFormat.formatAmount(
                    balance,
                    if (balance >= 100) FractionDigits.ZERO else FractionDigits.TWO,
                    false
                )
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(formatted)
            }
            append(' ')
            append(currencyCode)
        }

    fun onAccountButtonClicked() {
        viewModelScope.launch {
            // Waits for a single value and then stops collecting. Any value other than a user
            // balance, such as Unknown, opens the login screen.
            when (observeUser.observeUserStates().first()) {
                is Balance.UserBalance -> {
                    navigation.openAccount()
                }

                else -> {
                    navigation.openLogin()
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            repository.observeUserState().collect { balance ->
                val newState = when (balance) {
                    is Balance.Unknown -> createInitialState()
                    is Balance.UserBalance -> {
                        // A missing currency yields an empty name, so the text ends with a
                        // trailing space after the number.
                        val currencyName = balance.currency?.let(currencyFormat::currencyName) ?: ""
                        // a hidden balance leaves the button without text
                        val balanceText = balance
                            .balance
                            ?.takeUnless { balance.balanceHidden }
                            ?.let { formatBalance(it, currencyName) }
                        State(
                            isSignedIn = true,
                            text = balanceText
                        )
                    }
                }
                // Emits on every upstream value, even one equal to the current state.
                // MutableStateFlow drops equal values, so collectors only see changes.
                mutableState.emit(newState)
            }
        }
    }

    companion object
}
