/*
 * Handles top-bar page selection by storing the chosen message in shared state, then retitling the
 * scoreboard according to the message's subtype.
 */
package fortuna.feature.live.ui

import androidx.compose.runtime.MutableState
import melnotro.livemodel.LiveDetailMessage
import melnotro.scoreboard.view.ScoreboardView

internal class LiveTopBarPageSelected(
    private val subHeaderPage: MutableState<LiveDetailMessage?>,
    private val scoreboardHolder: ScoreboardView,
) : (LiveDetailMessage) -> Unit {
    override fun invoke(page: LiveDetailMessage) {
        subHeaderPage.value = page
        // Only these four subtypes change the title; any other message still updates the state but
        // keeps the previous title.
        when (page) {
            is LiveDetailMessage.ErrorMessage -> scoreboardHolder.setTitle("SCOREBOARD")
            is LiveDetailMessage.RetryMessage -> scoreboardHolder.setTitle("APPENDIX")
            is LiveDetailMessage.EmptyMessage -> scoreboardHolder.setTitle("MATCH_TRACKER")
            is LiveDetailMessage.LoadingMessage -> scoreboardHolder.setTitle("STREAM")
            else -> {}
        }
    }
}
