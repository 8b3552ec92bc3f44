/*
 * Shows one prematch competition as a ViewPager of titled pages: a matches page always, plus a
 * statistics page when the view model's pager state asks for one. Ids, competition name and sport
 * name come from the arguments, or from saved state after recreation. The ids seed
 * MatchesViewModel. Its pager-state flow rebuilds the pages while the view is started, and its
 * statistics LiveData drives the title and analytics. The open tab is captured in onPause, saved,
 * and reapplied once a later emission has enough pages.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import cz.pelvalin.fortuna.databinding.FragmentCompetitionDetailBinding
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.MatchesViewModel
import melnotro.adapters.PagerAdapter as TitledPagerAdapter
import app.competition.MatchItem
import melnotro.competition.PrematchIds
import melnotro.viewmodel.MatchesStatistics
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements MatchSelectionListener so that a selected match opens a detail screen.
 */
class CompetitionDetailFragment : ToolbarThemedFragment(R.layout.fragment_competition_detail),
    MatchesFragment.MatchSelectionListener {
    private var sportName: String? = null
    private var statsType: StatsType? = null

    private val pagerAdapter: TitledPagerAdapter by lazy { TitledPagerAdapter(childFragmentManager) }

    private var competitionName: String? = null
    /**
     * Holds -1 when there is no tab waiting to be restored. It is set in onPause or from saved
     * state, and cleared once the restore happens.
     */
    private var selectedTab: Int = -1

    override val ticketKind = TicketKind.MAIN

    override val titleKey = ""

    override val webMessageSource = WebMessageSource.PREMATCH

    private val leagueSource: String = "prematchLeaguesEvents"

    private val binding by viewBinding { FragmentCompetitionDetailBinding.bind(it) }
    /**
     * Reads the ids from the arguments when the view model is created, so the fragment needs
     * arguments, as newInstance supplies. requireArguments throws if there are none.
     */
    private val viewModel by viewModel<MatchesViewModel> {
        parametersOf(requireArguments().getParcelable<PrematchIds>(ARG_IDS))
    }

    override fun onMatchSelected(item: MatchItem) {
        val matchId = item.matchid
        // A match without an id is ignored.
        if (matchId != null) {
            // The design flag picks which detail screen opens; both receive the same id, icon and
            // name.
            if (persistentData.isNewDesignEnabled()) {
                navigate(
                    PrematchDetailFragment.newInstance(
                        matchId,
                        item.iconaApp,
                        item.matchName
                    )
                )
            } else {
                navigate(
                    MatchDetailFragment.newInstance(
                        matchId,
                        item.iconaApp,
                        item.matchName
                    )
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_main_search, menu)
        // onSearchClick returns true, so the click counts as handled.
        menu.findItem(R.id.action_search)?.setOnMenuItemClickListener { onSearchClick(it) }
    }

    private fun onSearchClick(item: MenuItem): Boolean {
        navigate(SearchFragment(leagueSource))
        return true
    }

    /**
     * Detaches the listener and adapter before super, so the pager keeps no references to this
     * fragment's listener or pages once the view is gone.
     */
    override fun onDestroyView() {
        val viewPager = view as ViewPager
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Remembered here so that onSaveInstanceState can store it and the pager collector can
        // reapply it when this view is rebuilt.
        selectedTab = (view as ViewPager).currentItem
    }

    override fun onResume() {
        super.onResume()
        // A null name gives an empty title.
        setTitle(competitionName ?: "")
        setChatScreen(ScreenName.COMPETITION_DETAIL)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current ids rather than the original argument ids.
        outState.putParcelable(ARG_IDS, viewModel.getCurrentIds())
        outState.putString(ARG_COMPETITION_NAME, competitionName)
        outState.putInt(TAB_SELECTED, selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = view as ViewPager
        viewPager.adapter = pagerAdapter

        // When saved state exists, it is read instead of the arguments.
        val args = savedInstanceState ?: arguments
        if (args != null) {
            updateCompetitionName(args.getString(ARG_COMPETITION_NAME))
            sportName = args.getString(ARG_SPORT_NAME)
        }
        savedInstanceState?.getParcelable<PrematchIds>(ARG_IDS)?.let { viewModel.setIds(it) }
        // If the key is missing, the default keeps the current selectedTab.
        savedInstanceState?.let { selectedTab = it.getInt(TAB_SELECTED, selectedTab) }

        viewModel.statisticsData.observe(
            viewLifecycleOwner,
            Observer(this::onStatisticsUpdated)
        )

        // Collection starts each time the view reaches STARTED and is cancelled when it drops
        // below. Every emission rebuilds all pages.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pagerState.collect {
                    populateTabs(binding, it)

                    // Restore the tab that was selected before the view was recreated
                    if (selectedTab != -1 && pagerAdapter.count > selectedTab) {
                        // For example, a saved tab of 1 with only the markets page gives count 1,
                        // which is not greater than 1. The restore then waits for an emission that
                        // adds a statistics page.
                        view.setCurrentItem(selectedTab)
                        // Clearing stops later emissions from jumping back to this tab.
                        selectedTab = -1
                    }
                }
            }
        }

        // Added after the adapter is set; onDestroyView removes it.
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    private fun updateCompetitionName(name: String?) {
        setTitle(name)
        competitionName = name
    }

    /**
     * A null statistics item sets sportName and the title to null. Analytics is sent on every
     * update.
     */
    private fun onStatisticsUpdated(item: MatchesStatistics?) {
        sportName = item?.nameSport
        updateCompetitionName(item?.nameCompetition)

        Analytics.trackSportScreenView(activity, leagueSource, sportName, competitionName)
    }

    private fun populateTabs(
        binding: FragmentCompetitionDetailBinding,
        state: MatchesViewModel.PagerState
    ) = with(binding) {
        // Sets the tab strip's visibility from the pager state.
        tabLayoutPrematch.visibility = if (state.isTabsVisible) View.VISIBLE else View.GONE

        val marketsTitle = translations.translate("prematch.tab.markets")
        val statisticsTitle = translations.translate("prematch.leagues.statistics")

        val pages = arrayListOf<TitledPagerAdapter.Page>()
        // The markets page is always first, at index 0.
        pages.add(TitledPagerAdapter.Page(marketsTitle, MatchesFragment.create()))
        if (state.isGenericStatisticsVisible) {
            pages.add(
                TitledPagerAdapter.Page(statisticsTitle, MatchesStatisticsFragment.createFragment())
            )
        }
        // If both statistics flags are true, two pages share the same title. checkNotNull throws
        // IllegalStateException if eventId is null while the UFC flag is set.
        if (state.isUfcStatisticsVisible) {
            pages.add(
                TitledPagerAdapter.Page(
                    statisticsTitle,
                    MatchesUfcStatisticsFragment.newInstance(checkNotNull(state.eventId))
                )
            )
        }
        // Replaces the adapter's whole page list on each emission.
        pagerAdapter.setPages(pages)
    }

    companion object {
        private const val ARG_IDS = "prematchIds"
        private const val ARG_COMPETITION_NAME = "competitionName"
        private const val ARG_SPORT_NAME = "sportName"
        private const val TAB_SELECTED = "tabSelected"

        /**
         * Packs the ids into PrematchIds, with a null categoryId passed on as empty. The
         * competition and sport names may be null.
         */
        fun newInstance(
            sportId: String,
            categoryId: String?,
            competitionId: String,
            competitionName: String?,
            sport: String?
        ) = CompetitionDetailFragment().apply {
            arguments = bundleOf(
                ARG_IDS to PrematchIds(
                    sportId,
                    categoryId ?: "",
                    competitionId
                ),
                ARG_COMPETITION_NAME to competitionName,
                ARG_SPORT_NAME to sport
            )
        }
    }

    /**
     * Forwards back to the current page only if its fragment is a NavigationFragment; otherwise
     * the call does nothing.
     */
    override fun popBackStack() {
        ((pagerAdapter.getItem(binding.viewPager.currentItem) as? NavigationFragment))?.popBackStack()
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // Only MatchesStatisticsFragment pages are tracked, not the UFC page. The name of
            // statsType fills the %1$s slot, or "unknown" when statsType is null.
            if (pagerAdapter.getPage(position).fragment is MatchesStatisticsFragment) {
                Analytics.trackScreen(
                    activity,
                    "stats%1\$scompetition",
                    statsType?.name ?: "unknown"
                )
            }
        }
    }
}
