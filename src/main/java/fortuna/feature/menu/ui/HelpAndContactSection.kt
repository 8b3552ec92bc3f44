/*
 * Draws a help-and-contact block from a view model taken from Koin: a section header with the view
 * model's title, then a rounded, elevated card with one row per item. Each row shows the item's
 * icon, its name and a trailing chevron. A tap on a row passes only that item's itemType back to
 * onItemClick, so the click handling stays with the view model.
 */
package fortuna.feature.menu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.test.TestingTagsEnum
import melnotro.resources.Drawables
import melnotro.settings3.ContactAndHelpState
import melnotro.settings3.ContactAndHelpViewModel
import fortuna.core.compose.theme.AppTheme
import org.koin.androidx.compose.get

@Composable
fun HelpAndContactSection() {
    // The view model comes from the Koin container rather than from a parameter, so callers pass
    // no arguments.
    val viewModel: ContactAndHelpViewModel = get()
    val items = viewModel.items

    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(
            text = viewModel.title,
            modifier =
                Modifier
                    .padding(top = 26.dp)
                    .testTag(TestingTagsEnum.HelpAndContactTitle.text),
        )

        Card(
            modifier =
                Modifier
                    .padding(start = 8.dp, top = 6.dp, end = 8.dp),
            shape = RoundedCornerShape(12.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = AppTheme.colors.cardBackground,
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Rows follow the list order. An empty list leaves the card with no rows, and the
                // divider check then never runs.
                items.forEachIndexed { index, item ->
                    HelpAndContactItem(
                        item = item,
                        onClick = { viewModel.onItemClick(item.itemType) },
                    )
                    // Divider only between items, not after the last one
                    if (index < items.size - 1) {
                        SectionDivider()
                    }
                }
            }
        }
    }
}

@Composable
private fun HelpAndContactItem(
    item: ContactAndHelpState,
    onClick: () -> Unit,
) {
    // Because clickable comes before padding, the whole 16dp-padded area responds to taps. Every
    // row carries the same test tag, so a test will match several nodes.
    Row(
        modifier = 
			Modifier
            	.testTag(TestingTagsEnum.HelpAndContactItem.text)
            	.fillMaxWidth()
            	.clickable { onClick() }
            	.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null content description marks both icons as decorative; the row's text is what
        // accessibility services read.
        Icon(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentPrimary,
        )

        // weight(1f) gives the label all leftover width, which pushes the chevron to the right
        // edge. The 4dp end padding keeps long names off the chevron.
        Text(
            text = item.itemName,
            modifier = Modifier.padding(start = 12.dp, end = 4.dp).weight(1f),
            color = AppTheme.colors.contentPrimary,
            fontSize = 14.sp
        )

        Icon(
            painter = painterResource(Drawables.chevron_right_72dp),
            contentDescription = null,
            tint = AppTheme.colors.contentPrimary,
        )
    }
}
