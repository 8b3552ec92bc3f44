/*
 * Exposes a user's profile header as a StateFlow. The flow starts from the inspiration count
 * carried in the arguments, or zero if there is none. When that count is missing, it swaps in a
 * count loaded by the user's name. Every state, initial or loaded, is built by buildState.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import melnotro.inspiration.MapInspirationUseCase
import melnotro.localisation.LocalisationService
import melnotro.evlafen.LoadUserIpsUseCase
import melnotro.userprofile.UserProfileArgs
import melnotro.search.avatar
import melnotro.search.inspirationCount
import melnotro.search.name
import fortuna.core.localisation.domain.StringKey
import fortuna.core.utils.stateInViewModel
import fortuna.feature.evlaFen.ui.profile.ProfileState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UserProfileViewModel(
    val args: UserProfileArgs,
    val string: LocalisationService,
    val mapInspirationUseCase: MapInspirationUseCase,
    val loadUserIpsUseCase: LoadUserIpsUseCase,
) : ViewModel() {

    /**
     * Emits at most one value. If the load throws or yields null, nothing is emitted and the
     * initial state stays. For example, with a null count and a load returning 12, the header
     * moves from 0 to 12.
     */
    val state: StateFlow<ProfileState> = flow<Int> {
        // The count is only loaded when the arguments don't already carry it
        if (args.user.inspirationCount == null) {
            val count = try {
                loadUserIpsUseCase.invoke(args.user.name)
            } catch (e: Exception) {
                // keep the initial state
                null
            }
            if (count != null) {
                emit(count)
            }
        }
    }.map { buildState(it) }
        .stateInViewModel(this, buildState(args.user.inspirationCount ?: 0))

    /**
     * The count picks the plural form and is also passed through mapInspirationUseCase to give the
     * formatted argument.
     */
    private fun buildState(i: Int) = ProfileState(
        ProfileState.ProfileHeader(
            name = args.user.name,
            avatar = args.user.avatar,
            inspirations = string.getPluralFormatted(
                StringKey.TICKET_ARENA_LEADERBOARDS_INSPIRATIONS,
                i,
                mapInspirationUseCase.invoke(i, false),
            ),
        ),
    )
}
