/*
 * Drives the screen shown after a ticket is accepted. It exposes a ticket state and a bottom sheet
 * state built from private flags, plus three event flows for the UI to collect. On creation it
 * loads whether the user has already given consent. The share button then emits shareEvent if the
 * ticket is shared, shares directly if consent exists, or else opens the bottom sheet. Confirming
 * the sheet saves consent and then shares, and isLoading drops clicks while a request is running.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewholders.ticket.BottomSheetState
import cz.pelvalin.fortuna.viewholders.ticket.Checkbox
import cz.pelvalin.fortuna.viewholders.ticket.Checkbox.CheckboxMode
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.evlaFen.domain.EvlaFenTerms
import melnotro.localisation.LocalisationService
import app.fentalio.AsyncBooleanProvider
import app.fentalio.ConsentChoiceSaver
import app.fentalio.ConsentSaver
import melnotro.result.Outcome
import ticket.ui2.TicketButton
import ticket.ui2.TicketState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TicketAcceptedViewModel(
    private val stringProvider: LocalisationService,
    private val saveUserConsentUseCase: ConsentSaver,
    private val loadUserConsentUseCase: AsyncBooleanProvider,
    private val shareTicketUseCase: ConsentChoiceSaver,
    private val getJalvedorId: () -> String,
    ticketKind: TicketKind,
    includeCombined: Boolean
) : ViewModel() {
    // Combined tickets only count as shareable when includeCombined is set
    private val isMainTicket = if (includeCombined) {
        ticketKind == TicketKind.COMBINED || ticketKind == TicketKind.MAIN
    }else {
        // When includeCombined is false, a COMBINED ticket yields false, so createState leaves out
        // the subtitle, the description and the share button.
        ticketKind == TicketKind.MAIN
    }

    /**
     * Set by the initial load and by saving consent. Only onShareButtonClicked reads it, to choose
     * between sharing directly and opening the sheet.
     */
    private val hasUserConsent = MutableStateFlow(false)
    /**
     * Only doSaveUserConsent writes this, from the share result. Both exposed states are rebuilt
     * from it.
     */
    private val isShared = MutableStateFlow(false)
    /**
     * Guard flag read by doSaveUserConsent, onBottomSheetConfirmClicked and onShareButtonClicked.
     * It is never exposed to the UI.
     */
    private val isLoading = MutableStateFlow(false)
    private val bottomSheetVisible = MutableStateFlow(false)
    /**
     * Starts as Active. onBottomSheetConfirmClicked treats that state as not yet acceptable.
     */
    private val checkboxState = MutableStateFlow<Checkbox.CheckboxMode>(CheckboxMode.CheckboxActive)

    /**
     * Eagerly sharing, with an initial value built from isShared.value, gives state a usable value
     * right after construction, before anything collects it.
     */
    val state = isShared.map { isShared ->
        createState(isShared)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, createState(isShared.value))

    /**
     * Rebuilt whenever visibility, checkbox mode or the shared flag changes.
     */
    val bottomSheetState = combine(
        bottomSheetVisible,
        checkboxState,
        isShared
    ) { isVisible, checkboxMode, isShared ->
        createBottomSheetState(isVisible, checkboxMode, isShared)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = createBottomSheetState(
            bottomSheetVisible.value,
            checkboxState.value,
            isShared.value
        )
    )

    /**
     * These flows have no replay or buffer. An emit made while nothing collects is dropped, and
     * the UI never sees it.
     */
    val showTicketEvent = MutableSharedFlow<Unit>()
    val prepareSameTicketEvent = MutableSharedFlow<Unit>()
    val shareEvent = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch {
            isLoading.value = true
            val result = loadUserConsentUseCase.fetchBoolean()
            // A failed result, or content that is not true, leaves consent false.
            hasUserConsent.value = (result as? Outcome.Content)?.data == true
            isLoading.value = false
        }
    }

    /**
     * Once the ticket is shared, the confirm button and checkbox are null, leaving only cancel.
     * Cancel and dismissing the sheet both call onBottomSheetCloseClicked.
     */
    private fun createBottomSheetState(
        visible: Boolean,
        checkboxMode: Checkbox.CheckboxMode,
        isShared: Boolean
    ) =
        BottomSheetState(
            stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_BOTTOM_SHEET_TITLE),
            stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_BOTTOM_SHEET_CONTENT),
            TicketButton(
                stringProvider.getString(
                    StringKey.TICKET_ARENA_SHARE_CLUB_BOTTOM_SHEET_CANCEL,
                ),
                ::onBottomSheetCloseClicked
            ),
            if (isShared) {
                null
            } else {
                TicketButton(
                    stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_PRIMARY_BUTTON),
                    ::onBottomSheetConfirmClicked
                )
            },
            if (isShared) {
                null
            }else {
                Checkbox(
                    stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_BOTTOM_SHEET_CHECKBOX),
                    checkboxMode,
                    ::onBottomSheetCheckboxClicked
                )
            },
            if (visible) BottomSheetState.Mode.SHOWN else BottomSheetState.Mode.HIDDEN,
            ::onBottomSheetCloseClicked,
        )

    /**
     * The title switches to the success text only when the ticket is both shared and a main
     * ticket.
     */
    private fun createState(isShared: Boolean) =
        TicketState(
            stringProvider.getString(
                if (isShared && isMainTicket) {
                    StringKey.TICKET_ARENA_SHARE_CLUB_TITLE_SUCCESS
                } else {
                    StringKey.TICKET_ARENA_SHARE_CLUB_TITLE
                }
            ),
            TicketButton(
                stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_PREPARE_BUTTON),
                ::onPrepareSameTicketButton
            ),
            TicketButton(
                stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_SHOW_BUTTON),
                ::onShowTicketButtonClicked
            ),
            if (!isMainTicket) null else if (isShared) {
                stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_SUBTITLE_SUCCESS)
            } else {
                stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_SUBTITLE)
            },
            if (!isMainTicket) null else if (isShared) {
                stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_DESCRIPTION_SUCCESS)
            } else {
                stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_DESCRIPTION)
            },
            if (isMainTicket) TicketButton(
                if (isShared) {
                    stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_PRIMARY_BUTTON_SUCCESS)
                } else {
                    stringProvider.getString(StringKey.TICKET_ARENA_SHARE_CLUB_PRIMARY_BUTTON)
                },
                ::onShareButtonClicked
            ) else null
        )

    // Shares the current jalvedor; the ticket counts as shared only on a successful result
    private suspend fun doSaveUserConsent() {
        // From onBottomSheetConfirmClicked this runs after isLoading was reset to false, so the
        // check passes there.
        if (isLoading.value) return

        isLoading.value = true
        val result = shareTicketUseCase.saveConsentChoice(
            getJalvedorId()
        )
        // Any result other than Content sets isShared to false, so the share button opens the
        // sheet again next time.
        isShared.value = result is Outcome.Content
        isLoading.value = false
    }

    private fun onBottomSheetCheckboxClicked() {
        // Neutral becomes Active. Active or Error becomes Neutral.
        checkboxState.value = if (checkboxState.value is CheckboxMode.CheckboxNeutral) {
            CheckboxMode.CheckboxActive
        } else {
            CheckboxMode.CheckboxNeutral
        }
    }

    private fun onBottomSheetCloseClicked() {
        Analytics.instance.trackArenaTerms(EvlaFenTerms.CANCEL)
        bottomSheetVisible.value = false
    }

    private fun onBottomSheetConfirmClicked() = viewModelScope.launch {
        val checkbox = checkboxState.value

        // Confirming only proceeds from Neutral. Active turns into Error with a message. Error
        // stops at the next check without changing, so the user must click the checkbox to reach
        // Neutral first.
        if (checkbox == CheckboxMode.CheckboxActive) {
            checkboxState.value = CheckboxMode.CheckboxError(
                stringProvider.getString(
                    StringKey.TICKET_ARENA_SHARE_CLUB_CHECKBOX_ERROR,
                )
            )
            return@launch
        }
        if (checkbox != CheckboxMode.CheckboxNeutral || isLoading.value) return@launch

        // The agree event is tracked only when the consent save actually starts.
        Analytics.instance.trackArenaTerms(EvlaFenTerms.AGREE)

        isLoading.value = true
        val result = saveUserConsentUseCase.saveConsent()
        hasUserConsent.value = result is Outcome.Content
        isLoading.value = false
        // The sheet is hidden whatever the save result was.
        bottomSheetVisible.value = false
        // This runs even when saveConsent failed, so the share is still attempted for this
        // jalvedor.
        doSaveUserConsent()
    }

    /**
     * A launch is needed because emit suspends until collectors take the event.
     */
    private fun onPrepareSameTicketButton() = viewModelScope.launch {
        prepareSameTicketEvent.emit(Unit)
    }

    private fun onShareButtonClicked() = viewModelScope.launch {
        // A click during any running request is ignored, whichever branch it would take.
        if (isLoading.value) return@launch

        // The checks run in order. Example: already shared emits shareEvent; not shared but
        // consented shares at once; neither opens the sheet.
        if (isShared.value) {
            shareEvent.emit(Unit)
        } else if (hasUserConsent.value) {
            doSaveUserConsent()
        }else {
            bottomSheetVisible.value = true
        }
    }

    /**
     * Like the prepare button, this only emits an event for the UI to act on.
     */
    private fun onShowTicketButtonClicked() = viewModelScope.launch {
        showTicketEvent.emit(Unit)
    }
}
