/*
 * Drives a consent bottom sheet. The constructor fills `state` with localised texts, and the UI
 * sends checkbox and confirm events through handleEvent. A checkbox event only changes
 * isCheckBoxChecked. A confirm event starts a coroutine in viewModelScope: if the box is unchecked
 * it posts an Error to `errors`; otherwise it tracks the agreement, sets loading around
 * saveConsent, then calls saveConsentChoice with getJalvedorId and posts Dismissed only when that
 * call returns Content. The UI observes the public `state` and `errors` flows.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.domain.EvlaFenTerms
import melnotro.localisation.LocalisationService
import melnotro.result.Outcome
import app.fentalio.ConsentChoiceSaver
import app.fentalio.ConsentSaver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TermsAndConditionsViewModel(
    private val string: LocalisationService,
    private val saveUserConsent: ConsentSaver,
    private val shareTicketUseCase: ConsentChoiceSaver,
    private val getJalvedorId: String
) : ViewModel() {

    val state =
        MutableStateFlow(State())
    val errors =
        MutableStateFlow<Feedback?>(null)
    private val events =
        MutableStateFlow<Event?>(null)

    /**
     * State() starts with null texts, so this replacement ensures observers see the localised
     * strings before any event arrives.
     */
    init {
        state.value = buildState()
    }

    sealed class Event {
        data class CheckBox(val isChecked: Boolean): Event()
        object ConfirmClicked : Event()
    }

    fun handleEvent(event: Event) {
        onEvent(event)
    }

    private fun onEvent(event: Event) {
        when (event) {
            is Event.CheckBox -> {
                state.update { it.copy(isCheckBoxChecked = event.isChecked) }
            }

            is Event.ConfirmClicked -> {
                viewModelScope.launch {
                    // The flag is read when the coroutine runs, so the last CheckBox event handled
                    // before that moment decides the branch.
                    if (state.value.isCheckBoxChecked) {
                        Analytics.instance.trackArenaTerms(EvlaFenTerms.AGREE)
                        // loading is true only while saveConsent runs; it is already false again
                        // when saveConsentChoice is called.
                        state.update { it.copy(loading = true) }
                        val outcome = saveUserConsent.saveConsent()
                        val isSaved = outcome is Outcome.Content
                        state.update { it.copy(loading = false) }
                        val choiceOutcome = shareTicketUseCase.saveConsentChoice(getJalvedorId)
                        // Any outcome other than Content leaves `errors` unchanged, so no feedback
                        // is emitted for it.
                        if (choiceOutcome is Outcome.Content) {
                            errors.update { Feedback.Dismissed }
                        }
                    } else {
                        // StateFlow drops a value equal to the current one, so a second unchecked
                        // confirm with the same message is not delivered again unless `errors`
                        // changed in between.
                        errors.update {
                            Feedback.Error(
                                string.getString(StringKey.TICKET_ARENA_SHARE_CLUB_CHECKBOX_ERROR)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun buildState(): State {
        return State(
            title = string.getString(StringKey.TICKET_ARENA_SHARE_CLUB_BOTTOM_SHEET_TITLE),
            text = string.getString(StringKey.TICKET_ARENA_SHARE_CLUB_BOTTOM_SHEET_CONTENT),
            checkbox = string.getString(StringKey.TICKET_ARENA_SHARE_CLUB_BOTTOM_SHEET_CHECKBOX),
            cancelButton = string.getString(StringKey.TICKET_ARENA_SHARE_CLUB_BOTTOM_SHEET_CANCEL),
            confirmButton = string.getString(StringKey.TICKET_ARENA_SHARE_CLUB_PRIMARY_BUTTON),
            isCheckBoxChecked = false,
            loading = false
        )
    }

    /**
     * The texts are nullable with defaults so that State() can exist before buildState fills them
     * in.
     */
    data class State(
        val title: String? = null,
        val text: String? = null,
        val checkbox: String? = null,
        val cancelButton: String? = null,
        val confirmButton: String? = null,
        val isCheckBoxChecked: Boolean = false,
        val loading: Boolean = false
    )
    sealed class Feedback {
        data class Error(val msg: String) : Feedback()
        object Dismissed : Feedback()
    }
}
