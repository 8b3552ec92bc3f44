/*
 * Draws one leaderboard row from its TopBettorUi, plus the footer spinner under the last page,
 * which just reuses the arena's shared bottom loader.
 */
package fortuna.feature.evlaFen.ui.topBettors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.evlafen.viewstate.TopBettorUi
import fortuna.core.compose.theme.AppTheme
import fortuna.feature.evlaFen.ui.topBets.UiCore

/** One leaderboard row: position, username and inspirations; a tap opens the user's profile. */
@Composable
fun TopBettorsItem(bettorModel: TopBettorUi) {
    // clickable comes before padding, so the padded margin around the texts is part of the tap
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = bettorModel.onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(text = bettorModel.position, color = AppTheme.colors.textSecondary, modifier = Modifier.padding(end = 8.dp))
        // weight(1f) gives the username all the width the other two texts leave, which pushes the
        // inspirations count to the row's end edge.
        Text(text = bettorModel.username, color = AppTheme.colors.textPrimary, modifier = Modifier.weight(1f))
        Text(text = bettorModel.creditedIps, color = AppTheme.colors.textSecondary)
    }
}

/** The spinner under the last loaded page of the leaderboard. */
@Composable
fun BottomLoadingIndicator() = UiCore.Loading.Bottom()
