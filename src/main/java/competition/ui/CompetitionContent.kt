package competition.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.match.detail.DetailPage

/**
 * Built from CompetitionContent.java: its Render is a composable (the Java form spells out the Compose
 * compiler's composer and changed arguments), which Kotlin providers override and Kotlin screens call.
 */
interface CompetitionContent {
    fun getLabels(): List<String?>

    @Composable
    fun Render(modifier: Modifier, page: DetailPage)
}
