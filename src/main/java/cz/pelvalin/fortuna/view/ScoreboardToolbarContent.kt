/*
 * Shows a live match's header in the toolbar as an overlay pinned to the top. It holds a pager of
 * stream, audio, match-tracker and scoreboard pages, a tab strip and a collapsed mini scoreboard.
 * setMatch stores the match, passes it to the pager adapter and redraws the header. The pager
 * listener resizes the pager for each page type, and the inner tab mediator builds the tab icons
 * and keeps tabs and pages in sync. onOffsetChanged turns the app bar offset into a view state and
 * shifts the views. Shared state such as currentPagerHeight, the persisted scoreboard lock and the
 * audio-playing flag is read by both the pager callbacks and the tab mediator.
 */
package cz.pelvalin.fortuna.view

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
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
import melnotro.adapters.StatisticsPagerAdapter
import app.callbacks.ToggleCallback
import app.callbacks.ToolbarController
import app.live.ViewPagerTabBinder
import app.branch.detail.GravityOverlay
import melnotro.stream.StreamHolder
import app.stream2.StreamAuthToken
import app.util.DimensionUtils
import app.util.ScreenUtils
import app.util.SportIcons
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The overlay starts at the scoreboard height; the inherited view is the root that every
 * findViewById lookup below searches.
 */
class ScoreboardToolbarContent(
    private val context: Context,
    private val toolbarProxy: ToolbarController,
    private val videoListener: StreamHolder.StreamCallback,
    private val statisticViewListener: ToggleCallback,
    private val translations: TranslationsRepository
) : GravityOverlay(
    toolbarProxy.findMenuView(R.layout.layout_scoreboard_title),
    Gravity.TOP,
    context.resources.getDimensionPixelSize(R.dimen.live_detail_scoreboard_height)
),
    ScoreboardToolbarContract,
    LifecycleObserver,
    KoinComponent {

    /**
     * Set only from onOffsetChanged: EXPANDED at offset 0, COLLAPSED once the app bar has scrolled
     * past the tab strip, INDEFINITE in between.
     */
    enum class ScoreboardViewState {
        EXPANDED,
        COLLAPSED,
        INDEFINITE
    }

    var currentMatch: LiveMatch? = null
        private set
    /**
     * Holds the value passed to setSport, which updateHeader hands to match.getTitle.
     */
    var selectedPageType: String? = null
        private set
    /**
     * statisticsVisible comes from setVisible and extendedTabsAvailable from setLoading; refresh
     * reads both to choose tab view ids.
     */
    var statisticsVisible: Boolean = false
        private set
    var extendedTabsAvailable: Boolean = false
        private set
    /**
     * Injected lazily, but it is first read while the object is still being built, at the
     * scoreboardVisible initializer, so Koin must already be started.
     */
    private val persistentData: PersistentData by inject()

    /**
     * Pager height for the match tracker page. init sets it to maxPagerHeight, setMatch replaces
     * it with trackerHeight for IMG trackers, and setTabSelected replaces it with a reported
     * height.
     */
    private var currentPagerHeight: Int

    private var audioIconAnimation: AnimatedVectorDrawableCompat? = null
    private var audioIconTarget: androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback? = null
    private var streamIcon: ImageView? = null
    private var audioIcon: ImageView? = null
    /**
     * Written by setToolbarEnabled; AudioIconTarget reads it to decide whether the audio icon
     * animation loops again.
     */
    private var audioPlaying: Boolean = false

    /**
     * One adapter is shared by the pager and the tab mediator; it gets the stream listener so
     * stream pages can report playback callbacks.
     */
    private val presenter: StatisticsPagerAdapter = StatisticsPagerAdapter(
        statisticViewListener,
        translations
    ).also { pagerAdapter ->
        pagerAdapter.setStreamListener(videoListener)
    }

    private val viewPager: ViewPager = view.findViewById<ViewPager>(R.id.viewPager_content).apply {
        // Keeps up to five pages on each side alive, so moving between tabs within that range does
        // not rebuild stream or tracker pages.
        offscreenPageLimit = 5
        setAdapter(presenter)
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // A zero offset means the pager is settled on a page, so the height is left to
                // onPageSelected and onPageScrollStateChanged.
                if (positionOffset == 0f || positionOffsetPixels == 0) return
                // The last page has no next page to blend toward.
                if (position + 1 < (adapter?.count ?: 0)) {
                    val currentTitle = presenter.getPageType(position)
                    val nextTitle = presenter.getPageType(position + 1)

                    val currentHeight = getViewPagerMaxHeightByType(currentTitle)
                    val nextHeight = getViewPagerMaxHeightByType(nextTitle)

                    // Interpolate the pager height between the current and the next page.
                    val newHeight = nextHeight - ((nextHeight - currentHeight) * (1 - positionOffset)).toInt()
                    // Example: the current scoreboard page is 600 px, the next stream page is 1920
                    // px and the offset is 0.25, giving 1920 - (1320 * 0.75) = 930 px.
                    layoutParams.height = newHeight
                    requestLayout()
                }
            }

            // Runs once per page change; on a stream page it starts play or reload and logs the
            // analytics event.
            override fun onPageSelected(position: Int) {
                // The checks use viewPager.currentItem rather than position. Stream and audio
                // pages get the full screen height, the tracker page gets currentPagerHeight, and
                // every other page gets scoreboardHeight.
                val heightPx: Int = when {
                    isExpanded() -> {
                        ScreenUtils.getScreenHeight(context).also {
                            // An audio page asks the stream holder to reload, while a video stream
                            // page asks it to play; the analytics event is logged only when a
                            // match is set.
                            if (isAudioPage()) {
                                videoListener.onReload()
                            } else {
                                videoListener.onPlayClicked()
                            }
                            currentMatch?.let { match ->
                                Analytics.logEvent(
                                    "livestream_view",
                                    bundleOf(
                                        "sport_event_id" to match.id,
                                        "sport_name" to match.sport
                                    )
                                )
                            }
                        }
                    }
                    // Sends the current match's tracker data to the adapter each time the tracker
                    // page is selected, so the page shows the latest match.
                    isMatchTrackerPage() -> {
                        currentMatch?.let { match ->
                            presenter.setTrackerData(match.matchTrackerData, match.sport)
                        }
                        currentPagerHeight
                    }
                    else -> {
                        scoreboardHeight
                    }
                }
                layoutParams.height = heightPx
                requestLayout()
                toolbarProxy.setElevation(true, true)
                // The header depends on which page is current, because scoreboard and appendix
                // pages show the match name instead of the title.
                updateHeader(currentMatch)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Once scrolling stops, the height snaps to the exact target for the settled page.
                // This removes any error from the toInt truncation in the interpolation.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    layoutParams.height = getViewPagerMaxHeightByType(presenter.getPageType(viewPager.currentItem))
                    requestLayout()
                }
            }
        })
    }

    /**
     * Built after the pager has its adapter; the mediator registers itself as the tab strip's
     * selection listener and inflates a custom view for each tab.
     */
    private val tabMediator = ScoreboardTabMediator(
        view.findViewById(R.id.pages_tablayout),
        viewPager,
        this
    )

    private var resumed: Boolean
    /**
     * Played on the stream tab icon while a page other than a stream is current; see
     * updateStatisticIconAnimation.
     */
    private val tabAnimation: Animation = AnimationUtils.loadAnimation(viewPager.context, R.anim.ic_tab_stream)

    private val tabLayout: TabLayout = view.findViewById<TabLayout>(R.id.content_tabLayout).apply {
        // Animates size changes of the tab strip over 200 ms.
        LayoutTransition().apply {
            setDuration(200)
            enableTransitionType(LayoutTransition.CHANGING)
        }.also {
            layoutTransition = it
        }
    }
    private val titleTextView: TextView = view.findViewById(R.id.title_textview)
    private val scoreboardHeight: Int = context.resources.getDimensionPixelSize(R.dimen.live_detail_scoreboard_height)
    private val collapsedScoreboard: TinyScoreboard =
        view.findViewById(R.id.tinyScoreboard_collapsedScoreboard)

    /**
     * Example: a 1080 px wide screen gives round(1080 * 0.673) = 727 px.
     */
    private val maxPagerHeight: Int = (ScreenUtils.getScreenWidth(context) * 0.673).roundToInt()
    /**
     * Converted from dp to pixels, then truncated.
     */
    private val trackerHeight: Int = DimensionUtils.dpToPxFloat(
        context,
        UfcHtmlGenerator.UFC_TRACKER_HEIGHT
    ).toInt()
    private val tabLayoutWrapper: FrameLayout = view.findViewById(R.id.contentTabLayoutWrapper_frameLayout)
    /**
     * Starts from the persisted lock flag. setScoreboardLocked flips it when the tab is
     * reselected, and configureTabIcon reads it to pick the lock or plain icon.
     */
    private var scoreboardVisible: Boolean = persistentData.isScoreboardLocked

    /**
     * Changed only by updateStateFromOffset.
     */
    private var viewState = ScoreboardViewState.EXPANDED

    init {
        resumed = true
        // currentPagerHeight has no initializer, so it must be set here before any page callback
        // reads it.
        currentPagerHeight = maxPagerHeight
        toolbarProxy.bindItem(this, false)

        // A tap on the title only updates the toolbar elevation.
        view.findViewById<View>(R.id.layout_titleContainer).setOnClickListener {
            toolbarProxy.setElevation(true, true)
        }
    }

    /**
     * Inner class that reaches the outer object's icons, flags and presenter through the content
     * reference inside with(content) blocks.
     */
    internal inner class ScoreboardTabMediator(
        tabLayout: TabLayout,
        private val viewPager: ViewPager,
        private val content: ScoreboardToolbarContent
    ) : ViewPagerTabBinder<StatisticsPagerAdapter>(viewPager, tabLayout), TabLayout.OnTabSelectedListener {

        init {
            tabLayout.addOnTabSelectedListener(this)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            with(content) {
                toolbarProxy.setElevation(true, true)

                // Moving the pager here triggers onPageSelected, which resizes the pager and
                // redraws the header.
                viewPager.currentItem = tab.position
                updateStatisticIconAnimation()
                // The audio tab is tinted highlighted while selected, and onTabUnselected tints it
                // back to the bright color.
                if (tab.tag == "AUDIO_STREAM") {
                    audioIcon?.setColorFilter(ContextCompat.getColor(context, R.color.ic_highlighted))
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            with(content) {
                if (tab.tag == "AUDIO_STREAM") {
                    audioIcon?.setColorFilter(ContextCompat.getColor(context, R.color.ic_bright))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            with(content) {
                // Reselecting a tab toggles and persists the scoreboard lock only when the app bar
                // is fully expanded and the current page is neither the tracker nor a stream page.
                if (viewState == ScoreboardViewState.EXPANDED && !isMatchTrackerPage() && !isExpanded()) {
                    setScoreboardLocked(!scoreboardVisible)
                }
                toolbarProxy.setElevation(true, true)
                onChanged()
            }
        }

        /**
         * Animates the stream tab icon while another page is current and clears the animation on a
         * stream page. It does nothing until a STREAM tab has set streamIcon.
         */
        private fun updateStatisticIconAnimation() = with(content) {
            streamIcon
                ?.also {
                    if (isExpanded().not()) {
                        tabAnimation.reset()
                        it.startAnimation(tabAnimation)
                    } else {
                        tabAnimation.cancel()
                        it.clearAnimation()
                    }
                }
        }

        override fun configureTab(
            tabLayout: TabLayout,
            tab: TabLayout.Tab,
            position: Int,
            presenter: StatisticsPagerAdapter?
        ) {
            // Without a presenter the page type is null, so the tab gets the bare inflated view
            // and a null tag.
            val pageType: String? = presenter?.getPageType(position)
            val tabView: ImageView = LayoutInflater.from(tabLayout.context).inflate(
                R.layout.tab_scoreboard,
                tabLayout,
                /* attachToRoot = */ false
            ) as ImageView

            if (pageType != null) {
                configureTabIcon(
                    pageType = pageType,
                    tabView = tabView
                )

                // Both stream kinds share one id, as do scoreboard and appendix; any other page
                // type keeps the inflated view's id.
                when (pageType) {
                    "STREAM" -> tabView.id = R.id.stream_tab
                    "AUDIO_STREAM" -> tabView.id = R.id.stream_tab
                    "MATCH_TRACKER" -> tabView.id = R.id.match_tracker_tab
                    "SCOREBOARD" -> tabView.id = R.id.scoreboard_tab
                    "APPENDIX" -> tabView.id = R.id.scoreboard_tab
                }
            }
            // The tag is what onTabSelected and onTabUnselected compare against "AUDIO_STREAM".
            tab.tag = pageType
            tab.customView = tabView
        }

        private fun configureTabIcon(
            pageType: String,
            tabView: ImageView
        ) = with(content) {
            // Besides setting the image, this stores the stream and audio tab views in the outer
            // fields; if a type appears twice, the last tab configured wins.
            when (pageType) {
                "STREAM" -> {
                    tabView.setImageResource(R.drawable.ic_tab_stream)
                    streamIcon = tabView
                    updateStatisticIconAnimation()
                }

                "AUDIO_STREAM" -> {
                    // The drawable is created idle; it starts only when setToolbarEnabled(true) is
                    // called, and AudioIconTarget keeps it looping.
                    audioIconAnimation = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_audio_playing)
                    audioIconTarget = AudioIconTarget(
                        content = content,
                        view = tabView
                    ).also {
                        audioIconAnimation?.registerAnimationCallback(it)
                    }
                    tabView.setImageDrawable(audioIconAnimation)
                    audioIcon = tabView
                }

                "MATCH_TRACKER" -> {
                    // The icon depends on the sport known when the tab is configured; before
                    // setMatch the sport passed is null.
                    tabView.setImageResource(SportIcons.getMatchTrackerIcon(currentMatch?.sport))
                }

                "APPENDIX", "SCOREBOARD" -> tabView.setImageResource(
                    if (scoreboardVisible) {
                        R.drawable.ic_tab_appendix_lock
                    } else {
                        R.drawable.ic_tab_appendix
                    }
                )

                else -> tabView.setImageResource(R.drawable.ic_livestream_small)
            }
        }

        // Restarts the audio icon animation when it ends while audio is playing.
        inner class AudioIconTarget(
            private val content: ScoreboardToolbarContent,
            private val view: ImageView
        ) : androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
            /**
             * The restart is posted to the view's queue rather than started inside the end
             * callback. Looping stops once setToolbarEnabled(false) clears audioPlaying.
             */
            override fun onAnimationEnd(drawable: Drawable?) {
                if (content.audioPlaying) {
                    view.post { startAudioAnimation(content) }
                }
            }

            private fun startAudioAnimation(content: ScoreboardToolbarContent) = with(content) {
                audioIconAnimation?.start()
            }
        }
    }

    /**
     * Adds the measured heights of the overlay's visible direct children, leaving out the mini
     * scoreboard. Example: a 56 px title plus a vertical layout holding a 600 px pager and 48 px
     * of tabs gives 704 px. It depends on a prior measure pass.
     */
    private fun calculateTabsHeight(): Int {
        val group = view as ViewGroup
        return (0 until group.childCount)
            .map { group.getChildAt(it) }
            .filter { it.visibility == View.VISIBLE }
            .filter { it !is TinyScoreboard }
            .sumOf {
                if (it is LinearLayout && it.orientation == LinearLayout.VERTICAL) it.calculateLinearLayoutSize()
                else it.measuredHeight
            }
    }

    /**
     * Vertical LinearLayouts are summed child by child, recursing into nested groups; any other
     * view, including other groups, uses its own measuredHeight. Padding and margins are not
     * added.
     */
    private fun View.calculateLinearLayoutSize(): Int {
        if (this is LinearLayout && orientation == LinearLayout.VERTICAL) {
            var totalHeight = 0
            (0 until childCount)
                .map { getChildAt(it) }
                .filter { it.visibility == View.VISIBLE }
                .forEach {
                    totalHeight += if (it is ViewGroup) {
                        it.calculateLinearLayoutSize()
                    } else {
                        it.measuredHeight
                    }
                }
            return totalHeight
        }
        return measuredHeight
    }

    override fun setTitle(pageType: String) {
        // Posted so the page change runs after pending pager work on the UI thread.
        viewPager.post {
            viewPager.currentItem = presenter.indexOfPageType(pageType)
        }
    }

    /**
     * Runs only if this object is added as an observer of a lifecycle; it stops the stream tab
     * animation on resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        tabAnimation.cancel()
        streamIcon?.clearAnimation()
    }

    override fun setToolbarEnabled(enabled: Boolean) {
        // The flag is set first so that AudioIconTarget sees the new value when the current cycle
        // ends; without an audio tab there is no drawable to start.
        audioPlaying = enabled
        if (enabled) audioIconAnimation?.start() else audioIconAnimation?.stop()
    }

    override fun setMenuVisible(visible: Boolean) {
        (viewPager.adapter as? StatisticsPagerAdapter)?.setTrackerActive(visible)
    }

    override fun setEventListener(event: StreamAuthToken?) {
        (viewPager.adapter as? StatisticsPagerAdapter)?.handleTrackerEvent(event)
    }

    /**
     * The height is in dp, and a height of 0 is ignored after the tracker reset. On the tracker
     * page the new height applies at once; otherwise the tracker reloads and the height applies
     * when that page is next selected or settled.
     */
    override fun setTabSelected(selected: Boolean, height: Int) {
        if (selected) {
            presenter.resetTracker()
            val convertedHeight = DimensionUtils.dpToPx(viewPager.context, height)
            if (height != 0) {
                currentPagerHeight = convertedHeight
                if (isMatchTrackerPage()) {
                    toolbarProxy.setElevation(true, true)
                    viewPager.layoutParams.height = currentPagerHeight
                    viewPager.requestLayout()
                } else {
                    presenter.reloadTracker()
                }
            }
        }
    }

    /**
     * Both stream kinds count as expanded; this choice drives the full-screen height, the stream
     * icon animation and getContentHeight.
     */
    override fun isExpanded(): Boolean = presenter.getPageType(viewPager.currentItem) == "STREAM"
        || presenter.getPageType(viewPager.currentItem) == "AUDIO_STREAM"

    fun isAudioPage(): Boolean = presenter.getPageType(viewPager.currentItem) == "AUDIO_STREAM"

    private fun isMatchTrackerPage(): Boolean = presenter.getPageType(viewPager.currentItem) == "MATCH_TRACKER"

    override fun refresh() {
        // Gives tab views ids looked up by resource name. Tab 0 always gets tab_markets, and tabs
        // 1 and 2 depend on extendedTabsAvailable and statisticsVisible. A name that is not found
        // yields id 0.
        tabLayout.getTabAt(0)?.view?.id = tabLayout.context.resources.getIdentifier("tab_markets", "id", tabLayout.context.packageName)
        if (extendedTabsAvailable) {
            if (statisticsVisible) {
                tabLayout.getTabAt(1)?.view?.id = tabLayout.resources.getIdentifier("tab_statistics", "id", tabLayout.context.packageName)
                tabLayout.getTabAt(2)?.view?.id = tabLayout.context.resources.getIdentifier("tab_analysis", "id", tabLayout.context.packageName)
            } else {
                tabLayout.getTabAt(1)?.view?.id = tabLayout.resources.getIdentifier("tab_analysis", "id", tabLayout.context.packageName)
            }
        } else {
            tabLayout.getTabAt(1)?.view?.id = tabLayout.resources.getIdentifier("tab_forum", "id", tabLayout.context.packageName)
            tabLayout.getTabAt(2)?.view?.id = tabLayout.context.resources.getIdentifier("tab_statistics", "id", tabLayout.context.packageName)
        }
    }

    /**
     * Only stores the flag; refresh must run afterwards for the tab ids to change.
     */
    override fun setVisible(visible: Boolean) {
        statisticsVisible = visible
    }

    override fun setLoading(loading: Boolean) {
        extendedTabsAvailable = loading
    }

    /**
     * Persisting the flag makes the next instance start with the same lock state.
     */
    private fun setScoreboardLocked(locked: Boolean) {
        scoreboardVisible = locked
        persistentData.isScoreboardLocked = locked
    }

    /**
     * Returns the current page's type key, not display text.
     */
    override fun getTitle(): String? =
        presenter.getPageType(viewPager.currentItem)

    override fun setSport(sport: String?) {
        selectedPageType = sport
        updateHeader(currentMatch)
        presenter.setSport(sport)
    }

    /** A login or logout reloads the match tracker, whose data depends on the user. */
    fun setUserLoggedIn(loggedIn: Boolean) {
        // A logout leaves the tracker as it is.
        if (loggedIn) presenter.reloadTracker()
    }

    /** The match clock (remaining time) shows in the collapsed scoreboard's title. */
    fun setClock(time: String?) {
        // A null time keeps the previous text.
        if (time != null) titleTextView.text = time
    }

    fun setTabLayoutVisible(visible: Boolean) {
        tabLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getContentHeight(): Int {
        // Unlocked on a scoreboard-type page, only the title and tab strip count; otherwise it is
        // the sum from calculateTabsHeight minus the tab strip.
        return if (!scoreboardVisible && isExpanded().not() && isMatchTrackerPage().not()) {
            titleTextView.height + tabLayout.height
        } else {
            getTabLayout() - tabLayout.height
        }
    }

    override fun destroy() {
        toolbarProxy.showItem(this)
    }

    override fun setMatch(match: LiveMatch?) {
        currentMatch = match
        updateHeader(match)

        match?.apply {
            presenter.updateMatch(this)
            // Other tracker types keep the current tracker height; a null match clears the header
            // but leaves the adapter as it is.
            if (matchTrackerData?.trackerType == MatchTrackerType.IMG) {
                currentPagerHeight = trackerHeight
            }
        }
    }

    override fun setViewPager(viewPager: ViewPager) {
        // Binds tabLayout to the given pager and hides it; setTabLayoutVisible can show it again.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setVisibility(View.GONE)
    }

    /**
     * Unknown types, including null, get the scoreboard height.
     */
    private fun getViewPagerMaxHeightByType(pageType: String?): Int = when (pageType) {
        "STREAM" -> ScreenUtils.getScreenHeight(viewPager.context)
        "MATCH_TRACKER" -> currentPagerHeight
        "AUDIO_STREAM" -> ScreenUtils.getScreenHeight(viewPager.context)
        "APPENDIX" -> scoreboardHeight
        "SCOREBOARD" -> scoreboardHeight
        else -> scoreboardHeight
    }

    /**
     * Example: with a measured height of 800 and a 48 px tab strip, an offset of -760 gives 800 -
     * 48 - 760 = -8, which is COLLAPSED; an offset of -300 gives 452, which is INDEFINITE.
     */
    override fun onOffsetChanged(appBarVerticalOffset: Int, measuredHeight: Int) {
        updateStateFromOffset(
            when {
                appBarVerticalOffset == 0 -> ScoreboardViewState.EXPANDED
                measuredHeight - tabLayout.height + appBarVerticalOffset <= 0 -> ScoreboardViewState.COLLAPSED
                else -> ScoreboardViewState.INDEFINITE
            }
        )

        // The mediator's tab strip follows the app bar, the pager sits one tab-strip height above
        // it, and the wrapper is placed just below the pager.
        tabMediator.tabLayout.translationY = appBarVerticalOffset.toFloat()
        viewPager.translationY = appBarVerticalOffset + (tabLayout.height.toFloat() * -1)
        tabLayoutWrapper.translationY = appBarVerticalOffset + viewPager.height.toFloat()
    }

    private fun updateStateFromOffset(newState: ScoreboardViewState) {
        // The header is redrawn only when the state changes, not on every scroll frame.
        if (viewState != newState) {
            viewState = newState
            updateHeader(currentMatch)
        }
    }

    override fun getTabLayout(): Int {
        return calculateTabsHeight()
    }

    override fun getPresenter(): StatisticsPagerAdapter {
        return presenter
    }

    override fun getViewState(): ScoreboardViewState {
        return viewState
    }

    private fun updateHeader(match: LiveMatch?) {
        // An out-of-range current item, such as 0 when the adapter has no pages, counts as showing
        // the title; scoreboard and appendix pages hide it.
        val showTitle = viewPager.currentItem >= (viewPager.adapter?.count ?: 0) ||
                when (presenter.getPageType(viewPager.currentItem)) {
                    "APPENDIX", "SCOREBOARD" -> false
                    else -> true
                }

        when {
            // With no match, the title text and score are cleared and the mini scoreboard is
            // hidden.
            match == null -> {
                titleTextView.text = ""
                collapsedScoreboard.setScoreLabel(null, null)
                collapsedScoreboard.serving = 0
                collapsedScoreboard.visibility = View.GONE
            }

            else -> {
                // The mini scoreboard is shown only when the title is shown and the adapter has at
                // least one page.
                collapsedScoreboard.visibility =
                    if (showTitle && (viewPager.adapter?.count ?: -1) > 0) View.VISIBLE else View.GONE

                when {
                    showTitle -> {
                        titleTextView.text = match.getTitle(
                            LocalConfig.site,
                            selectedPageType
                        )
                        collapsedScoreboard.setIcon(SportIcons.getLiveSportIcon(match.sport))
                        collapsedScoreboard.serving = match.server.toInt()
                        collapsedScoreboard.setScoreLabel(
                            match.team1CollapsedScore,
                            match.team2CollapsedScore
                        )
                    }

                    else -> {
                        // On scoreboard-type pages the title is the match name. Darts matches add
                        // a best-of legs or sets count, and other sports clear the mini scoreboard
                        // score while the title is being built.
                        val title = buildString {
                            append(match.name)
                            if (match.sport == "DARTS") {
                                // Assumes that any match with sport "DARTS" is a LiveDarts; any
                                // other class makes this cast throw.
                                val dartsMatch = match as LiveDarts

                                if (dartsMatch.type == LiveDarts.LiveDartsMatchType.LEGS_ONLY) {
                                    val bestOfLegs = dartsMatch.bestOfLegs
                                    append(
                                        translations.formatWithCount(
                                            "scoreboard.darts.header.leg",
                                            bestOfLegs.toInt(),
                                            bestOfLegs.toInt()
                                        )
                                    )
                                } else {
                                    val bestOfSets = dartsMatch.bestOfSets
                                    append(
                                        translations.formatWithCount(
                                            "scoreboard.darts.header.set",
                                            bestOfSets.toInt(),
                                            bestOfSets.toInt()
                                        )
                                    )
                                }
                            } else {
                                collapsedScoreboard.setScoreLabel(null, null)
                                collapsedScoreboard.serving = 0
                            }
                        }
                        titleTextView.text = title
                    }
                }
            }
        }
    }
}
