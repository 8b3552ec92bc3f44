package competition.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.match.detail.DetailPage

/**
 * Draws the match detail's pages after the offer tab (analyses, bet builder, statistics, ...), each
 * in the fragment its label names.
 */
interface CompetitionContent {
    fun getLabels(): List<String?>

    @Composable
    fun Render(modifier: Modifier, page: DetailPage)
}
