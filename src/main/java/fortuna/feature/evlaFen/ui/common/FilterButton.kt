/*
 * Renders the filter toggle: a filter icon, a localised label and, when any filters are active, a
 * red circular badge with their count. All of its data comes from FilterButtonState. Its onClick
 * is passed through unchanged, isActive picks one of two color pairs, and activeFiltersCount
 * decides whether the badge and its spacer are drawn. The label text comes from a
 * LocalisationService taken from Koin.
 */
package fortuna.feature.evlaFen.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fortuna.core.localisation.domain.StringKey
import ticket.ui.FilterButtonState
import melnotro.localisation.LocalisationService
import melnotro.resources.R
import fortuna.core.compose.theme.AppTheme
import org.koin.androidx.compose.get

@Composable
fun FilterButton(
    state: FilterButtonState,
    modifier: Modifier = Modifier,
) {
    // Taken from the Koin container and used only to look up the label text for
    // StringKey.TICKET_ARENA_FILTER.
    val stringUseCase = get<LocalisationService>()
    EvlaFenButton(
        onClick = state.onClick,
        modifier = modifier,
        colors =
            ButtonDefaults.buttonColors(
                if (state.isActive) {
                    AppTheme.colors.white
                } else {
                    AppTheme.colors.f2Grey100
                },
                if (state.isActive) {
                    AppTheme.colors.highlightDarkBlue
                } else {
                    AppTheme.colors.textGreyDim
                },
            ),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_filters),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringUseCase.getString(StringKey.TICKET_ARENA_FILTER),
        )
        // A count of zero, or anything lower, hides both the badge and its spacer, so no trailing
        // gap is left after the label.
        if (state.activeFiltersCount > 0) {
            Spacer(modifier = Modifier.width(8.dp))
            // Badge with the number of active filters, drawn on a circle behind the text.
            val backgroundColor = AppTheme.colors.redSelector
            // The badge color is read during composition and captured in backgroundColor before
            // the draw lambda below uses it.
            Text(
                text = state.activeFiltersCount.toString(),
                modifier =
                    Modifier
                        .wrapContentSize()
                        .drawBehind {
                            // The circle is centred on the text's bounds and its diameter equals
                            // the text height. For example, a count 16px tall gets a 16px circle,
                            // however wide the digits are.
                            drawCircle(
                                color = backgroundColor,
                                radius = size.height / 2,
                            )
                        },
                color = AppTheme.colors.textInverse,
            )
        }
    }
}
