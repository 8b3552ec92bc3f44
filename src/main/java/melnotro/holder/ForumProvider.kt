/*
 * Gives ScoreboardContent's forum page and input composables the forum names a live match screen
 * uses.
 */
package melnotro.holder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.state.ForumItemState
import melnotro.scoreboard.view.ScoreboardContainer
import melnotro.scoreboard.view.ScoreboardContent

/** Draws the forum page and its input for a live match. */
typealias ForumProvider = ScoreboardContent

/**
 * Passes its arguments to forumPage unchanged and in the same order, and returns what forumPage
 * returns.
 */
@Composable
fun ScoreboardContent.forumContent(
    modifier: Modifier,
    match: String,
    onSendResult: (Int) -> Unit,
    onFlagResult: (Int) -> Unit,
    onCommentResponse: (ForumItemState, Boolean) -> Unit,
) = forumPage(modifier, match, onSendResult, onFlagResult, onCommentResponse)

@Composable
fun ScoreboardContent.forumInput(modifier: Modifier, match: String, forumInputs: ScoreboardContainer) =
    forumInputs(modifier, match, forumInputs)
