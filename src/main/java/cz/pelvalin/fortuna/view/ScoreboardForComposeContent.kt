/*
 * Builds an embedded scoreboard from a layout the toolbar controller supplies, with a ViewPager of
 * statistics pages fed by StatisticsPagerAdapter, a title line and a tiny scoreboard above it.
 * setMatch stores the match, refreshes the header and passes the match to the adapter. The
 * page-change listener resizes the pager while scrolling and on selection, starts stream playback
 * and sends a LiveDetailMessage for the chosen page type to the listener from
 * setOnSelectionListener. currentHeight is the tracker page's height; setMatch and updateHeight
 * change it, and the listener reads it whenever the tracker page is shown.
 */
package cz.pelvalin.fortuna.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.live.sport.LiveDarts
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.model.statistics.MatchTrackerType
import cz.pelvalin.fortuna.model.statistics.UfcHtmlGenerator
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.widgets.TinyScoreboard
import fortuna.feature.live.ui.ScoreboardPlacement
import melnotro.adapters.StatisticsPagerAdapter
import app.stream2.StreamAuthToken
import app.callbacks.ToggleCallback
import app.callbacks.ToolbarController
import android.graphics.drawable.Animatable
import melnotro.livemodel.LiveDetailMessage
import melnotro.scoreboard.view.ScoreboardView
import melnotro.stream.StreamHolder
import app.util.DimensionUtils
import app.util.ScreenUtils
import app.util.SportIcons
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ScoreboardForComposeContent(
    private val context: Context,
    private val toolbarProxy: ToolbarController,
    private val videoListener: StreamHolder.StreamCallback,
    private val statisticViewListener: ToggleCallback,
    private val translations: TranslationsRepository,
) : ScoreboardView, LifecycleObserver, KoinComponent {
    /**
     * Backing field for pageType; updateHeader passes it to getTitle when building the
     * collapsed-style title.
     */
    private var selectedPageType: String? = null
    private var contentVisible = false
    private var fullscreen = false
    private var animationIcon: ImageView? = null
    private var animation: Animatable? = null
    private var playing = false
    /**
     * Readable from outside but only assigned through setMatch; the header, tracker data and
     * analytics all read it.
     */
    var currentMatch: LiveMatch? = null
        private set
    private var pageSelectedListener: ((LiveDetailMessage) -> Unit)? = null

    /**
     * Every view below is looked up inside this root, so it has to be initialised first.
     */
    private val rootView = toolbarProxy.findMenuView(R.layout.layout_scoreboard_embedded_transparent)

    private val scrollableLayout: ViewGroup = rootView.findViewById(R.id.layout_scrollableScoreboard)
    private val titleTextView: TextView = rootView.findViewById(R.id.title_textview)
    private val tinyScoreboard: TinyScoreboard = rootView.findViewById(R.id.tinyScoreboard_collapsedScoreboard)

    private val liveDetailScoreboardHeight = context.resources.getDimensionPixelSize(R.dimen.live_detail_scoreboard_height)
    /**
     * Width-based default for the tracker page, e.g. a 1080 px wide screen gives 1080 × 0.673 =
     * 726.84, rounded to 727 px.
     */
    private val expandedHeight = (ScreenUtils.getScreenWidth(context) * 0.673).roundToInt()
    /**
     * Used as the tracker page height only when the match carries an IMG tracker.
     */
    private val matchTrackerHeight = DimensionUtils.toPx(context, UfcHtmlGenerator.UFC_TRACKER_HEIGHT).toInt()
    /**
     * Resting height of the MATCH_TRACKER page; setMatch and updateHeight overwrite it, and a
     * heightValue of 0 leaves it unchanged.
     */
    private var currentHeight = expandedHeight

    private var resumed = true

    private val persistentData: PersistentData by inject()

    /**
     * Read once at construction; when it is false, a collapsed view always gets the
     * collapsed-style header in updateHeader.
     */
    private var matchTrackerEnabled = persistentData.isScoreboardLocked
    /**
     * Declared before viewPager because the viewPager initialiser installs this instance as its
     * adapter.
     */
    private val pagerAdapter =
        StatisticsPagerAdapter(statisticViewListener, this.translations, true)
            .apply {
                setStreamListener(videoListener)
            }

    private val viewPager: ViewPager =
        rootView.findViewById<ViewPager>(R.id.viewPager_content)
            .apply {
                // ViewPager keeps this many pages on each side of the current one alive instead of
                // destroying them.
                offscreenPageLimit = 5
                adapter = pagerAdapter
                // The listener's callbacks read viewPager and currentHeight, which are initialised
                // by the time any page event fires.
                addOnPageChangeListener(createPageChangeListener(context))
            }
    override var placement = ScoreboardPlacement.UNKNOWN

    override var viewState: ScoreboardToolbarContent.ScoreboardViewState = ScoreboardToolbarContent.ScoreboardViewState.EXPANDED
        private set

    /**
     * Chooses between two header styles: the collapsed style (page title, sport icon, serving
     * side, collapsed scores) and the scoreboard-page style (match name, plus a best-of suffix for
     * darts).
     */
    private fun updateHeader(match: LiveMatch?) {
        val currentItem = viewPager.currentItem

        // The bounds check keeps getPageType from being called past the adapter's count, e.g. with
        // an empty adapter the count is 0 and the result is false.
        val isScoreboardPage =
            if (viewState == ScoreboardToolbarContent.ScoreboardViewState.COLLAPSED && !matchTrackerEnabled) {
                false
            } else {
                currentItem < (viewPager.adapter?.count ?: 0) &&
                    (pagerAdapter.getPageType(currentItem) == "SCOREBOARD" || pagerAdapter.getPageType(currentItem) == "APPENDIX")
            }

        // With no match, the title is cleared and the tiny scoreboard shows no score and serving
        // side 0.
        if (match == null) {
            titleTextView.text = ""
            tinyScoreboard.setScoreLabel(null, null)
            tinyScoreboard.setServing(0)
            return
        }

        if (!isScoreboardPage) {
            titleTextView.text = match.getTitle(LocalConfig.site, pageType)
            tinyScoreboard.icon = SportIcons.getSportIcon(match.sport)
            tinyScoreboard.setServing(match.server.toInt())
            tinyScoreboard.setScoreLabel(match.team1CollapsedScore, match.team2CollapsedScore)
        } else {
            var title = match.name
            // Darts titles get a pluralised best-of suffix: legs for LEGS_ONLY matches and sets
            // otherwise, with the count used both as argument and as plural quantity.
            if ("DARTS" == match.sport) {
                val liveDarts = match as LiveDarts
                title +=
                    if (liveDarts.type == LiveDarts.LiveDartsMatchType.LEGS_ONLY) {
                        liveDarts.bestOfLegs.let { translations.getPluralTranslation("scoreboard.darts.header.leg", it, it.toInt()) }
                    } else {
                        liveDarts.bestOfSets.let { translations.getPluralTranslation("scoreboard.darts.header.set", it, it.toInt()) }
                    }
            } else {
                // Other sports clear the tiny scoreboard's score and serving; the darts branch
                // leaves them as they were.
                tinyScoreboard.setScoreLabel(null, null)
                tinyScoreboard.setServing(0)
            }
            titleTextView.text = title
        }
    }

    /**
     * Despite the name, this selects the pager page of the given type; posting defers the change
     * until the pager's queued work has run.
     */
    override fun setTitle(pageType: String) {
        viewPager.post {
            viewPager.currentItem = pagerAdapter.indexOfPageType(pageType)
        }
    }

    override fun setOnSelectionListener(onPageSelected: (LiveDetailMessage) -> Unit) {
        pageSelectedListener = onPageSelected
    }

    /**
     * True for both video and audio stream pages.
     */
    override fun isStreamPageSelected(): Boolean = pagerAdapter.getPageType(viewPager.currentItem) == "STREAM" || pagerAdapter.getPageType(viewPager.currentItem) == "AUDIO_STREAM"

    override var pageType: String?
        get() = selectedPageType
        set(pageType) {
            // Store first: updateHeader reads pageType through the getter for the collapsed title.
            selectedPageType = pageType
            updateHeader(currentMatch)
            pagerAdapter.dispatchEvent(pageType)
        }

    /**
     * The header is refreshed before the adapter gets the match. A non-IMG or missing tracker
     * leaves currentHeight as it was, and the layout is made visible even for a null match.
     */
    override fun setMatch(match: LiveMatch?) {
        currentMatch = match
        updateHeader(match)
        match?.apply {
            pagerAdapter.updateMatch(this)
            matchTrackerData?.also { matchTrackerData ->
                if (matchTrackerData.trackerType == MatchTrackerType.IMG) {
                    currentHeight = matchTrackerHeight
                }
            }
        }
        scrollableLayout.visibility = View.VISIBLE
    }

    /**
     * Runs only once this object is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        animationIcon?.clearAnimation()
    }

    /**
     * With no animation assigned, this only records the flag.
     */
    override fun setPlaying(playing: Boolean) {
        this.playing = playing
        if (playing) {
            animation?.start()
        } else {
            animation?.stop()
        }
    }

    /**
     * When shouldUpdate is true, the tracker is reset even if heightValue is 0. A non-zero value
     * is converted from dp and applied at once if the tracker page is showing; otherwise the
     * tracker is reloaded.
     */
    override fun updateHeight(shouldUpdate: Boolean, heightValue: Int) {
        if (!shouldUpdate) {
            return
        }

        pagerAdapter.resetTracker()

        val newHeight = DimensionUtils.dpToPx(viewPager.context, heightValue)
        if (heightValue != 0) {
            currentHeight = newHeight
            if (isMatchTrackerSelected) {
                viewPager.layoutParams.height = currentHeight
                viewPager.requestLayout()
            } else {
                pagerAdapter.reloadTracker()
            }
        }
    }

    /**
     * ctx is captured for stream-height lookups; pageHeight is shared by the scroll, idle and
     * selection logic.
     */
    private fun createPageChangeListener(ctx: Context) = object : ViewPager.OnPageChangeListener {
        /** A page's resting height; page types not listed keep the default scoreboard height. */
        private fun pageHeight(pageType: String?): Int = when (pageType) {
            "STREAM", "AUDIO_STREAM" -> ScreenUtils.getStreamHeight(ctx)
            "MATCH_TRACKER" -> currentHeight
            else -> liveDetailScoreboardHeight
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Nothing to interpolate while resting exactly on a page.
            if (positionOffset == 0f || positionOffsetPixels == 0) return
            // The last page has no right-hand neighbour to blend towards.
            if (position + 1 >= (viewPager.adapter?.count ?: 0)) return

            val from = pageHeight(pagerAdapter.getPageType(position))
            val to = pageHeight(pagerAdapter.getPageType(position + 1))

            // Interpolate the pager height between the two neighbouring pages while scrolling
            val newHeight = to - ((to - from) * (1 - positionOffset)).toInt()
            viewPager.layoutParams.height = newHeight
            viewPager.requestLayout()
        }

        override fun onPageScrollStateChanged(i: Int) {
            // 0 is ViewPager's idle scroll state. Resetting the height snaps the pager to the
            // settled page even when a drag returned to the same page.
            if (i == 0) {
                viewPager.layoutParams.height = pageHeight(pagerAdapter.getPageType(viewPager.currentItem))
                viewPager.requestLayout()
            }
        }

        // Sets the pager height for the new page, starts stream playback (reload for audio, play
        // for video) and logs the view, or pushes tracker data. The header is refreshed last
        // because isScoreboardPage depends on the current item.
        override fun onPageSelected(i: Int) {
            var height = liveDetailScoreboardHeight
            if (isStreamPageSelected()) {
                height = ScreenUtils.getStreamHeight(ctx)
                if (isAudioStreamSelected) {
                    videoListener.onReload()
                } else {
                    videoListener.onPlayClicked()
                }
                currentMatch?.apply {
                    Analytics.logEvent(
                        "livestream_view",
                        bundleOf("sport_event_id" to id, "sport_name" to sport),
                    )
                }
            } else if (isMatchTrackerSelected) {
                currentMatch?.apply {
                    pagerAdapter.setTrackerData(matchTrackerData, sport)
                }
                height = currentHeight
            }
            viewPager.layoutParams.height = height
            viewPager.requestLayout()
            updateHeader(currentMatch)

            // Unknown page types, or no registered listener, send nothing.
            pageSelectedListener?.also { pageSelectListener ->
                when (pagerAdapter.getPageType(i)) {
                    "STREAM" -> LiveDetailMessage.LoadingMessage
                    "MATCH_TRACKER" -> LiveDetailMessage.EmptyMessage
                    "AUDIO_STREAM" -> LiveDetailMessage.LoadingMessage
                    "APPENDIX" -> LiveDetailMessage.RetryMessage
                    "SCOREBOARD" -> LiveDetailMessage.ErrorMessage
                    else -> null
                }?.also { response ->
                    pageSelectListener.invoke(response)
                }
            }
        }
    }

    /**
     * Reads the pager's current item, not the index passed to onPageSelected.
     */
    val isAudioStreamSelected: Boolean
        get() = "AUDIO_STREAM" == pagerAdapter.getPageType(viewPager.currentItem)

    private val isMatchTrackerSelected: Boolean
        get() = "MATCH_TRACKER" == pagerAdapter.getPageType(viewPager.currentItem)

    override fun setContentVisible(visible: Boolean) {
        contentVisible = visible
    }

    override fun getCurrentPageType(): String? = pagerAdapter.getPageType(viewPager.currentItem)

    /**
     * Does nothing; the pager used is always the one found in rootView.
     */
    override fun attachViewPager(viewPager: ViewPager) = Unit

    override fun destroy() = Unit

    override val view: View
        get() = rootView

    override fun getPagerAdapter(): StatisticsPagerAdapter = pagerAdapter

    override fun release() = Unit

    override fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }

    /**
     * Forwards to the pager's adapter only when it is a StatisticsPagerAdapter; otherwise the call
     * does nothing.
     */
    override fun setAdapterEnabled(enabled: Boolean) {
        (viewPager.adapter as? StatisticsPagerAdapter)?.setTrackerActive(enabled)
    }

    /**
     * Passes the stream token to the adapter's tracker handling, under the same adapter-type check
     * as above.
     */
    override fun setStatistics(token: StreamAuthToken) {
        (viewPager.adapter as? StatisticsPagerAdapter)?.handleTrackerEvent(token)
    }
}
