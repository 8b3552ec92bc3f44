/*
 * Builds the home screen: a vertical scroll view holding a banner carousel, marathons, shortcuts,
 * competitions, casino games and three betting lists, followed by a footer, a registration banner
 * and a rating prompt. onViewCreated wires each section to its view model or flow. Every section
 * starts hidden and is shown only once its observer receives a non-empty list. The section views
 * go to an animations orchestrator and a scroll impression handler, and the betting, casino,
 * marathon and shortcut observers call onContentChanged on both after they change anything. Odds
 * in the betting lists are read and changed through the jalvedor view model, whose ticket updates
 * trigger list redraws, and data refreshes on every resume and on swipe-to-refresh.
 */
package cz.pelvalin.fortuna.fragments.home

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import cz.pelvalin.fortuna.adapters.CarouselAdapter
import cz.pelvalin.fortuna.fragments.MarathonDetailFragment
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.fragments.prematch.CompetitionDetailFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.homepage.AnimationsOrchestrator
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.utils.openUrl
import cz.pelvalin.fortuna.viewmodel.OddsViewModel as JalvedorViewModel
import cz.pelvalin.fortuna.viewmodel.CasinoGamesViewModel
import cz.pelvalin.fortuna.viewmodel.HomepageBettingViewModel
import cz.pelvalin.fortuna.viewmodel.MarathonViewModel
import cz.pelvalin.fortuna.viewmodel.NotificationSettingsViewModel
import cz.pelvalin.fortuna.widgets.SlowFlingHorizontalRecyclerView
import cz.pelvalin.fortuna.widgets.VerticalNestedScrollView
import fortuna.core.chat.model.ScreenName
import fortuna.core.config.data.ContactFormSubject
import fortuna.core.marketbanners.model.BannerType
import fortuna.core.marketbanners.presentation.MarketingBannerListViewModel
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.core.user.domain.UserEventType
import fortuna.feature.home.presentation.CompetitionViewModel
import fortuna.feature.menu.presentation.ExploreViewModel
import melnotro.adapters.CasinoAdapter as CasinoGamesAdapter
import melnotro.adapters.CompetitionAdapter as CompetitionsAdapter
import melnotro.adapters.HomepageCompetitionAdapter
import melnotro.adapters.HomepageHotPicksAdapter
import melnotro.adapters.HomepageLiveAdapter
import melnotro.adapters.HomepageLiveWithOddsAdapter
import melnotro.adapters.AnimatedItemAdapter as MarathonsAdapter
import melnotro.adapters.QuickNavigationAdapter
import melnotro.crosssell.CrossSellItem as CasinoGame
import app.cms.chat.ConfigurationHolder as Configurator
import melnotro.databinding.FragmentHomepageBinding
import melnotro.domain.MarathonRefreshUseCase
import melnotro.domain.RegistrationBannerController
import melnotro.home.HomeRefreshUseCase
import melnotro.impressions.ScrollImpressionHandler
import app.home.model.KycBannerUiModel
import melnotro.mapper.toMatchModel as toLiveEvent
import app.home.model2.Marathon2 as Marathon
import melnotro.recycler.ClickableAdapter
import melnotro.result.Outcome as Resource
import melnotro.snap.SnapScrollListener as SnapOnScrollListener
import melnotro.sports.SportsRefreshUseCase
import app.ticket3.TicketData as TicketState
import melnotro.evlafen.EvlaFenFeature
import melnotro.utils.JalvedorStore
import melnotro.utils.ImageLoader
import melnotro.utils.RecyclerViewSnapHelper
import app.util.ScreenUtils
import melnotro.utils.webKillSwitch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import kotlin.math.min

/**
 * Implements the three adapter listener interfaces, so the betting adapters built in
 * setupBettingViews call back into this fragment for item clicks and for checking, adding and
 * removing odds.
 */
class HomePageFragment :
    NavigationFragment(R.layout.fragment_homepage),
    HomepageHotPicksAdapter.Listener,
    HomepageLiveWithOddsAdapter.Listener,
    HomepageLiveAdapter.Listener {

    /**
     * Created in onCreate, so one instance lives as long as the fragment, across views.
     * onViewCreated hands it the section views and onDestroyView releases it.
     */
    private lateinit var animationsOrchestrator: AnimationsOrchestrator
    /**
     * Has the same lifetime as the orchestrator. It is attached to the scroll view in
     * onViewCreated and released in onDestroyView.
     */
    private lateinit var scrollImpressionHandler: ScrollImpressionHandler

    /** The section helpers and the view models as this screen's list observers reach them. */
    internal val animationsOrchestratorFor: AnimationsOrchestrator get() = animationsOrchestrator
    /**
     * These getters read lateinit fields, so calling them before onCreate has run throws.
     */
    internal val scrollImpressionHandlerFor: ScrollImpressionHandler get() = scrollImpressionHandler
    internal val competitionViewModelFor: CompetitionViewModel get() = competitionViewModel
    /**
     * Goes through the same path as the banner flow: a non-null banner is reported as shown and
     * put on screen, and null hides the block. It touches the binding, so it needs a live view.
     */
    internal fun showRegistrationBannerFor(banner: KycBannerUiModel) = setupKycBanner(banner)

    /** Opens a screen in this screen's navigation stack. */
    private fun pushFragment(fragment: androidx.fragment.app.Fragment) = navigate(fragment)
    override val isTicketScreen: Boolean = false

    /**
     * The "feature_live_homepage" flag also picks the jalvedor view model's ticket kind and the
     * live and hot picks adapters. All of these must agree, or odds commands go to a different
     * ticket than the one the lists show.
     */
    override val ticketKind: TicketKind by lazy {
        // The flag is fetched from Koin. lazy keeps the first value for this fragment, while the
        // jalvedor view model parameter and the adapter choices in setupBettingViews and
        // onTicketChanged each read the flag again on their own.
        val isLive = get<Boolean>(named("feature_live_homepage"))
        if (isLive) {
            TicketKind.LIVE
        } else {
            TicketKind.MAIN
        }
    }

    override val toolbarTitleRes: Int = R.style.ToolbarTheme

    override val webMessageSource = WebMessageSource.HOMEPAGE

    /**
     * Notified from setupKycBanner each time a registration banner is put on screen.
     */
    private val registrationBannerController: RegistrationBannerController by inject()

    /**
     * Supplies the betting lists, the registration banner flow, the homepage refresh and the
     * rating prompt state.
     */
    private val homepageBettingViewModel: HomepageBettingViewModel by viewModel()
    /**
     * The banner type parameter makes Koin build the list view model for homepage banners. It
     * feeds the carousel and handles banner clicks.
     */
    private val marketingBannerViewModel: MarketingBannerListViewModel by viewModel(
        parameters = { parametersOf(BannerType.HOMEPAGE) },
    )

    /**
     * This and the next two use cases are suspending refreshes that refreshViewModels starts side
     * by side.
     */
    private val homeRefreshUseCase: HomeRefreshUseCase by inject()
    private val sportsRefreshUseCase: SportsRefreshUseCase by inject()

    private val marathonRefreshUseCase: MarathonRefreshUseCase by inject()

    override val titleKey: String? = null

    /**
     * Its only use here is being added as a lifecycle observer in onResume.
     */
    private val notificationSettingsViewModel: NotificationSettingsViewModel by viewModel()

    /**
     * Marathons are requested and shown only while the user is logged in.
     */
    private val marathonViewModel: MarathonViewModel by viewModel()
    /**
     * Its state fills the competitions section, and its openCompetition handles clicks on a
     * competition.
     */
    private val competitionViewModel: CompetitionViewModel by viewModel()
    /**
     * Supplies the shortcut items and handles shortcut clicks.
     */
    private val exploreViewModel: ExploreViewModel by viewModel()
    /**
     * Refreshed on each refresh. Its casinoGames LiveData fills the casino section.
     */
    private val casinoGamesViewModel: CasinoGamesViewModel by viewModel()
    /**
     * Built with this class's simple name and a ticket kind from the same flag as ticketKind. The
     * adapter listener overrides below forward isSelected, addOdds and removeOdds to it, and its
     * state stream drives onTicketChanged.
     */
    private val jalvedorViewModel: JalvedorViewModel by viewModel(
        parameters = {
            parametersOf(
                javaClass.simpleName,
                if (get<Boolean>(named("feature_live_homepage"))) TicketKind.LIVE else TicketKind.MAIN,
            )
        },
    )

    /**
     * Passed to the live-with-odds adapters and used to pick competition names in
     * onTopLeagueClick. It falls back to orEmpty() when no configuration is loaded and is fixed
     * after the first read.
     */
    private val languageCode: String by lazy { Configurator.configuration?.liveLocale.orEmpty() }
    /**
     * Used both as the analytics screen name and as the source handed to the search screen.
     */
    private val screenSource = "homepage"

    /**
     * The banners observer writes MAIN ticket odds for the hot picks into this store, and the hot
     * picks adapter receives it too.
     */
    private val jalvedorStore: JalvedorStore by inject()

    /**
     * Reads views of the current fragment view, which is why the observers that touch it are
     * registered against viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentHomepageBinding::bind)

    /**
     * Only its configuration's enabled flag is read, to show or hide the widget.
     */
    private val evlaFenFeature: EvlaFenFeature by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before any view exists, so onViewCreated and the internal accessors can rely on
        // them.
        animationsOrchestrator = AnimationsOrchestrator()
        scrollImpressionHandler = ScrollImpressionHandler()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Adds the search action. Tapping it opens the search screen through onSearchMenuClick.
        inflater.inflate(R.menu.toolbar_main_search, menu)
        menu.findItem(R.id.action_search)?.setOnMenuItemClickListener { onSearchMenuClick(it) }
    }

    /**
     * Returns true so the menu click counts as handled.
     */
    private fun onSearchMenuClick(item: MenuItem): Boolean {
        pushFragment(SearchFragment(screenSource))
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracked only while the fragment is attached to an activity.
        activity?.let { Analytics.trackScreen(it, screenSource) }

        // The setup calls only wire views and observers, and data arrives later. Their return
        // values are the views passed to the orchestrator and the impression handler below.
        val carousel = setupCarousel()
        val marathons = setupMarathons()
        val competitions = setupCompetitions()
        // On these two sites the large-icon shortcut list is used. It is left out of the animated
        // views and its impression goes through the deferred list below.
        val isClubPlanetOrCroatia = LocalConfig.isSite("CP", "HR")
        val quickNavigation = setupQuickNavigation(isClubPlanetOrCroatia)
        val casino = setupCasino(view, translations)
        // Returns the live, hot picks and top competitions lists in that order; the indexes 0, 1
        // and 2 below depend on it.
        val betting = setupBettingViews()

        binding.viewEvlaFenWidget.isVisible = evlaFenFeature.configuration().isEnabled

        // The orchestrator gets the views in this order, and the carousel is not among them.
        // listOfNotNull drops the shortcut list when takeUnless yields null on the large-icon
        // sites.
        animationsOrchestrator.setViews(
            listOfNotNull(
                marathons,
                quickNavigation.takeUnless { isClubPlanetOrCroatia },
                betting[0],
                competitions,
                betting[1],
                betting[2],
                casino,
            ),
        )
        // The scroll view is looked up by id rather than through the binding, and both helpers
        // attach to that same view.
        val nestedScrollView = view.findViewById<VerticalNestedScrollView>(R.id.scrollView)
        animationsOrchestrator.attachScrollView(nestedScrollView)

        // With large icons the shortcuts are reported as a deferred item
        scrollImpressionHandler.attach(
            nestedScrollView,
            listOf(
                ScrollImpressionHandler.Item(carousel, "home_impression_banner"),
                ScrollImpressionHandler.Item(marathons, "home_impression_marathons"),
                if (!isClubPlanetOrCroatia) {
                    ScrollImpressionHandler.Item(quickNavigation, "home_impression_shortcuts")
                } else {
                    null
                },
                ScrollImpressionHandler.Item(
                    competitions,
                    "home_impression_competitions"
                ),
                ScrollImpressionHandler.Item(casino, "home_impression_casino"),
                ScrollImpressionHandler.Item(betting[0], "home_impression_live"),
                ScrollImpressionHandler.Item(betting[1], "home_impression_prematch"),
                ScrollImpressionHandler.Item(betting[2], "home_impression_topLeagues"),
            ),
            listOf(
                if (isClubPlanetOrCroatia) {
                    ScrollImpressionHandler.Item(quickNavigation, "home_impression_shortcuts")
                } else {
                    null
                },
            ),
        )

        // Fills in the footer texts and the regulator buttons. The lookups inside tolerate ids
        // that are missing from the layout.
        setupFooter(view)

        // A pull runs the same refresh as onResume. The spinner is switched off by the banners
        // observer once a non-loading state arrives.
        binding.swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }

        // collectLatest cancels handling of an older banner when a newer one comes, and collection
        // ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            homepageBettingViewModel.kycBanner.collectLatest { setupKycBanner(it) }
        }

        // Checked once per view creation. When eligible, the prompt opens at its first "like"
        // step.
        if (homepageBettingViewModel.isRatingEligible()) {
            showRatingLike()
        }

        // Converted to LiveData, so events reach onUserEvent only while the view is at least
        // started, and delivery ends with the view.
        userViewModel.userEvents.asLiveData().observe(viewLifecycleOwner, ::onUserEvent)
    }

    private fun onSwipeRefresh() {
        refreshViewModels()
    }

    /**
     * Launched in the fragment's lifecycleScope, not the view's, so a refresh already running
     * keeps going if only the view is destroyed. The three launches run concurrently, and none
     * waits for another.
     */
    private fun refreshViewModels() {
        lifecycleScope.launch {
            homeRefreshUseCase.refresh()
        }
        lifecycleScope.launch {
            sportsRefreshUseCase.refresh()
        }
        lifecycleScope.launch {
            marathonRefreshUseCase.refresh()
        }
        // When logged out, the marathon list is hidden right away, without clearing its adapter.
        if (userViewModel.isLoggedIn()) {
            marathonViewModel.refreshMarathons()
        } else {
            binding.recyclerViewMarathons.isVisible = false
        }

        casinoGamesViewModel.refresh()
        homepageBettingViewModel.refreshHomepage()
    }

    /**
     * Every user event re-runs the marathon check below, not only login and logout.
     */
    private fun onUserEvent(e: UserRepository.UserEvent) {
        when (e.type) {
            UserEventType.LOGGED -> setNavigationEnabled(true)
            UserEventType.LOGGED_OUT -> setNavigationEnabled(false)
            else -> Unit
        }

        // Same rule as in refreshViewModels: marathons are requested only for a logged-in user.
        if (userViewModel.isLoggedIn()) {
            marathonViewModel.refreshMarathons()
        } else {
            binding.recyclerViewMarathons.isVisible = false
        }
    }

    /**
     * Called for every kycBanner emission and from showRegistrationBannerFor. A non-null banner is
     * reported as shown on every call, so a repeated emission of the same banner reports it again.
     * The click listener is replaced on each call so it always carries the current id and link.
     */
    private fun setupKycBanner(banner: KycBannerUiModel?) {
        if (banner != null) {
            registrationBannerController.onBannerShown(banner.id)
            // The loader also drives the progress bar. RESOURCE caching keeps the decoded image on
            // disk.
            ImageLoader.load(
                binding.registrationBannerImage,
                binding.progressBar,
                banner.imageUrl,
                DiskCacheStrategy.RESOURCE,
            )
            binding.kycBanner.setOnClickListener {
                homepageBettingViewModel.onBannerClick(banner.id, banner.link)
            }
            binding.kycBanner.isVisible = true
        } else {
            binding.kycBanner.isVisible = false
        }
    }

    private fun setupFooter(view: View) {
        // The safe cast leaves a view with this id alone if it is not a TextView.
        view.findViewById<View>(R.id.textView_copyright).let {
            (it as? TextView)?.text = translations.translate("about.copyright")
        }

        view.findViewById<View>(R.id.textView_compliance).let {
            (it as? TextView)?.text = translations.translate("homepage.compliance")
        }

        // All four regulator buttons share one handler that branches on the id of the clicked
        // view.
        view.findViewById<ImageButton>(R.id.imageButton_anpc).let { button ->
            button?.setOnClickListener(::onFooterButtonClick)
        }
        view.findViewById<ImageButton>(R.id.imageButton_joc).let { button ->
            button?.setOnClickListener(::onFooterButtonClick)
        }
        view.findViewById<ImageButton>(R.id.imageButton_onjn).let { button ->
            button?.setOnClickListener(::onFooterButtonClick)
        }
        view.findViewById<ImageButton>(R.id.imageButton_plus18).let { button ->
            button?.setOnClickListener(::onFooterButtonClick)
        }
    }

    /**
     * Maps the button id to a configuration key, asks the configuration for the external link and
     * opens it. Nothing opens if the id is unknown, no configuration is loaded or the key has no
     * link. For "plus18" the link goes through webKillSwitch first; the other keys open the link
     * as returned.
     */
    private fun onFooterButtonClick(view: View?) {
        val url = when (view?.id) {
            R.id.imageButton_anpc -> "anpc"
            R.id.imageButton_joc -> "joc"
            R.id.imageButton_onjn -> "onjn"
            R.id.imageButton_plus18 -> "plus18"
            else -> null
        }

        url?.let {
            Configurator.configuration?.getExternalUrl(it)?.let { link ->
                requireContext().openUrl(link.takeIf { url != "plus18" } ?: link.webKillSwitch())
            }
        }
    }

    /**
     * All three lists are driven by one banners LiveData, and their adapters are fixed here for
     * the whole view.
     */
    private fun setupBettingViews(): Array<RecyclerView> {
        binding.apply {
            textViewLiveBetting.text = translations.translate("homepage.header.livebetting")
            textViewTopMatches.text = translations.translate("homepage.header.hotpicks")
            textViewTopLeagues.text = translations.translate("homepage.header.topleagues")

            // Header taps only send analytics events; they open nothing.
            textViewLiveBetting.setOnClickListener(::onLiveClick)
            textViewLiveCount.setOnClickListener(::onLiveBadgeClick)
            textViewTopMatches.setOnClickListener(::onMostPopularClick)
            textViewTopLeagues.setOnClickListener(::onTopLeaguesClick)
        }

        // Top competition items report clicks to onTopLeagueClick, which finds the item from the
        // clicked view's adapter position.
        val onMatchClick = View.OnClickListener(::onTopLeagueClick)
        // With the live homepage flag, live and hot picks both use HomepageLiveWithOddsAdapter.
        // Without it, live uses HomepageLiveAdapter and hot picks use HomepageHotPicksAdapter.
        // Later type checks on these adapters depend on this pairing.
        val topLive: RecyclerView.Adapter<*> = if (get<Boolean>(named("feature_live_homepage"))) {
            HomepageLiveWithOddsAdapter(translations, languageCode, this)
        } else {
            HomepageLiveAdapter(this)
        }

        binding.recyclerViewLive.adapter = topLive
        val popularMatches: RecyclerView.Adapter<*> = if (get<Boolean>(named("feature_live_homepage"))) {
            HomepageLiveWithOddsAdapter(translations, languageCode, this)
        } else {
            HomepageHotPicksAdapter(translations, jalvedorStore, this)
        }
        binding.recyclerViewHotPicks.adapter = popularMatches
        val competitionAdapter = HomepageCompetitionAdapter(onMatchClick).apply {
            binding.recyclerViewTopCompetitions.adapter = this
        }

        binding.apply {
            recyclerViewLive.setHasFixedSize(true)
            recyclerViewHotPicks.setHasFixedSize(true)
            recyclerViewTopCompetitions.setHasFixedSize(true)

            // Live and hot picks snap one page at a time, while top competitions use
            // RecyclerViewSnapHelper.
            PagerSnapHelper().attachToRecyclerView(recyclerViewLive)
            PagerSnapHelper().attachToRecyclerView(recyclerViewHotPicks)
            RecyclerViewSnapHelper().attachToRecyclerView(recyclerViewTopCompetitions)

            // Everything starts hidden, so no empty section or header shows before the first
            // non-loading state.
            recyclerViewTopCompetitions.isVisible = false
            textViewTopLeagues.isVisible = false
            recyclerViewHotPicks.isVisible = false
            textViewTopMatches.isVisible = false
            recyclerViewLive.isVisible = false
            textViewLiveBetting.isVisible = false
            textViewLiveCount.isVisible = false
        }

        // While the state is Loading, the swipe spinner shows and all three sections are hidden.
        // Otherwise each section is shown only when its own list is non-empty, so a missing data
        // object hides all three. The layout managers are cast to GridLayoutManager, so the layout
        // must give these lists grid managers.
        homepageBettingViewModel.banners.observe(viewLifecycleOwner) { state ->
            val betting = state.data
            val isLoading = state is Resource.Loading<*>
            binding.swipeRefreshLayout.isRefreshing = isLoading
            if (!isLoading) {
                binding.progressBarBetting.isVisible = false
                val topLiveEvents = betting?.topLiveEvents
                // The span count is the item count capped at 3: two events give two spans, and
                // five give three.
                if (!topLiveEvents.isNullOrEmpty()) {
                    (binding.recyclerViewLive.layoutManager as GridLayoutManager).spanCount =
                        min(topLiveEvents.size, 3)

                    val adapter = topLive
                    // Only one branch can apply because the adapter was chosen at setup. Both
                    // adapter types take the same event list.
                    if (adapter is HomepageLiveAdapter) {
                        adapter.submitItems(topLiveEvents)
                    } else if (adapter is HomepageLiveWithOddsAdapter) {
                        adapter.submitItems(topLiveEvents)
                    }
                    binding.recyclerViewLive.isVisible = true
                    binding.textViewLiveBetting.isVisible = true
                    // The badge shows liveMatchesCount from the same state, which is separate from
                    // the number of events listed.
                    binding.textViewLiveCount.text = state.data?.liveMatchesCount.toString()
                    binding.textViewLiveCount.isVisible = true
                } else {
                    binding.recyclerViewLive.isVisible = false
                    binding.textViewLiveBetting.isVisible = false
                    binding.textViewLiveCount.isVisible = false
                }

                // The branch follows the adapter type chosen at setup. hasPopularMatches is false
                // for a missing or empty list, and that hides both the list and its header.
                val hasPopularMatches = when (popularMatches) {
                    is HomepageHotPicksAdapter -> {
                        // Every market gets the id of the match it belongs to
                        val topEvents = state.data?.topEvents?.map { model ->
                            model.copy(markets = model.markets?.map { it.copy(matchId = model.matchid) })
                        }
                        if (topEvents.isNullOrEmpty()) {
                            false
                        } else {
                            // All markets of the top events are pushed to the jalvedor store as
                            // MAIN ticket odds before the list is shown.
                            jalvedorStore.updateOdds(
                                topEvents.flatMap { it.markets ?: emptyList() },
                                null,
                                TicketKind.MAIN,
                            )
                            (binding.recyclerViewHotPicks.layoutManager as GridLayoutManager).spanCount =
                                topEvents.size.coerceAtMost(3)
                            popularMatches.submitItems(topEvents)
                            true
                        }
                    }
                    is HomepageLiveWithOddsAdapter -> {
                        // In live-with-odds mode, hot picks come from topMirroredData mapped to
                        // live events, not from topEvents.
                        val mirroredEvents = state.data?.topMirroredData?.map { it.toLiveEvent() }
                        if (mirroredEvents.isNullOrEmpty()) {
                            false
                        } else {
                            (binding.recyclerViewHotPicks.layoutManager as GridLayoutManager).spanCount =
                                mirroredEvents.size.coerceAtMost(3)
                            popularMatches.submitItems(mirroredEvents)
                            true
                        }
                    }
                    else -> false
                }
                binding.recyclerViewHotPicks.isVisible = hasPopularMatches
                binding.textViewTopMatches.isVisible = hasPopularMatches

                val topCompetitions = state.data?.topCompetitions
                if (!topCompetitions.isNullOrEmpty()) {
                    (binding.recyclerViewTopCompetitions.layoutManager as GridLayoutManager).spanCount =
                        min(state.data?.topCompetitions?.size ?: 0, 3)
                    competitionAdapter.submitItems(topCompetitions)
                    binding.recyclerViewTopCompetitions.isVisible = true
                    binding.textViewTopLeagues.isVisible = true
                } else {
                    binding.recyclerViewTopCompetitions.isVisible = false
                    binding.textViewTopLeagues.isVisible = false
                }
            } else {
                // Loading state: every betting section is hidden until data arrives.
                binding.apply {
                    recyclerViewTopCompetitions.isVisible = false
                    textViewTopLeagues.isVisible = false
                    recyclerViewHotPicks.isVisible = false
                    textViewTopMatches.isVisible = false
                    recyclerViewLive.isVisible = false
                    textViewLiveBetting.isVisible = false
                    textViewLiveCount.isVisible = false
                }
            }
            // Runs after every state, loading included, so both helpers see the new section sizes.
            animationsOrchestrator.onContentChanged()
            scrollImpressionHandler.onContentChanged()
        }
        return arrayOf(binding.recyclerViewLive, binding.recyclerViewHotPicks, binding.recyclerViewTopCompetitions)
    }

    /**
     * The adapter gets the corner radius and the banner view model's click handler. The carousel
     * stays hidden until a state with at least one banner arrives. Plain collect in the view scope
     * keeps updates coming for as long as the view exists, not only while it is started.
     */
    private fun setupCarousel(): View {
        val carouselAdapter = CarouselAdapter(
            resources.getDimensionPixelSize(R.dimen.homePageFlexibleCornerRadius),
            marketingBannerViewModel::onBannerClick,
        )

        val carousel = binding.carousel
        carousel.adapter = carouselAdapter
        carousel.isVisible = false

        viewLifecycleOwner.lifecycleScope.launch {
            marketingBannerViewModel.state.collect { state ->
                carouselAdapter.setBanners(state.banners)
                carousel.isVisible = state.banners.isNotEmpty()
            }
        }

        return carousel
    }

    private fun setupCasino(root: View, translations: TranslationsRepository): RecyclerView {
        val casinoTitle = binding.textViewCasinoTitle
        casinoTitle.text = translations.translate("casino.games")

        val casinoView = binding.recyclerViewCasino
        val casinoCornerRadius = resources.getDimensionPixelSize(R.dimen.homePageCornerRadius)
        val casinoGamesAdapter = CasinoGamesAdapter(casinoCornerRadius).apply {
            setOnItemClickListener(
                object : ClickableAdapter.OnItemClickListener<CasinoGame> {
                    // The click is tracked and the game url parsed. If Navigation resolves it to
                    // an in-app screen, that screen is pushed; otherwise the uri is started
                    // outside, but only while the fragment still has a context.
                    override fun onItemClick(item: CasinoGame, position: Int) {
                        Analytics.trackEvent("home_interaction_casino")
                        val link = Uri.parse(item.url)
                        Navigation.resolveFragment(link)?.let {
                            pushFragment(it)
                        } ?: run {
                            context?.let { context ->
                                Navigation.startUri(context, link)
                            }
                        }
                    }
                },
            )
        }

        RecyclerViewSnapHelper().attachToRecyclerView(casinoView)
        casinoView.adapter = casinoGamesAdapter
        casinoView.isVisible = false
        casinoTitle.isVisible = false

        // A null or empty list hides both the title and the list.
        casinoGamesViewModel.casinoGames.observe(viewLifecycleOwner) { games ->
            casinoGamesAdapter.submitItems(games)
            casinoView.isVisible = !games.isNullOrEmpty()
            casinoTitle.isVisible = !games.isNullOrEmpty()
            animationsOrchestrator.onContentChanged()
            scrollImpressionHandler.onContentChanged()
        }

        return casinoView
    }

    private fun setupCompetitions(): RecyclerView {
        val competitionsView = binding.recyclerViewCompetitions
        // Card size is the screen width minus two large spacings, times 1.6/5. Example: a 1080 px
        // screen with 32 px spacing gives (1080 − 64) × 1.6 / 5 = 325.12, so 325 is passed as the
        // third argument, and 4 × 325.12 / 3 = 433.49, truncated to 433, as the second.
        val competitionsWidth = (
            ScreenUtils.getScreenWidth(activity) -
                resources.getDimensionPixelSize(R.dimen.homepage_spacing_large) * 2
            ) * 1.6 / 5
        val competitionsAdapter = CompetitionsAdapter(
            resources.getDimensionPixelSize(R.dimen.homePageCornerRadius),
            (4 * competitionsWidth / 3).toInt(),
            competitionsWidth.toInt(),
        ).apply {
            setOnItemClickListener(
                object : ClickableAdapter.OnItemClickListener<CompetitionViewModel.State.Competition> {
                    override fun onItemClick(item: CompetitionViewModel.State.Competition, position: Int) {
                        competitionViewModel.openCompetition(item)
                    }
                },
            )
        }

        competitionsView.apply {
            adapter = competitionsAdapter
            // A snap helper is attached only when the view has no fling listener yet, so only one
            // is ever attached.
            if (onFlingListener == null) {
                RecyclerViewSnapHelper().attachToRecyclerView(this)
            }
            isVisible = false
        }

        // Unlike the other sections, this state is collected only while the view is at least
        // STARTED. Collection stops on stop and starts again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                competitionViewModel.state.collect { state ->
                    competitionsAdapter.submitItems(state.competitions)
                    competitionsView.isVisible = state.competitions.isNotEmpty()
                }
            }
        }

        return competitionsView
    }

    private fun setupMarathons(): RecyclerView {
        val marathonRecycler = binding.recyclerViewMarathons
        val marathonAdapter = MarathonsAdapter(translations).apply {
            setOnItemClickListener(
                object : ClickableAdapter.OnItemClickListener<Marathon> {
                    override fun onItemClick(item: Marathon, position: Int) {
                        Analytics.trackEvent("home_interaction_marathons")

                        pushFragment(MarathonDetailFragment.create(item))
                    }
                },
            )
        }

        marathonRecycler.apply {
            adapter = marathonAdapter
            // Attaches the snap helper and page selection listener through attachSnapHelper below.
            attachSnapHelper(marathonAdapter)
            isVisible = false
        }

        // Ticket changes are observed here so the odds shown in hot picks and live stay in step
        // with the jalvedor.
        jalvedorViewModel.observeState().asLiveData().observe(viewLifecycleOwner) { onTicketChanged(it) }

        // The list is shown only when it is non-empty and the user is logged in at the moment it
        // arrives; otherwise it is hidden.
        marathonViewModel.marathons.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty() && userViewModel.isLoggedIn()) {
                marathonAdapter.submitItems(list)
                marathonRecycler.isVisible = true
            } else {
                marathonRecycler.isVisible = false
            }
            animationsOrchestrator.onContentChanged()
            scrollImpressionHandler.onContentChanged()
        }

        return marathonRecycler
    }

    /**
     * LinearSnapHelper.attachToRecyclerView throws if the view already has an OnFlingListener, so
     * the helper and its scroll listener are added only to a view without one. The scroll listener
     * passes snapped positions to a PageSelectionListener built with the adapter.
     */
    private fun SlowFlingHorizontalRecyclerView.attachSnapHelper(marathonAdapter: MarathonsAdapter) {
        if (onFlingListener == null) {
            val snapHelper: SnapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(
                SnapOnScrollListener(snapHelper, PageSelectionListener(this, marathonAdapter)),
            )
        }
    }

    // Keeps the odds shown on the homepage in sync with the changed ticket
    private fun onTicketChanged(ticketState: TicketState?) {
        // A null state or ticket falls through to else and does nothing. COMBINED redraws both
        // lists without keeping their positions. MAIN redraws hot picks and restores their first
        // visible item. LIVE does the same for the live list, and only when the live homepage flag
        // is on.
        when (ticketState?.ticket?.kind) {
            TicketKind.COMBINED -> {
                val hotPicks = binding.recyclerViewHotPicks
                (hotPicks.adapter as? HomepageHotPicksAdapter)?.refreshSelectedOdds()
                hotPicks.adapter?.notifyDataSetChanged()
                binding.recyclerViewLive.adapter?.notifyDataSetChanged()
            }
            TicketKind.MAIN -> {
                val hotPicks = binding.recyclerViewHotPicks
                (hotPicks.adapter as? HomepageHotPicksAdapter)?.refreshSelectedOdds()
                // The position is captured before notifyDataSetChanged. A result of -1, meaning no
                // visible item, skips the restore.
                val position = (hotPicks.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
                hotPicks.adapter?.notifyDataSetChanged()
                if (position != null && position >= 0) {
                    (hotPicks.layoutManager as GridLayoutManager).scrollToPosition(position)
                }
            }
            TicketKind.LIVE -> {
                if (get<Boolean>(named("feature_live_homepage"))) {
                    val live = binding.recyclerViewLive
                    val position = (live.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
                    live.adapter?.notifyDataSetChanged()
                    if (position != null && position >= 0) {
                        (live.layoutManager as GridLayoutManager).scrollToPosition(position)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Only the chosen variant gets an adapter and an observer; the other shortcut list is left as
     * inflated.
     */
    private fun setupQuickNavigation(useLargeIcons: Boolean): RecyclerView {
        val quickNavigationView = if (useLargeIcons) {
            binding.recyclerviewQuickNavigationLarge
        } else {
            binding.recyclerviewQuickNavigation
        }

        val adapter = QuickNavigationAdapter(useLargeIcons) { item ->
            exploreViewModel.onItemClicked(item)
        }

        RecyclerViewSnapHelper().attachToRecyclerView(quickNavigationView)
        quickNavigationView.adapter = adapter

        // Items are replaced on each state, and an empty list hides the shortcuts.
        exploreViewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            adapter.updateItems(state.items)
            quickNavigationView.isVisible = state.items.isNotEmpty()
            animationsOrchestrator.onContentChanged()
            scrollImpressionHandler.onContentChanged()
        }

        return quickNavigationView
    }

    /**
     * A position of -1 means the view is no longer bound to an item. With the hot picks adapter,
     * the match detail opens from the item's match id, icon and name. Any other adapter is assumed
     * to be the live-with-odds one and opens the live detail.
     */
    override fun onHotPickClick(view: View) {
        Analytics.trackEvent("home_interaction_prematch")
        val position = binding.recyclerViewHotPicks.getChildAdapterPosition(view)
        if (position != -1) {
            val adapter = binding.recyclerViewHotPicks.adapter
            if (adapter is HomepageHotPicksAdapter) {
                val model = adapter.items?.get(position)
                if (model != null) {
                    pushFragment(MatchDetailFragment.newInstance(model.matchid!!, model.ikonaApp, model.nameMatch))
                }
            } else {
                val event = (adapter as HomepageLiveWithOddsAdapter).getItem(position)
                pushFragment(LiveDetailFragment.createForMatch(event.sportId, event.matchId, event.id))
            }
        }
    }

    /**
     * The clicked view's position picks the event from whichever live adapter was set up, and the
     * live detail opens for its sport, match and id.
     */
    override fun onLiveMatchClick(view: View) {
        Analytics.trackEvent("home_interaction_live")
        val position = binding.recyclerViewLive.getChildAdapterPosition(view)
        if (position != -1) {
            val adapter = binding.recyclerViewLive.adapter
            val event = if (adapter is HomepageLiveAdapter) {
                adapter.getItem(position)
            } else {
                (adapter as HomepageLiveWithOddsAdapter).getItem(position)
            }
            if (event != null) {
                pushFragment(LiveDetailFragment.createForMatch(event.sportId, event.matchId, event.id))
            }
        }
    }

    /**
     * This and the next two overrides come from the adapter listeners and pass straight to the
     * jalvedor view model, which holds the ticket kind chosen when it was created.
     */
    override fun isOddSelected(command: OddsCommand.IsSelected): Boolean {
        return jalvedorViewModel.isSelected(command)
    }

    override fun onAddBet(command: OddsCommand.Add) {
        jalvedorViewModel.addOdds(command)
    }

    override fun onRemoveBet(command: OddsCommand.Remove) {
        jalvedorViewModel.removeOdds(command)
    }

    /**
     * Read from Koin on each call.
     */
    override fun isFastTrackEnabled(): Boolean {
        return get<Boolean>(named("feature_cb_fasttrack"))
    }

    /**
     * Resets the page and every horizontal list to the start, including both shortcut variants and
     * hidden sections.
     */
    override fun scrollToTop() {
        binding.apply {
            scrollView.smoothScrollTo(0, 0)
            carousel.setCarouselItem(0)
            recyclerviewQuickNavigationLarge.smoothScrollToPosition(0)
            recyclerviewQuickNavigation.smoothScrollToPosition(0)
            recyclerViewCasino.smoothScrollToPosition(0)
            recyclerViewCompetitions.smoothScrollToPosition(0)
            recyclerViewHotPicks.smoothScrollToPosition(0)
            recyclerViewLive.smoothScrollToPosition(0)
            recyclerViewMarathons.smoothScrollToPosition(0)
            recyclerViewTopCompetitions.smoothScrollToPosition(0)
        }
    }

    /**
     * Rating prompt flow: from the like step, "yes" requests a native review and closes, "no"
     * moves to the dislike step, and close defers the prompt. From the dislike step, sending
     * feedback opens the contact form and then a feedback-sent step, while declining shows a
     * no-feedback step. Every exit except the first close goes through closeRatingPrompt.
     */
    private fun showRatingLike() {
        Analytics.trackEvent("rating_like_impression")
        binding.apply {
            ratingPrompt.isVisible = true
            // The like step shows its message in ratingLike and hides ratingTitle; the later steps
            // swap the two.
            ratingTitle.isVisible = false
            ratingLike.isVisible = true
            ratingLike.text = translations.translate("apprating.like.message")

            ratingPromptPositive.text = translations.translate("apprating.like.positiveButton")
            ratingPromptPositive.setOnClickListener(::onRatingLikeYesClick)

            ratingPromptNegative.text = translations.translate("apprating.like.negativeButton")
            ratingPromptNegative.setOnClickListener(::onRatingLikeNoClick)

            ratingClose.setOnClickListener(::onRatingLikeCloseClick)
        }
    }

    private fun onRatingLikeYesClick(view: View) {
        Analytics.trackEvent("rating_like_yes")

        // The review request needs the activity, but the prompt closes either way.
        activity?.let { homepageBettingViewModel.requestNativeReview(it) }

        closeRatingPrompt()
    }

    private fun onRatingLikeNoClick(view: View) {
        Analytics.trackEvent("rating_like_no")

        showRatingDislike()
    }

    /**
     * This is the only exit that defers the prompt, through resetRatingPrompt instead of
     * triggerRatingPrompt.
     */
    private fun onRatingLikeCloseClick(view: View) {
        Analytics.trackEvent("rating_like_close")

        remindRatingLater()
    }

    private fun showRatingDislike() {
        Analytics.trackEvent("rating_dislike_impression")
        binding.apply {
            ratingLike.isVisible = false
            ratingTitle.isVisible = true
            ratingTitle.text = translations.translate("apprating.dislike.message")

            ratingPromptPositive.text = translations.translate("apprating.dislike.positiveButton")
            // Listeners are reassigned at each step, so the same two buttons lead to different
            // handlers depending on the step.
            ratingPromptPositive.setOnClickListener(::onSendFeedbackClick)

            ratingPromptNegative.text = translations.translate("apprating.dislike.negativeButton")
            ratingPromptNegative.setOnClickListener(::onDontSendFeedbackClick)

            ratingClose.setOnClickListener(::onRatingCloseClick)
        }
    }

    private fun onSendFeedbackClick(view: View) {
        Analytics.trackEvent("rating_dislike_sendFeedback")

        // Opens the contact form route with the mobile products subject preselected, then moves
        // the prompt to its feedback-sent step.
        Navigation.startUri(
            requireContext(),
            Navigation.buildUri("contactus", "form"),
            bundleOf("preselected" to ContactFormSubject.MOBILE_PRODUCTS.name),
        )

        showRatingFeedbackSent()
    }

    private fun onDontSendFeedbackClick(view: View) {
        Analytics.trackEvent("rating_dislike_dontSendFeedback")

        showRatingNoFeedback()
    }

    private fun onRatingCloseClick(view: View) {
        Analytics.trackEvent("rating_close")

        closeRatingPrompt()
    }

    private fun showRatingFeedbackSent() {
        Analytics.trackEvent("rating_feedbackSend_impression")
        binding.apply {
            ratingLike.isVisible = false
            ratingTitle.isVisible = true
            ratingTitle.text = translations.translate("apprating.dislikeFeedbackSend.message")

            // The final steps replace the two buttons with one neutral button.
            ratingPromptPositive.isVisible = false
            ratingPromptNegative.isVisible = false

            ratingPromptNeutral.isVisible = true
            ratingPromptNeutral.text = translations.translate("apprating.dislikeFeedbackSend.button")
            ratingPromptNeutral.setOnClickListener(::onRatingFeedbackDismiss)
            ratingClose.setOnClickListener(::onRatingFeedbackClose)
        }
    }

    private fun showRatingNoFeedback() {
        Analytics.trackEvent("rating_noFeedback_impression")
        binding.apply {
            ratingLike.isVisible = false
            ratingTitle.isVisible = true
            ratingTitle.text = translations.translate("apprating.dislikeNoFeedback.message")
            // This step also clears any drawables set on the title.
            ratingTitle.setCompoundDrawables(null, null, null, null)

            ratingPromptPositive.isVisible = false
            ratingPromptNegative.isVisible = false

            ratingPromptNeutral.isVisible = true
            ratingPromptNeutral.text = translations.translate("apprating.dislikeNoFeedback.button")
            ratingPromptNeutral.setOnClickListener(::onRatingNoFeedbackDismiss)
            ratingClose.setOnClickListener(::onRatingNoFeedbackClose)
        }
    }

    private fun onRatingFeedbackClose(view: View) {
        Analytics.trackEvent("rating_feedback_close")

        closeRatingPrompt()
    }

    private fun onRatingFeedbackDismiss(view: View) {
        closeRatingPrompt()
    }

    private fun onRatingNoFeedbackDismiss(view: View) {
        closeRatingPrompt()
    }

    private fun onRatingNoFeedbackClose(view: View) {
        Analytics.trackEvent("rating_noFeedback_close")

        closeRatingPrompt()
    }

    /**
     * Every final exit lands here: the view model is told through triggerRatingPrompt, then the
     * prompt is hidden.
     */
    private fun closeRatingPrompt() {
        homepageBettingViewModel.triggerRatingPrompt()
        hideRatingPrompt()
    }

    private fun hideRatingPrompt() {
        binding.ratingPrompt.isVisible = false
    }

    /**
     * Used only by the close button of the first step: resetRatingPrompt is called instead, then
     * the prompt is hidden.
     */
    private fun remindRatingLater() {
        homepageBettingViewModel.resetRatingPrompt()
        hideRatingPrompt()
    }

    private fun onLiveClick(view: View) {
        Analytics.trackEvent("home_live_clicked")
    }

    private fun onLiveBadgeClick(view: View) {
        Analytics.trackEvent("home_live_badge_clicked")
    }

    private fun onMostPopularClick(view: View) {
        Analytics.trackEvent("home_most_popular_matches_clicked")
    }

    private fun onTopLeaguesClick(view: View) {
        Analytics.trackEvent("home_top_leagues_clicked")
    }

    /**
     * Clicked views with position -1 are skipped, and the adapter is cast to
     * HomepageCompetitionAdapter.
     */
    private fun onTopLeagueClick(view: View) {
        Analytics.trackEvent("home_interaction_topLeagues")
        val position = binding.recyclerViewTopCompetitions.getChildAdapterPosition(view)
        if (position != -1) {
            val adapter = binding.recyclerViewTopCompetitions.adapter as HomepageCompetitionAdapter
            val competition = adapter.items?.get(position)
            if (competition != null) {
                // ids has two elements only when both sportId and competitionId are non-null, so
                // ids[0] is the sport id and ids[1] the competition id. If either is missing,
                // nothing opens.
                val ids = arrayOf(competition.sportId, competition.competitionId).filterNotNull()
                if (ids.size == 2) {
                    pushFragment(
                        CompetitionDetailFragment.newInstance(
                            ids[0],
                            competition.leagueId,
                            ids[1],
                            competition.competitionNames?.get(languageCode),
                            competition.names[languageCode],
                        ),
                    )
                }
            }
        }
    }

    /**
     * Runs on every resume, including the return from a pushed screen, so the home data refreshes
     * each time the screen comes back. The lifecycle registry ignores an observer that is already
     * added.
     */
    override fun onResume() {
        super.onResume()
        lifecycle.addObserver(notificationSettingsViewModel)
        refreshViewModels()

        setChatScreen(ScreenName.HOMEPAGE)
    }

    override fun onStart() {
        super.onStart()
        show(null)
    }

    /**
     * Released before the base class tears the view down. The instances stay, and onViewCreated
     * gives them new views if the view is recreated.
     */
    override fun onDestroyView() {
        animationsOrchestrator.release()
        scrollImpressionHandler.release()
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads everything it needs from Koin and its view
         * models.
         */
        fun newInstance(): HomePageFragment = HomePageFragment()
    }
}
