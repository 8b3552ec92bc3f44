/*
 * Builds the empty-screen state for a list with nothing to show, picking an error variant or a
 * no-active-tickets variant. Both use the brand theme and localised title, subtitle and button
 * text, differing only in strings and button action.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.theme.Themes
import app.evlafen.viewstate.EmptyScreenState

class ActiveUserEmptyScreenMapper(
    private val string: LocalisationService,
    private val navigation: EvlaFenNavigator,
) : EmptyScreenMapper {
    override fun createEmptyState(
        isError: Boolean,
        refresh: () -> Unit,
    ): EmptyScreenState = if (isError) {
        // In the error case the button calls the supplied refresh lambda directly, so the retry is
        // up to the caller.
        EmptyScreenState(
            Themes.brand,
            string.getString(StringKey.TICKET_ARENA_ERROR),
            string.getString(StringKey.TICKET_ARENA_ERROR_SUBTITLE),
            ButtonState(
                string.getString(StringKey.TICKET_ARENA_ERROR_BUTTON),
                onClick = refresh,
            ),
        )
    } else {
        // When there is no error, refresh is ignored and the button only asks the navigator to
        // open search.
        EmptyScreenState(
            Themes.brand,
            string.getString(StringKey.TICKET_ARENA_USER_NO_ACTIVE_TICKETS),
            string.getString(StringKey.TICKET_ARENA_USER_NO_ACTIVE_TICKETS_SUBTITLE),
            ButtonState(
                string.getString(StringKey.TICKET_ARENA_USER_NO_ACTIVE_TICKETS_BUTTON),
                onClick = {
                    navigation.openSearch()
                },
            ),
        )
    }
}
