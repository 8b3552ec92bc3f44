/*
 * Wraps an existing view-based input container in Compose and routes its callbacks to the forum
 * repository. A submitted result becomes a PostRequest passed to addPost, and a dismissal sets the
 * repository's flagState to 2. The container is passed in rather than created here, so the factory
 * only attaches a listener and returns the container's view.
 */
package cz.pelvalin.fortuna.fragments.forum

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cz.pelvalin.fortuna.repository.ForumRepository
import melnotro.forum2.PostRequest
import melnotro.scoreboard.view.ScoreboardCallback
import melnotro.scoreboard.view.ScoreboardContainer

@Composable
fun ForumInputContainer(
    modifier: Modifier,
    forumInputs: ScoreboardContainer,
    repository: ForumRepository
) {
    Box(
        modifier = modifier
    ) {
        // AndroidView calls the factory to create the view, and the empty update block leaves it
        // untouched on recomposition; the view gets a bare Modifier, so its size and position come
        // from the caller's modifier on the enclosing Box.
        AndroidView(
            factory = { context ->
                forumInputs.apply {
                    setListener(
                        object : ScoreboardCallback {
                            override fun onResult(
                                author: String,
                                message: String,
                                ticketEventId: String?,
                                ticketTitle: String?
                            ) {
                                // The callback's four values go into PostRequest by position in
                                // the same order; ticketEventId and ticketTitle are nullable and
                                // are forwarded as given.
                                repository.addPost(
                                    PostRequest(
                                        author,
                                        message,
                                        ticketEventId,
                                        ticketTitle
                                    )
                                )
                            }

                            override fun onDismiss() {
                                repository.flagState.value = 2
                            }
                        }
                    )
                }.containerView
            },
            modifier = Modifier
        ) {
        }
    }
}
