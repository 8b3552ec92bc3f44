package melnotro.holder

import melnotro.livemodel.LiveDetailMessage
import melnotro.scoreboard.view.ScoreboardView

/** The shared scoreboard view of the live detail. */
typealias ScoreboardHolder = ScoreboardView

/** Shows the scoreboard page of the given tab; other tabs leave the scoreboard as it is. */
fun ScoreboardView.showPage(page: LiveDetailMessage) {
    when (page) {
        is LiveDetailMessage.ErrorMessage -> setTitle("SCOREBOARD")
        is LiveDetailMessage.RetryMessage -> setTitle("APPENDIX")
        is LiveDetailMessage.EmptyMessage -> setTitle("MATCH_TRACKER")
        is LiveDetailMessage.LoadingMessage -> setTitle("STREAM")
        else -> {}
    }
}
