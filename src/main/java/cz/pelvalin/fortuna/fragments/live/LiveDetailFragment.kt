/*
 * Shows one live match: a scoreboard toolbar, a pager of market tabs, a forum input bar, and
 * toolbar actions for notifications, favourites and search. Arguments are read in onCreate into
 * the shared view model. onCreateView builds the forum controls, the scoreboard and the tabs
 * adapter. onViewCreated attaches observers and the pager. The current pager page and scroll
 * offset decide which ticket kind the activity binds, which web message source is sent, and
 * whether the forum controls show. The members share state through pagerAdapter, forumControlsView
 * and the cached notification flag.
 */
package cz.pelvalin.fortuna.fragments.live

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cz.pelvalin.fortuna.activities.base.BaseActivity
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.databinding.FragmentLiveDetailBinding
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.isLandscape
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.repository.StreamRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.view.ScoreboardToolbarContent
import cz.pelvalin.fortuna.viewmodel.SharedLiveDetailViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import melnotro.adapters.LiveTabsAdapter
import app.callbacks.IntPairCallback
import app.deeplink.Navigator
import melnotro.favorites.FavoriteUseCase
import melnotro.favorites.NotificationsUseCase
import app.sport.live.LiveEventTreeItem
import app.util.KeyedJobTracker
import app.util.ScoreboardDecorator
import app.util.ScreenUtils
import app.util.SportResourceResolver
import app.util.SportThemeMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/**
 * The decorate call used in onResume is provided by the tracker created here through interface
 * delegation.
 */
class LiveDetailFragment : 
    BaseLiveDetailFragment(R.layout.fragment_live_detail), ScoreboardDecorator by KeyedJobTracker.newTracker() {
    private val binding by viewBinding(FragmentLiveDetailBinding::bind)

    /**
     * Set in onCreateView; onConfigurationChanged, updatePageVisibility and the pager listener
     * read it, so they must not run before that.
     */
    override lateinit var forumControlsView: ViewGroup
    /**
     * Assigned only when sportName is non-null, in onCreateView and again in setupPager; the
     * members that read it expect one of those assignments to have happened.
     */
    private lateinit var pagerAdapter: LiveTabsAdapter

    override val statisticsEnabled: Boolean = true
    override val ticketKind: TicketKind = TicketKind.LIVE
    override val toolbarThemeRes: Int = R.style.ToolbarTheme_Event
    override val subtitle: String? = ""

    override val webSource: WebMessageSource = WebMessageSource.LIVE

    override val isLiveEvent: Boolean? = true

    /**
     * Written only by the collector in observeNotificationSubscribed; the menu icon and the
     * notification click use it to choose between subscribe and unsubscribe.
     */
    private var isNotificationSubscribed = false

    private var rotationAllowed = false

    /**
     * Holds the running subscription collector so it can be cancelled before a new one starts.
     */
    private var observeJob: Job? = null

    /**
     * getOrCreateScope returns the existing Koin scope with this id if there is one, so every
     * caller using the same id gets the same instance. It is resolved at construction, before
     * readArguments fills it.
     */
    override val sharedViewModel: SharedLiveDetailViewModel =
        getKoin()
            .getOrCreateScope("SHARED_LIVE_DETAIL_VIEWMODEL", named("SHARED_LIVE_DETAIL_VIEWMODEL"))
            .get()

    private val favoriteUseCase: FavoriteUseCase by inject()
    private val notificationsUseCase: NotificationsUseCase by inject()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only for request code 453 with RESULT_OK; it then resizes the stream to the current
        // screen width and height.
        if (requestCode == 453 && resultCode == Activity.RESULT_OK) {
            rotationAllowed = !(data?.getBooleanExtra("closed_rotation", false) == true)

            streamViewModel.setSize(
                StreamRepository.StreamSize(
                    ScreenUtils.width(context),
                    ScreenUtils.height(context),
                ),
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The forum input is hidden in landscape and shown in portrait.
        forumControlsView.isVisible = !newConfig.isLandscape()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads the shared match data to pick the sport theme.
        readArguments()
    }

    override fun refreshStream() {
        // Only acts for a logged-out user: it reloads the stream and, if a channel id exists,
        // selects it by its Int value.
        if (!userViewModel.isLogged()) {
            streamViewModel.reloadStream()
            streamChannelId?.let {
                streamViewModel.loadStreamByPosition(it.toInt())
            }
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)

        // The value is read once per menu build; the refreshEnabled collector in onViewCreated
        // invalidates the menu when it becomes true, so this item appears on the next build.
        if (liveDetailViewModel.refreshEnabled.value) {
            inflater.inflate(R.menu.toolbar_notifications, menu)
            menu.findItem(R.id.action_notifications)?.apply {
                isVisible = true
            }
            setNotificationIcon(isNotificationSubscribed)
        }

        // Null when there is no live match id; isFavorite then receives null.
        val favoriteEventId = sharedViewModel.getLiveMatchData()?.liveMatchId?.let { LiveEventTreeItem.matchIdToEventId(it.toString()) }
        val isFavorite = favoriteUseCase.isFavorite(favoriteEventId)
        inflater.inflate(R.menu.toolbar_favorite, menu)
        menu.findItem(R.id.action_favorite).setIcon(favoriteIcon(isFavorite))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // MenuItem content descriptions need API 26, so older devices skip this; the text is
            // the string "true" or "false".
            menu.findItem(R.id.action_favorite).contentDescription = isFavorite.toString()
        }

        inflater.inflate(R.menu.toolbar_search_scoreboard, menu)
        menu.findItem(R.id.action_search)?.apply {
            context?.let {
                icon = ContextCompat.getDrawable(it, R.drawable.ic_search)
            }
            // Casts the fragment itself to Navigator to push the search screen.
            setOnMenuItemClickListener {
                (this@LiveDetailFragment as Navigator).navigate(
                    SearchFragment(searchScope),
                    null,
                )

                // Returning true consumes the click.
                true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Passing true to applyStyle forces the sport theme's attributes over the activity theme;
        // a null sportId is passed through to the mapper as-is.
        activity?.theme?.applyStyle(
            SportThemeMapper.INSTANCE.themeFor(sharedViewModel.getLiveMatchData()?.sportId),
            true,
        )

        // With attachToRoot false, the controls take the container's layout params but are not
        // added to it here.
        val controlsView =
            inflater.inflate(
                R.layout.layout_forum_edit_text,
                container,
                false,
            ) as ViewGroup
        this.forumControlsView = controlsView

        // The scoreboard and the adapter are built only while a context exists, and the adapter
        // only when sportName is known.
        context?.let {
            addToolbarContent()
            sportName?.let {
                pagerAdapter =
                    LiveTabsAdapter(
                        translations,
                        childFragmentManager,
                        matchIdString,
                        it,
                    )
            }
        }

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_notifications -> {
                // The cached flag is not flipped here; it and the icon change when the
                // subscription flow emits.
                if (isNotificationSubscribed) {
                    liveDetailViewModel.unsubscribeNotificationTopic()
                    showNotificationToast(false)
                    trackNotificationToggle(false)
                } else {
                    liveDetailViewModel.subscribeNotificationTopic()
                    showNotificationToast(true)
                    trackNotificationToggle(true)
                }

                true
            }
            R.id.action_favorite -> {
                val eventId = sharedViewModel.getLiveMatchData()?.liveMatchId?.let { LiveEventTreeItem.matchIdToEventId(it.toString()) }

                if (eventId != null) {
                    // launchWhenStarted suspends the work until the view lifecycle is STARTED.
                    // first() takes one snapshot of the login state, and a logged-out user is sent
                    // to login.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        if (liveDetailViewModel.isUserLogged.first()) {
                            val isFavorite = notificationsUseCase.toggleFavorite(eventId)
                            // The icon and analytics update only when matchIdString is non-null.
                            matchIdString?.let {
                                item.setIcon(favoriteIcon(isFavorite))

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    item.contentDescription = isFavorite.toString()
                                }

                                // eventId is non-null here, so the list has 2 entries only when
                                // the match name is known, e.g. a null name gives size 1 and no
                                // tracking.
                                val names = listOfNotNull(eventId, currentMatch?.name)
                                if (names.size == 2) {
                                    Analytics.trackLiveDetailFavourite(names[0], names[1], isFavorite)
                                }
                            }
                        } else {
                            activity?.let { Navigation.startUserLogin(it) }
                        }
                    }
                }
                // The item is reported as handled even when there is no event id.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        updateTicketKind()

        // Falls back to page 0 without a view or pager; an offset of 0 treats the page as settled.
        val position = view?.findViewById<ViewPager>(R.id.viewPager_markets)?.currentItem ?: 0
        updatePageVisibility(position, 0f, currentMatch?.mirrorReflex)

        // Each resume launches a new login-state collector and hands its job to decorate under the
        // key "isUserLoggedIn".
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            liveDetailViewModel.isUserLogged.collect {
                scoreboardContent?.setUserLoggedIn(it)
            }
        }.decorate("isUserLoggedIn")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This cast is not null-safe, so it relies on addToolbarContent having set the scoreboard
        // during onCreateView.
        lifecycle.addObserver(scoreboardContent as ScoreboardToolbarContent)

        // Each stream data emission is passed to the scoreboard as its event listener.
        liveDetailViewModel.ufcStreamDataLive.observe(viewLifecycleOwner) {
            scoreboardContent?.setEventListener(it)
        }
        setupStatistics()
        observeTimer()
        
        toolbarController?.setNavigationVisible(false)
        // The pager is set up only when both sportName and detailId are present.
        if (sportName != null && detailId != null) {
            setupPager()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous block on each new value; every true value
            // rebuilds the menu and restarts the subscription observer.
            liveDetailViewModel.refreshEnabled.collectLatest {
                if (it) {
                    activity?.invalidateOptionsMenu()
                    observeNotificationSubscribed()
                }
            }
        }

        setupRefreshOnUserLogIn()
    }

    private fun showNotificationToast(shown: Boolean) {
        context?.let {
            FtnToast
                .make(
                    it,
                    translations[
                        if (shown) {
                            "live.subscribe.match.score"
                        } else {
                            "live.unsubscribe.match.score"
                        },
                    ],
                )
                .show()
        }
    }

    private fun setNotificationIcon(subscribed: Boolean) {
        val iconRes = if (subscribed) R.drawable.ic_notifications_on else R.drawable.ic_notifications
        // Has no effect while the menu or the item is absent, for example before the notification
        // menu is inflated.
        menu?.findItem(R.id.action_notifications)?.setIcon(iconRes)
    }

    private fun readArguments() {
        arguments?.apply {
            // containsKey separates a missing value from getInt's default of 0, so a missing key
            // becomes null rather than 0.
            val matchId = if (containsKey("matchId")) getInt("matchId") else null
            val channelId = if (containsKey("channelId")) getInt("channelId") else null
            val liveSport = if (containsKey("liveSport")) getString("liveSport") else null

            sharedViewModel.initLiveMatchData(
                channelId = channelId,
                liveMatchId = matchId,
                sportId = liveSport,
            )

            matchId?.let {
                // The match id is converted to an event id before it is sent to the stream view
                // model.
                streamViewModel.sendEvent(LiveEventTreeItem.matchIdToEventId(matchId.toString()))
            }

            liveSport?.let {
                // The screen name is a pattern with a %1$s slot, passed together with the sport.
                Analytics.trackScreen(activity, "liveDetail%1\$smarkets", it)
            }
        }
    }

    override fun onLoadingMatch(match: LiveMatch?) {
        super.onLoadingMatch(match)

        // The tab strip shows only when the adapter has more than one page after the live flag
        // changes.
        pagerAdapter.setLive(match?.mirrorReflex)
        scoreboardContent?.setTabLayoutVisible(pagerAdapter.count > 1)
    }

    private fun updatePageVisibility(
        position: Int,
        positionOffset: Float,
        isMirrorReflex: Boolean?,
    ) {
        // True when settled on page 1, or when the offset moves toward page 1 from either side.
        // Example: position 0 with offset 0.3 gives true. With mirrorReflex not true, ticketToggle
        // is then false, so a null message is sent and the forum shows.
        val isVisible =
            position == 1 ||
                position < 1 && positionOffset > 0f ||
                position > 1 && positionOffset < 0f
        // mirrorReflex true forces the toggle whatever the page; for example, settled on page 2
        // gives isVisible false, so LIVE is sent and the forum is hidden.
        val ticketToggle = isMirrorReflex == true || !isVisible

        if (ticketToggle) {
            webMessageCallback?.onMessage(WebMessageSource.LIVE)
        } else {
            webMessageCallback?.onMessage(null)
        }
        forumControlsView.isVisible = !ticketToggle
    }

    private fun favoriteIcon(isFavorite: Boolean) =
        if (isFavorite) R.drawable.ic_favourite_on else R.drawable.ic_star_toolbar

    private fun setupPager() {
        binding.run {
            // Keeps up to two pages on each side of the current one alive.
            viewPagerMarkets.offscreenPageLimit = 2
            sportName?.let {
                // Replaces any adapter made in onCreateView with a fresh one.
                pagerAdapter =
                    LiveTabsAdapter(
                        translations,
                        childFragmentManager,
                        matchIdString,
                        it,
                    )
            }

            setupHeader()

            toolbarController?.consumeTouch(toolbarListener)

            // A detailId of 0 is treated like a missing one and leaves the pager empty.
            if (detailId != null && detailId != 0) {
                viewPagerMarkets.adapter = pagerAdapter
                viewPagerMarkets.addOnPageChangeListener(createPageChangeListener())
                scoreboardContent?.setViewPager(viewPagerMarkets)
            } else {
                viewPagerMarkets.adapter = null
            }
        }
    }

    private fun createPageChangeListener() =
        object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Leaving page 1 hides the keyboard and drops focus from the forum input.
                liveDetailViewModel.trackTabAnalytics(position)

                if (position != 1) {
                    if (activity != null) {
                        view?.windowToken?.let { hideKeyboard(it) }
                    }
                    forumControlsView.clearFocus()
                }
                updateTicketKind()

                // Statistics are refreshed only on page 2 and only when the match is not
                // mirrorReflex.
                if (position == 2 && currentMatch?.mirrorReflex != true) {
                    pagerAdapter.refreshStatisticsAt(position)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                binding.run {
                    // Makes the controls slide with page 1. With width 1000: position 1 at 0 px
                    // gives 0; position 0 at 300 px gives 700, so they are shifted right; position
                    // 1 at 200 px gives -200.
                    forumControlsView.translationX =
                        -(viewPagerMarkets.width * position - viewPagerMarkets.width + positionOffsetPixels).toFloat()

                    updatePageVisibility(position, positionOffset, currentMatch?.mirrorReflex)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Once scrolling stops, visibility is evaluated again with a zero offset for the
                // settled page.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val position = binding.viewPagerMarkets.currentItem
                    updatePageVisibility(position, 0f, currentMatch?.mirrorReflex)
                }
            }
        }

    private fun setupHeader() {
        // The icon URL is resolved from matchIdString, which is passed as the resolver's second
        // argument.
        val iconUrl =
            SportResourceResolver.INSTANCE.getSportIconUrl(
                requireContext(),
                matchIdString,
            )
        setHeaderImage(iconUrl)
    }

    private val toolbarListener =
        object : IntPairCallback {
            // Remembers the last scoreboard view state so that views are brought to the front only
            // when it changes.
            private var previousState: ScoreboardToolbarContent.ScoreboardViewState? = null

            override fun onPairChanged(
                a: Int,
                b: Int,
            ) {
                // The adapter receives the negated sum of the pair, e.g. a=10 and b=5 give -15.
                pagerAdapter.updateDetail(-a - b)

                if (previousState != scoreboardContent?.getViewState()) {
                    previousState = scoreboardContent?.getViewState()
                    (activity as? BaseActivity)?.bringFabToFront()
                    (forumControlsView.parent as? View)?.bringToFront()
                }
            }
        }

    private fun addToolbarContent() {
        // The scoreboard is created only when both a context and a toolbar controller exist.
        context?.let { ctx ->
            toolbarController?.let { controller ->
                setScoreboard(
                    ScoreboardToolbarContent(
                        ctx,
                        controller,
                        scoreboardDataSource,
                        streamIdentifier,
                        translations,
                    ),
                )
            }
        }
    }

    private fun observeNotificationSubscribed() {
        // Cancelling first keeps a single collector writing the flag and the icon.
        observeJob?.cancel()
        observeJob =
            viewLifecycleOwner.lifecycleScope.launch {
                // When the view model returns no flow, nothing is collected and the flag keeps its
                // value.
                liveDetailViewModel.observeNotificationSubscription()?.collectLatest {
                    isNotificationSubscribed = it
                    setNotificationIcon(it)
                }
            }
    }

    private fun updateTicketKind() {
        val position = view?.findViewById<ViewPager>(R.id.viewPager_markets)?.currentItem
        // Pages 0 and 2 are always live, and page 1 only for mirrorReflex. A null position, when
        // there is no view, gives null, and the unchecked cast requires a NavigationActivity host.
        val isLive =
            (position == 0 || position == 2) ||
                (position == 1 && currentMatch?.mirrorReflex == true)

        (activity as NavigationActivity<*>).bindTicketKind(
            if (isLive) {
                ticketKind
            } else {
                null
            },
        )
    }

    private fun trackNotificationToggle(isSubscribed: Boolean) {
        val names =
            listOfNotNull(
                sportName,
                currentMatch?.name,
            )
        // Tracks only when both the sport name and the match name are known.
        if (names.size == 2) {
            Analytics.trackLiveDetailNotification(names[0], names[1], isSubscribed)
        }
    }

    private fun setupRefreshOnUserLogIn() {
        // Every user event re-checks the login state and, for a logged-out user, reloads the
        // stream the same way refreshStream does.
        userViewModel.lastUserEvent.asLiveData().observe(viewLifecycleOwner) {
            if (!userViewModel.isLogged()) {
                streamViewModel.reloadStream()
                streamChannelId?.let {
                    streamViewModel.loadStreamByPosition(it.toInt())
                }
            }
        }
    }

    private fun observeTimer() {
        liveDetailViewModel.timerTextData.observe(viewLifecycleOwner) {
            scoreboardContent?.setClock(it)
        }
    }

    private fun setupStatistics() {
        sharedViewModel.statisticsLiveData.observe(viewLifecycleOwner) {
            // A null statistics value marks statistics as unavailable and calls setLoading(false)
            // before the scoreboard refresh.
            pagerAdapter.setStatisticsAvailable(it != null)
            scoreboardContent?.setLoading(it != null)
            scoreboardContent?.refresh()
        }
    }

    companion object {
        /**
         * No matchId is stored here, so readArguments passes a null match id and sends no stream
         * event.
         */
        fun createForLiveSport(
            sportName: String?,
            channelId: Int,
        ) = LiveDetailFragment().apply {
            arguments =
                bundleOf(
                    "liveSport" to sportName,
                    "channelId" to channelId,
                )
        }

        fun createForMatch(
            sportName: String?,
            matchId: Int,
            eventId: String,
        ) = LiveDetailFragment().apply {
            arguments =
                bundleOf(
                    "liveSport" to sportName,
                    "matchId" to matchId,
                    "eventId" to eventId,
                )
        }

        fun createForEvent(
            eventId: String,
            sportName: String?,
        ): LiveDetailFragment {
            // If the event id cannot be parsed into a number, the match id falls back to 0.
            return try {
                createForMatch(sportName, LiveEventTreeItem.eventIdToMatchId(eventId), eventId)
            } catch (e: NumberFormatException) {
                createForMatch(sportName, 0, eventId)
            }
        }
    }
}
