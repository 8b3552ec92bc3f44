package melnotro.scoreboard.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.state.ForumItemState

/**
 * Draws the forum page of a live match and the input under it (source form of ScoreboardContent.java,
 * whose methods take the Composer the Compose compiler adds).
 */
interface ScoreboardContent {

    /** Start and end callbacks receive an integer; the toggle callback gets the item and a boolean. */
    @Composable
    fun forumPage(
        modifier: Modifier,
        match: String,
        onSendResult: (Int) -> Unit,
        onFlagResult: (Int) -> Unit,
        onCommentResponse: (ForumItemState, Boolean) -> Unit,
    )

    @Composable
    fun forumInputs(modifier: Modifier, match: String, forumInputs: ScoreboardContainer)
}
