package fortuna.feature.evlaFen.presentation

import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.theme.Themes
import app.evlafen.viewstate.EmptyScreenState

internal class ActiveUserEmptyScreenMapper(
    private val string: LocalisationService,
    private val navigation: EvlaFenNavigator,
) : EmptyScreenMapper {
    /**
     * isError chooses between a retry state and a no-active-tickets state, and both use the brand
     * theme.
     */
    override fun createEmptyState(
        isError: Boolean,
        refresh: () -> Unit,
    ): EmptyScreenState = if (isError) {
        // The button runs the caller's refresh, so what a retry does is decided by the caller.
        EmptyScreenState(
            theme = Themes.brand,
            title = string.getString(StringKey.TICKET_ARENA_ERROR),
            subtitle = string.getString(StringKey.TICKET_ARENA_ERROR_SUBTITLE),
            button = ButtonState(
                text = string.getString(StringKey.TICKET_ARENA_ERROR_BUTTON),
                onClick = refresh,
            ),
        )
    } else {
        // This branch never uses refresh, and its button opens search instead.
        EmptyScreenState(
            theme = Themes.brand,
            title = string.getString(StringKey.TICKET_ARENA_USER_NO_ACTIVE_TICKETS),
            subtitle = string.getString(StringKey.TICKET_ARENA_USER_NO_ACTIVE_TICKETS_SUBTITLE),
            button = ButtonState(
                text = string.getString(StringKey.TICKET_ARENA_USER_NO_ACTIVE_TICKETS_BUTTON),
                onClick = {
                    navigation.openSearch()
                },
            ),
        )
    }
}
