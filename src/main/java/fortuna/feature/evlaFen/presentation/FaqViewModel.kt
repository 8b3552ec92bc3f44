/*
 * Loads one FAQ list from the repository and exposes it as a screen state that also tracks which
 * answers are expanded. onRefresh runs once at creation and again from the error button, and it
 * writes each stage of the load into faqState. toggleExpanded edits a separate list of indices.
 * uiState combines both flows, so a change to either one recomputes the screen.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import app.faq.FaqGroup
import melnotro.faqdata.FaqRepository
import melnotro.illustration.Illustration
import melnotro.localisation.LocalisationService
import melnotro.result.Outcome
import melnotro.search.Answer
import melnotro.search.FaqItem
import app.evlafen.viewstate.EmptyScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class FaqViewModel(
    private val faqRepository: FaqRepository,
    private val string: LocalisationService
) : ViewModel() {

    /**
     * Matches an href attribute whose value is in single or double quotes, e.g. href="x" or
     * href='x'; an unquoted href=x does not match.
     */
    private val hrefPattern = "href=[\"']([^\"']*)[\"']"

    private val faqState = MutableStateFlow<Outcome<List<FaqItem>>>(Outcome.Content(emptyList()))
    private val expandedIndices = MutableStateFlow(emptyList<Int>())
    /**
     * Starts eagerly with null. faqState begins as empty Content, so the first screen is Success
     * with no items until a load finishes.
     */
    val uiState: StateFlow<ScreenState?> = faqState.combine(expandedIndices) { outcome, expanded ->
        when (outcome) {
            is Outcome.Loading<*> -> createEmptyState()
            is Outcome.Content<*> -> ScreenState.Success(items = outcome.value as List<FaqItem>, expanded = expanded)
            is Outcome.Failure -> createErrorState()
            else -> ScreenState.Idle
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        onRefresh()
    }

    private fun createEmptyState(): ScreenState.Error =
        ScreenState.Error(
            EmptyScreenState(
                Illustration.EMPTY_STATE,
                string.getString(StringKey.TICKET_ARENA_FAQ_EMPTY),
                string.getString(StringKey.TICKET_ARENA_FAQ_EMPTY_SUBTITLE),
                null
            )
        )

    private fun createErrorState(): ScreenState.Error =
        ScreenState.Error(
            EmptyScreenState(
                Illustration.EMPTY_STATE,
                string.getString(StringKey.TICKET_ARENA_FAQ_ERROR),
                string.getString(StringKey.TICKET_ARENA_FAQ_ERROR_SUBTITLE),
                ButtonState(
                    title = string.getString(StringKey.TICKET_ARENA_ERROR_BUTTON),
                    onClick = ::onRefresh
                )
            )
        )

    // The flag marks answers that contain a link
    private fun createFaqItem(answer: String): Answer =
        if (answer.containsHref()) {
            Answer(answer, true)
        } else {
            Answer(answer, false)
        }

    /**
     * Adds the index if absent and removes it if present: [2, 5] toggled with 5 gives [2], and
     * with 3 gives [2, 5, 3]. A new list is assigned because changing the held list in place would
     * not emit through the StateFlow.
     */
    fun toggleExpanded(index: Int) {
        val current = expandedIndices.value.toMutableList()
        if (current.contains(index)) current.remove(index) else current.add(index)
        expandedIndices.value = current
    }

    private fun String.containsHref(): Boolean = Regex(hrefPattern).containsMatchIn(this)

    fun onRefresh() {
        viewModelScope.launch {
            // Replaces the previous result before the request starts.
            faqState.value = Outcome.Empty()
            faqRepository.getFaq("ticket-arena").let { outcome ->
                when (outcome) {
                    is Outcome.Content -> {
                        // Only the first group is used. A missing group, or one with null
                        // questions, is stored as Loading, which uiState renders as the empty
                        // screen.
                        val faqGroup: FaqGroup? = outcome.value.firstOrNull()
                        if (faqGroup?.questions != null) {
                            faqState.value =
                                Outcome.Content(
                                    faqGroup.questions.filter {
                                        // Questions that are null, empty or whitespace are
                                        // dropped; a null answer becomes an empty string with its
                                        // link flag false.
                                        !it.question.isNullOrBlank()
                                    }.map {
                                        FaqItem(
                                            question = it.question.orEmpty(),
                                            answer = createFaqItem(it.answer.orEmpty()),
                                        )
                                    }
                                )
                        } else {
                            faqState.value = Outcome.Loading()
                        }
                    }

                    is Outcome.Failure -> faqState.value = Outcome.Failure(outcome.message, null)
                    else -> Unit
                }
            }
        }
    }

    companion object
}
