/*
 * Builds the empty-screen state for the user's settled list. On error it shows the error texts and
 * a button that runs the supplied refresh. Otherwise it shows the no-settled-tickets texts and a
 * button that navigates back.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import app.evlafen.viewstate.EmptyScreenState
import melnotro.resources.Drawables
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenNavigator

class SettledUserEmptyScreenMapper(
    private val string: LocalisationService,
    private val navigation: EvlaFenNavigator,
) : EmptyScreenMapper {
    override fun createEmptyState(
        isError: Boolean,
        refresh: () -> Unit,
    ): EmptyScreenState {
        // refresh is used only in this branch; the texts are looked up through LocalisationService
        // on every call.
        return if (isError) {
            EmptyScreenState(
                Drawables.emptyScreenBackground,
                string.getString(StringKey.TICKET_ARENA_ERROR),
                string.getString(
                    StringKey.TICKET_ARENA_ERROR_SUBTITLE
                ),
                ButtonState(
                    string.getString(
                        StringKey.TICKET_ARENA_ERROR_BUTTON
                    ),
                    onClick = refresh,
                ),
            )
        } else {
            // The button here ignores refresh and only returns to the previous screen.
            EmptyScreenState(
                Drawables.emptyScreenBackground,
                string.getString(
                    StringKey.TICKET_ARENA_USER_NO_SETTLED_TICKETS
                ),
                string.getString(
                    StringKey.TICKET_ARENA_USER_NO_SETTLED_TICKETS_SUBTITLE
                ),
                ButtonState(
                    string.getString(
                        StringKey.TICKET_ARENA_USER_NO_SETTLED_TICKETS_BUTTON
                    ),
                    onClick = { navigation.navigateBack() },
                ),
            )
        }
    }
}
