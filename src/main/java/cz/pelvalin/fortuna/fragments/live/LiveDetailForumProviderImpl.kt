/*
 * Supplies the forum page and its input container to a scoreboard screen, both backed by a
 * ForumRepository built for the given match. One repository and the match it was made for are kept
 * in fields, so forumPage and forumInputs for the same match share one instance.
 */
package cz.pelvalin.fortuna.fragments.live

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.pelvalin.fortuna.fragments.forum.Forum
import cz.pelvalin.fortuna.fragments.forum.ForumInputContainer
import cz.pelvalin.fortuna.repository.ForumRepository
import app.ui.state.ForumItemState
import melnotro.scoreboard.view.ScoreboardContainer
import melnotro.scoreboard.view.ScoreboardContent

class LiveDetailForumProviderImpl : ScoreboardContent {
    @JvmField
    var repository: ForumRepository? = null

    @JvmField
    var cachedMatch = ""

    @Composable
    @Suppress("LongParameterList")
    override fun forumPage(
        modifier: Modifier,
        match: String,
        onSendResult: (Int) -> Unit,
        onFlagResult: (Int) -> Unit,
        onCommentResponse: (ForumItemState, Boolean) -> Unit,
    ) = Forum(
        modifier = modifier,
        repository = repositoryFor(match),
        onSendResult = onSendResult,
        onFlagResult = onFlagResult,
        onCommentResponse = onCommentResponse,
    )

    @Composable
    override fun forumInputs(
        modifier: Modifier,
        match: String,
        forumInputs: ScoreboardContainer,
    ) = ForumInputContainer(modifier, forumInputs, repositoryFor(match))

    // Reuses the repository while the match stays the same.
    fun repositoryFor(match: String): ForumRepository =
        repository.let {
            // The first call always builds a repository because the field starts null; after that,
            // calls with "A", then "A", then "B", then "A" build three repositories, because only
            // one match is remembered.
            if (it == null || match != cachedMatch) {
                cachedMatch = match
                repository = ForumRepository(cachedMatch, true)
            }
            // The branch above assigns the field whenever it was null, so this non-null assertion
            // holds.
            repository!!
        }
}
