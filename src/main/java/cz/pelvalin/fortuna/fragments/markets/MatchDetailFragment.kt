/*
 * Shows one prematch match in a view pager of tabs under a match header, with a toolbar bell for
 * match-start notifications and a search action. onCreate takes the match id and sport key from
 * saved state or arguments, and the lazily created view model reads them. onViewCreated builds the
 * pager adapter and the event-start view model, then observes the match detail flow. Each emission
 * goes to bindMatchDetails, which sets the tab mode, updates and attaches the adapter, rebuilds
 * the tab mediator, swaps the header controller, sets the toolbar title and restores the selected
 * page. onDestroyView releases everything that is tied to the view.
 */
package cz.pelvalin.fortuna.fragments.markets

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import cz.pelvalin.fortuna.databinding.FragmentMatchDetailBinding
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.fragments.base.RecyclerFragment
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.EventStartViewModel
import cz.pelvalin.fortuna.viewmodel.MatchDetailViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.chat.model.ScreenName
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.prematch.presentation.model.PageType
import melnotro.adapters.PageAdapter
import melnotro.eventstart.EventStartViewModelFactory
import melnotro.markets.MarketsTitle
import melnotro.matchdetail2.MatchDetailProvider
import melnotro.matchpreview2.PreviewState
import app.deeplink.Navigator
import app.util.SportResourceResolver
import app.util.SportThemeMapper
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Acts as the MatchDetailProvider for child fragments, handing them its view model and match id.
 */
class MatchDetailFragment : NavigationFragment(R.layout.fragment_match_detail), MatchDetailProvider {

    override val webMessageSource = WebMessageSource.PREMATCH

    /**
     * Must be set before the view model is first read, because the view model's parameters capture
     * it at that moment; onViewCreated also requires it to be non-null.
     */
    private var matchId: String? = null

    /**
     * Starts from arguments or saved state and is overwritten each time the view model's sport
     * flow emits a non-null value.
     */
    var iconaApp: String? = null

    /**
     * Never reassigned in this class, so ticketKindOverride always reports true.
     */
    private var defaultFlag: Boolean? = true
    override val ticketKindOverride: Boolean?
        get() = defaultFlag

    override val ticketKind: TicketKind
        get() = TicketKind.MAIN

    override val isTicketScreen: Boolean
        get() = true

    override val toolbarTitleRes: Int
        get() = R.style.ToolbarTheme_Event

    override val titleKey: String?
        get() = ""


    /**
     * The Koin delegate is lazy, so matchId and iconaApp are read only at first access and later
     * changes to them do not reach this instance.
     */
    private val viewModel: MatchDetailViewModel by viewModel { parametersOf(matchId, iconaApp) }
    override fun getMatchDetailViewModel(): MatchDetailViewModel
        = viewModel

    /**
     * Forwards back navigation to every child fragment that implements Navigator; children that do
     * not implement it are skipped.
     */
    override fun popBackStack() {
        childFragmentManager.fragments.forEach {
            if (it is Navigator) {
                it.popBackStack()
            }
        }
    }

    /**
     * Stays null until onViewCreated, which is why the menu code reaches it through safe calls.
     */
    private var eventStartViewModel: EventStartViewModel? = null
    private var savedPageType: PageType? = null
    private val binding by viewBinding(FragmentMatchDetailBinding::bind)

    private var pagerAdapter: PageAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * One instance is kept for the fragment's whole life so that the callback unregistered in
     * onDestroyView is the same one registered in onViewCreated.
     */
    private val pageChangeListener = createPageChangeListener()

    /**
     * Indicates whether the adapter is currently set to the view-pager. This flag also determines
     * whether adapter should be set to the view-pager when it becomes available.
     * */
    private var adapterAttached = false

    /**
     * Match header info container. It is created depending on the header type when the match
     * data are obtained and destroyed when the fragment view is destroyed.
     * */
    private var headerController: MarketsTitle? = null

    /**
     * Page type requested in the arguments. When it is [PageType.ANALYSIS], that page is focused
     * as soon as match data are bound and [initialPageType] is set to `null`.
     *
     * Similarly, [savedPageType] is the page type kept when the fragment is paused or recreated.
     * After match data are bound, focused page is set according to this value.
     * */
    private var initialPageType: PageType? = null

    /**
     * Used both as the analytics screen name and as the origin passed to SearchFragment.
     */
    private val screenName = "prematchDetail"

    /**
     * Saved state takes priority over arguments; the toolbar title is set from arguments only on
     * first creation, and bindMatchDetails sets it again once data arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            iconaApp = savedInstanceState.getString(STATE_ICONA_APP)
            matchId = savedInstanceState.getString(STATE_MATCH_ID)
        } else {
            arguments?.getString(KEY_ICONA_APP)?.let { iconaApp = it }

            setToolbarTitle(arguments?.getString(KEY_MATCH_NAME))

            matchId = arguments?.getString(KEY_MATCH_ID)
        }
        // Read from arguments on every creation. A missing tab, or a null stored by newInstance,
        // makes getInt return the -1 default.
        initialPageType =
            arguments?.getInt(KEY_SELECT_TAB, -1)?.let { PageType.fromViewTypeCode(it) }

    }

    /**
     * Runs before match data may be loaded; in that case the bell stays hidden and its icon shows
     * the off state until later updates.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_notifications, menu)

        // Notification bell is visible only for matches in future
        menu.findItem(R.id.action_notifications)?.isVisible =
            isMatchInFuture(viewModel.matchDetailLiveData.value?.data?.matchDateTime)


        updateNotificationIcon(
            menu,
            eventStartViewModel?.getEventStartLiveData()?.value == true
        )

        // The search menu is inflated after the notification menu, so its item follows the bell in
        // the toolbar.
        inflater.inflate(R.menu.toolbar_main_search, menu)
        menu.findItem(R.id.action_search)?.let { searchItem ->
            context?.let {
                searchItem.icon =
                    ContextCompat.getDrawable(it, R.drawable.ic_search)
            }
            searchItem.setOnMenuItemClickListener {
                navigate(SearchFragment(screenName))
                true
            }
        }
    }

    /**
     * The sport theme is applied before the layout is inflated, so the inflated views resolve the
     * sport's style attributes; force true overrides the values already in the theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.theme?.applyStyle(SportThemeMapper.INSTANCE.themeFor(iconaApp), true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Clearing the pager adapter and resetting adapterAttached lets the next bindMatchDetails
     * attach a fresh adapter to the new view. Removing the view model observer balances the
     * addObserver call in onViewCreated.
     */
    override fun onDestroyView() {
        headerController?.detach()
        headerController = null

        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewPager.adapter = null
        pagerAdapter = null
        adapterAttached = false

        headerController = null

        lifecycle.removeObserver(viewModel)

        super.onDestroyView()
    }

    /**
     * Toggles the start notification. Analytics receives the new state, the inverse of the current
     * value. An enabled subscription is released, otherwise one is registered with the match start
     * time, if the match is loaded. The toast comes later from the observer in onViewCreated.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_notifications) {
            val eventStartLiveData =
                eventStartViewModel?.getEventStartLiveData()

            eventStartLiveData?.let {
                Analytics.trackNotificationToggle(
                    matchId,
                    arguments?.getString(KEY_MATCH_NAME),
                    it.value != true
                )
                if (it.value == true) eventStartViewModel?.releaseMatch()
                else viewModel.matchDetailLiveData
                    .value?.data
                    ?.matchDateTime
                    ?.let { s ->
                        eventStartViewModel?.setMatchStartTime(
                            s.millis
                        )
                    }
            }

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Records the type of the visible tab rather than its index, so the same tab can be found
     * again after the page set changes. This relies on the adapter, which exists only between
     * onViewCreated and onDestroyView.
     */
    override fun onPause() {
        super.onPause()
        // Save current tab type
        savedPageType = PageType
            .fromViewTypeCode(getPagerAdapter().getItemViewType(binding.viewPager.currentItem))
    }

    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.MATCH_DETAIL)
    }

    /**
     * Stores the latest sport key and match id from the view model, and -1 when no tab type was
     * recorded.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.run {
            putString(STATE_ICONA_APP, viewModel.ikonaAppFlow.value)
            putString(STATE_MATCH_ID, viewModel.matchId)
            putInt(STATE_SELECTED_TAB_TYPE, savedPageType?.viewTypeCode ?: -1)
        }
    }

    /**
     * Must run after onCreate has set matchId, since the event-start factory below dereferences it
     * with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics
        Analytics.trackScreen(activity, screenName, null, false)

        // Initialize pager adapter
        pagerAdapter = PageAdapter(this, translationsRepository)

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        // Scoped to this fragment through ViewModelProvider, so the factory and its match id are
        // used only when no instance exists yet.
        val eventStartViewModel = ViewModelProvider(
            this,
            EventStartViewModelFactory(requireActivity().application, matchId!!)
        ).get(EventStartViewModel::class.java)

        // lastValue suppresses the toast for the first emission. For example, values true, true,
        // false only update the icon twice and then show the unsubscribe toast once.
        eventStartViewModel.getEventStartLiveData().observe(viewLifecycleOwner, object : Observer<Boolean> {
            var lastValue: Boolean? = null
            override fun onChanged(enabled: Boolean) {
                // The menu icon is updated even when the notification bell is not shown.
                menu?.let { updateNotificationIcon(it, enabled) }

                lastValue?.takeIf {
                    it != enabled
                }?.let {
                    val key = if (enabled) MSG_SUBSCRIBE_MATCH else MSG_UNSUBSCRIBE_MATCH

                    (context)?.let { ctx ->
                        FtnToast.make(ctx, translationsRepository.translate(key)).show()
                    }
                }
                lastValue = enabled
            }
        })
        this.eventStartViewModel = eventStartViewModel

        // Restore current tab type from state.
        val selectedTabType = savedInstanceState?.getInt(STATE_SELECTED_TAB_TYPE)
        // Without saved state this resets the field to null.
        savedPageType = selectedTabType?.let { PageType.fromViewTypeCode(it) }

        // Allow view model to perform lifecycle aware operations.
        lifecycle.addObserver(viewModel)

        // The collection restarts whenever the view lifecycle reaches CREATED again. A null sport
        // key still updates the title, which clears the toolbar logo.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.ikonaAppFlow.collect {
                    it?.let { ikonaApp ->
                        iconaApp = ikonaApp
                        // Get the sport color/style
                        activity?.theme?.applyStyle(SportThemeMapper.INSTANCE.themeFor(ikonaApp), true)
                    }
                    setApplicationTitle(SportResourceResolver.INSTANCE.getSportIconUrl(requireContext(), it))
                }
            }
        }

        // Null pairs are ignored, so the header and tabs keep their last bound state.
        viewModel.matchDetailFlow.observe(viewLifecycleOwner) { pair ->
            pair?.let { bindMatchDetails(it) }
        }
    }

    /**
     * Called for every match detail emission. It may rebuild the mediator and header each time,
     * but attaches the adapter only once per view.
     */
    private fun bindMatchDetails(result: Pair<MatchDetailModel?, PreviewState<*>?>?) {
        // Pager adapter must be updated here, if any detail tab should appear
        matchId?.let { matchId ->
            val tabLayout = binding.tabLayout

            // Tabs scroll when a preview, an analysis or a sportcast id with its feature flag on
            // is present. For example, with no preview, no analysis and a sportcast id but the
            // flag off, takeIf yields null and the mode is FIXED.
            val tabMode = if (result?.second != null) {
                TabLayout.MODE_SCROLLABLE
            } else if (result?.first?.analysis == true) {
                TabLayout.MODE_SCROLLABLE
            } else if (result?.first?.sportcastId?.takeIf {
                    get<Boolean>(named("feature_pelladex"))
                } == null) {
                TabLayout.MODE_FIXED
            } else {
                TabLayout.MODE_SCROLLABLE
            }

            tabLayout.setTabMode(tabMode)

            // The stake-split page is requested only when its feature flag is on and the view
            // model's current detail has a match market.
            val pagerAdapter = getPagerAdapter()
            pagerAdapter.updateMatch(
                matchId,
                result?.first?.imgWidget?.eventId,
                result?.first?.nameMatch,
                result?.first?.imgWidget?.fightId,
                result?.first?.sportcastId?.takeIf {
                    get<Boolean>(named("feature_pelladex"))
                },
                result?.second != null,
                result?.first?.analysis == true,
                get<Boolean>(named("feature_stake_split")) &&
                    MatchDetailViewModel.hasMatchMarket(viewModel.matchDetailLiveData.value?.data),
            )

            // Later emissions change pages only through updateMatch, without resetting the adapter
            // on the pager.
            if (!adapterAttached) {
                binding.viewPager.adapter = getPagerAdapter()
                adapterAttached = true
            }

            // The old mediator is detached before a new one is attached, so tab titles are
            // regenerated from the adapter's current page list.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = getPagerAdapter().getPageTitle(position)

            }.also { it.attach() }
        }


        // The tab layout is revealed only once the adapter reports pages, and is never hidden
        // again here.
        if (getPagerAdapter().hasAnyPages()) {
            showTabLayout(binding.tabLayout)
        }

        // Stays 0 when there is no match detail, which matches neither header constant, so the
        // toolbar title is left unchanged below.
        var headerType = 0

        if (result != null) {
            val matchDetail = result.first
            if (matchDetail != null) {
                // Update toolbar notification button
                val notification = menu?.findItem(R.id.action_notifications)
                notification?.isVisible = isMatchInFuture(matchDetail.matchDateTime)

                if (matchDetail.awayParticipants.isEmpty())
                    headerType = HEADER_TYPE_SINGLE
                else
                    headerType = HEADER_TYPE_DOUBLE
            }
        }

        val currentHeaderController = headerController
        // A null controller has a null type, which never equals headerType, so a controller is
        // created on first bind when a host listener exists.
        if (currentHeaderController?.type != headerType) {
            headerController?.detach()
            hostListener?.let {
                headerController = MarketsTitle.create(it, headerType, translationsRepository)
            }
        }

        // Bind match detail to header
        headerController?.bindModel(result?.first)

        // Bind match preview to header
        headerController?.bindStatistics(result?.second)

        // Show header
        headerController?.show()

        // Double headers title the toolbar with both sides joined by a multiplication sign; single
        // headers use participantH1.
        when (headerType) {
            HEADER_TYPE_DOUBLE -> {
                setToolbarTitle(
                    (result?.first?.homeParticipants ?: "") + " \u00d7 " + (result?.first?.awayParticipants ?: "")
                )
            }
            HEADER_TYPE_SINGLE -> {
                setToolbarTitle(
                    result?.first?.participantH1
                )
            }
        }

        // Set saved page
        savedPageType?.let { type ->
            // If we have any saved page type, select it in view pager and reset it.
            binding.viewPager.currentItem = getPagerAdapter().indexOfPageType(type)
            // Cleared so that later data emissions do not jump the pager back to the restored tab.
            savedPageType = null
        }

        // Focus the analysis page if it was requested in the arguments.
        if (initialPageType == PageType.ANALYSIS) {
            // Runs after the saved-page restore, so a requested analysis tab takes precedence; the
            // jump is not animated.
            binding.viewPager.setCurrentItem(getPagerAdapter().indexOfPageType(PageType.ANALYSIS), false)
            hostListener?.setElevation(true, false)
            // Reset so that the analysis tab is forced only on the first bind that reaches this
            // point.
            initialPageType = null
        }
    }

    private fun createPageChangeListener() = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Maps the position to its page type, logs analytics for the stats and analysis pages,
        // then tells the adapter which page type is selected.
        override fun onPageSelected(position: Int) {
            // Find page in adapter
            val viewTypeCode = getPagerAdapter().getItemViewType(position)

            if (viewTypeCode == PageType.GENERIC_STATS.viewTypeCode) {
                // When the sport cannot be mapped, "unknown" is passed as the argument for the
                // screen-name pattern.
                val sport = SportResourceResolver.toStatsType(matchDetailViewModel.ikonaAppFlow.value)
                Analytics.trackScreenDetail(
                    activity,
                    "stats%1\$sdetail",
                    (sport?.name) ?: "unknown"
                )
            } else if (viewTypeCode == PageType.ANALYSIS.viewTypeCode) {
                Analytics.trackScreenDetail(
                    activity,
                    "prematchDetailAnalysis"
                )
            }
            // Tell the adapter to select this tab
            getPagerAdapter().selectPage(viewTypeCode)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun getMatchId(): String? = matchId

    /**
     * An alias for the inherited translations.
     */
    private val translationsRepository
        get() = translations

    /** Shows the sport icon at iconUrl as the toolbar logo; a null url clears it. */
    private fun setApplicationTitle(iconUrl: String?) {
        // Without a toolbar in the activity, nothing is changed.
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar) ?: return
        if (iconUrl == null) {
            toolbar.logo = null
            return
        }
        // The Glide request is bound to this fragment's lifecycle. When the request is cleared,
        // the logo is replaced by the placeholder Glide supplies, which may be null.
        Glide.with(this).load(iconUrl).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                toolbar.logo = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                toolbar.logo = placeholder
            }
        })
    }

    /**
     * Throws if called outside the view's lifetime, before onViewCreated or after onDestroyView.
     */
    private fun getPagerAdapter(): PageAdapter {
        return pagerAdapter!!
    }

    /**
     * Moves the pager to whatever index the adapter reports for the stake-split page.
     */
    fun showStakeSplitPage() {
        binding.viewPager.currentItem =
            getPagerAdapter().indexOfPageType(PageType.STAKE_SPLIT)
    }

    /**
     * A match counts as future only when it starts more than ten minutes from now. For example, a
     * start 15 minutes away gives 900000 ms, which exceeds 600000, so it returns true; 5 minutes
     * away returns false; null returns false.
     */
    private fun isMatchInFuture(matchDateTime: DateTime?): Boolean {
        if (matchDateTime == null) return false
        return matchDateTime.millis - System.currentTimeMillis() > 10 * 60 * 1000
    }


    /**
     * The visibility check keeps repeated binds from replaying the 300 ms fade-in.
     */
    private fun showTabLayout(tabLayout: TabLayout) {
        if (tabLayout.visibility != View.VISIBLE) {
            tabLayout.visibility = View.VISIBLE
            val tab = AlphaAnimation(0f, 1f)
            tab.duration = 300
            tab.interpolator = AccelerateInterpolator()
            tabLayout.animation = tab
            tab.start()
        }
    }

    // Set notification icon
    private fun updateNotificationIcon(menu: Menu, isSet: Boolean) = menu.findItem(R.id.action_notifications)?.setIcon(
        if (isSet) R.drawable.ic_notifications_on else R.drawable.ic_notifications_off
    )


    companion object {
        // Public so that other code can build or read the same argument key.
        const val KEY_MATCH_ID = "matchId"
        private const val KEY_ICONA_APP = "iconaApp"
        private const val KEY_MATCH_NAME = "matchName"
        private const val KEY_SELECT_TAB = "selectTab"
        // State keys share their strings with argument keys, but they are written to the
        // saved-state bundle rather than to arguments.
        private const val STATE_ICONA_APP = "iconaApp"
        private const val STATE_MATCH_ID = "matchId"
        private const val STATE_SELECTED_TAB_TYPE = "selectedTabType"

        // Translation keys for the toast shown when the subscription state changes.
        private const val MSG_SUBSCRIBE_MATCH = "prematch.subscribe.match.start"
        private const val MSG_UNSUBSCRIBE_MATCH = "prematch.unsubscribe.match.start"

        // bindMatchDetails uses 0 when there is no match detail, so neither constant applies then.
        private const val HEADER_TYPE_SINGLE = 1
        private const val HEADER_TYPE_DOUBLE = 2

        // Null values are stored as they are. A null selectTab later reads back as -1 through
        // getInt's default.
        fun newInstance(
            matchId: String,
            icona: String? = null,
            matchName: String? = null,
            selectTab: PageType? = null
        ): MatchDetailFragment {
            return MatchDetailFragment().apply {
                arguments = bundleOf(
                    KEY_MATCH_ID to matchId,
                    KEY_ICONA_APP to icona,
                    KEY_MATCH_NAME to matchName,
                    KEY_SELECT_TAB to selectTab?.viewTypeCode
                )
            }
        }
    }
}
