/*
 * Renders a full-width column of debug information and actions read from the view model, which
 * Koin supplies by default. Two info rows show the environment name and the persisted data, then
 * each item becomes a clickable text row whose click passes only the item's type to onItemClick.
 */
package fortuna.feature.menu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.theme.AppTheme
import melnotro.settings3.DebugMenuViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The testing options under the menu's footer: the environment and user id, then one row an item
 * (change endpoint, crash test, missing translations) that hands its type to the view model.
 */
@Composable
fun debugMenuSection(viewModel: DebugMenuViewModel = koinViewModel()) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(viewModel.title, Modifier.padding(top = 16.dp))
        DebugInfoRow("Environment: ${viewModel.environmentName}")
        DebugInfoRow("User id: ${viewModel.persistedData}")
        // A divider comes before every item, the first included, so it also separates the info
        // rows from the actions.
        viewModel.items.forEach { item ->
            SectionDivider()
            Text(
                text = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.onItemClick(item.itemType) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = AppTheme.colors.contentPrimary,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
private fun DebugInfoRow(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = AppTheme.colors.contentPrimary,
        fontSize = 12.sp,
    )
}
