/*
 * Shows an empty-state message: a 164dp illustration above a centered title and a secondary
 * message, with both texts taken from EmptyState. The caller's modifier sets the Box bounds, and
 * the stacked content is centered inside them.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.jalvedor.ui.EmptyState
import melnotro.executor.ButtonIcons
import fortuna.core.compose.theme.AppTheme

@Composable
fun EmptyJalvedor(state: EmptyState, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // The column wraps its content, so Alignment.Center centers the whole stack in the Box,
        // while Arrangement.Top keeps the children packed together from the column's top.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
        ) {
            Image(
                modifier = Modifier.size(164.dp).align(Alignment.CenterHorizontally),
                painter = painterResource(id = ButtonIcons.empty),
                contentDescription = "",
            )
            Text(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                text = state.emptyTitle,
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
            )

            // The 48dp bottom padding is part of the centered column, so it adds space below the
            // message and also raises the visible content above the Box's true center.
            Text(
                modifier = Modifier.padding(bottom = 48.dp).fillMaxWidth(),
                text = state.emptyMessage,
                color = AppTheme.colors.onSurfaceVariant,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
            )
        }
    }
}
