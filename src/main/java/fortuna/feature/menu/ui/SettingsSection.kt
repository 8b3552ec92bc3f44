/*
 * Collects the settings items from the view model's flow and renders them as rows under a header,
 * hiding the whole section while there are none. Each row's click, and for switch items the switch
 * too, calls the item's own onClick, so the view model decides what changes. Activity actions from
 * the view model are observed here and given the current context as the activity.
 */
package fortuna.feature.menu.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.compose.theme.AppTheme
import fortuna.core.compose.tool.observeAction
import fortuna.core.config.data.Settings
import fortuna.feature.menu.presentation.SettingsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The settings section of the menu: a header, then one row an enabled setting, a switch (dark
 * mode, biometrics) or a button (notifications). Actions that need the activity (the biometrics
 * dialog) run here with the current one.
 */
@Composable
fun SettingsSection(viewModel: SettingsViewModel = koinViewModel()) {
    // Starts at null, so nothing shows until the flow first emits.
    val state by viewModel.itemsFlow.collectAsStateWithLifecycle(initialValue = null)
    val context = LocalContext.current
    viewModel.activityActions.observeAction { context as Activity }
    val items = state?.items.orEmpty()
    // An empty list also hides the header.
    if (items.isNotEmpty()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            SectionHeader(viewModel.title, Modifier.padding(top = 16.dp))
            items.forEachIndexed { index, itemState ->
                SettingsRow(itemState.item)
                // Dividers go only between rows: three items get two dividers.
                if (index < items.size - 1) {
                    SectionDivider()
                }
            }
        }
    }
}

@Composable
private fun SettingsRow(item: Settings.SettingsItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { item.onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentPrimary,
        )
        // Weight 1 lets the name take the free width, pushing any switch to the row's end.
        Text(
            text = item.itemName,
            modifier = Modifier.padding(start = 12.dp, end = 4.dp).weight(1f),
            color = AppTheme.colors.contentPrimary,
            fontSize = 14.sp,
        )
        if (item is Settings.SettingsItem.Switch) {
            // The new checked value is ignored; the shown state comes only from item.checked, so
            // it changes only when the view model supplies an updated item.
            Switch(checked = item.checked, onCheckedChange = { item.onClick() })
        }
    }
}
