/*
 * Declares the contract the live detail screen drives its scoreboard through. It covers the root
 * view, the placement and the page type shown, and the match and playback state. It also covers
 * height, visibility and fullscreen, and the statistics pager, which attaches to a ViewPager and
 * is torn down with destroy and release.
 */
package melnotro.scoreboard.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.stream2.StreamAuthToken
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.view.ScoreboardToolbarContent
import fortuna.feature.live.ui.ScoreboardPlacement
import melnotro.adapters.StatisticsPagerAdapter
import melnotro.livemodel.LiveDetailMessage

/**
 * The live detail's scoreboard with its pages (built from ScoreboardView.java and the members its
 * implementation, ScoreboardForComposeContent, overrides as properties and functions).
 */
interface ScoreboardView {
    val view: View

    /**
     * placement is a var, so the host can move the scoreboard to another placement after creating
     * it.
     */
    var placement: ScoreboardPlacement

    val viewState: ScoreboardToolbarContent.ScoreboardViewState

    /**
     * pageType can be set from outside; the contract doesn't link it to setTitle or
     * getCurrentPageType.
     */
    var pageType: String?

    fun setOnSelectionListener(onPageSelected: (LiveDetailMessage) -> Unit)

    fun setTitle(pageType: String)

    fun isStreamPageSelected(): Boolean

    fun setMatch(match: LiveMatch?)

    fun setPlaying(playing: Boolean)

    fun updateHeight(shouldUpdate: Boolean, heightValue: Int)

    fun setContentVisible(visible: Boolean)

    fun getCurrentPageType(): String?

    fun attachViewPager(viewPager: ViewPager)

    fun destroy()

    fun getPagerAdapter(): StatisticsPagerAdapter

    fun release()

    fun setFullscreen(fullscreen: Boolean)

    fun setAdapterEnabled(enabled: Boolean)

    fun setStatistics(token: StreamAuthToken)
}
