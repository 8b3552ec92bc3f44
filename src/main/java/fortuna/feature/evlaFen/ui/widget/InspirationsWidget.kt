/*
 * Lays out the inspirations widget state as a horizontal list of ticket cards, drawn by the shared
 * UserTicketsItem, followed by an optional show-all link.
 */
package fortuna.feature.evlaFen.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.core.compose.theme.AppTheme
import fortuna.feature.evlaFen.ui.common.UserTicketsItem
import melnotro.inspiration.InspirationWidgetState

/** The ticket-arena inspirations on the home and live pages: a row of shared tickets and a show-all link. */
@Composable
fun InspirationsWidget(state: InspirationWidgetState, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each card is fixed at 300 dp wide, so on narrow screens the next card peeks in. An
            // empty items list leaves an empty row.
            items(state.items) { item ->
                UserTicketsItem(state = item, modifier = Modifier.width(300.dp))
            }
        }
        // Without a showAll entry, no link is drawn. Padding follows clickable, so the 16 dp
        // margin is tappable too.
        state.showAll?.let { showAll ->
            Text(
                text = showAll.title,
                color = AppTheme.colors.onBackground,
                modifier = Modifier.clickable { showAll.onClicked.invoke() }.padding(16.dp),
            )
        }
    }
}
