/*
 * Shows one sport's leagues as a row of filter tabs over a ViewPager. The first tab is a local
 * "all leagues" entry, and the other tabs come from the view model's league lists. onCreate reads
 * the sport and the wanted filter id, the view model observers fill the adapter and select that
 * filter's tab once, and onStop and onSaveInstanceState record the current tab's filter id so it
 * can be selected again later. FilterPageFactory builds each tab's page, and onDestroyView drops
 * all view and adapter references.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.FilterLeaguesViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import melnotro.adapters.FilterPagerAdapter
import app.datetime.FilterItem
import melnotro.navigation2.NavHostFragment
import app.util.FragmentFactory
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FilterLeaguesFragment : ToolbarThemedFragment(R.layout.fragment_filters) {

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: FilterPagerAdapter? = null
    private lateinit var sportId: String
    private var sportName: String? = null
    private var selectedFilterId: String? = null
    private var screenKey: String? = null
    /**
     * Synthetic first tab: FilterPageFactory compares against its id to build the unfiltered
     * leagues page, and onResume fills in its name from translations.
     */
    private val allLeaguesFilter = FilterItem("defaultLeaguesFilter", "", "", Int.MIN_VALUE)
    override val titleKey: String?
        get() = screenKey

    override val ticketKind: TicketKind = TicketKind.MAIN

    override val webMessageSource: WebMessageSource = WebMessageSource.PREMATCH

    /**
     * Reads the same "sportid" argument as onCreate; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val viewModel by viewModel<FilterLeaguesViewModel> {
        parametersOf(requireArguments().getString("sportid"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        // A missing sport id fails here, so the lateinit sportId used by FilterPageFactory is
        // always set before any page is built.
        sportId = args.getString("sportid") ?: throw IllegalArgumentException("Sport is required to be passed through bundle...")
        selectedFilterId = args.getString("filterId")
        sportName = args.getString("sportName")
        // Restored state wins over the argument; if the saved key is absent, getString gives null
        // and no tab gets preselected.
        if (savedInstanceState != null) {
            selectedFilterId = savedInstanceState.getString(LAST_LEAGUE_FILTER_SAVED)
        }
        //restore previously selected filter
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_main_search, menu)
        menu.findItem(R.id.action_search)?.setOnMenuItemClickListener { item: MenuItem -> onSearchClick(item) }
    }

    private fun onSearchClick(item: MenuItem): Boolean {
        navigate(SearchFragment("prematchLeagues"))
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = view.findViewById(R.id.filters_tablayout)
        viewPager = view.findViewById(R.id.viewPager_content)
        pagerAdapter = FilterPagerAdapter(childFragmentManager, FilterPageFactory())
        viewPager!!.adapter = pagerAdapter

        viewModel.title.observe(viewLifecycleOwner) { title ->
            setToolbarTitle(title)
        }

        viewModel.leaguesLiveData.observe(viewLifecycleOwner) { filters ->
            pagerAdapter?.setFilters(prependDefaultFilter(filters))
            // selectFilterTab consumes selectedFilterId, so later updates leave the user's current
            // tab alone.
            selectFilterTab(false)
        }

        viewModel.selectedLeaguesLiveData.observe(viewLifecycleOwner) { filters ->
            pagerAdapter?.run {
                if (filters != null) {
                    val prevCount = count
                    setFilters(prependDefaultFilter(filters))
                    // A count of 0 or 1 means only the default tab, or nothing, was shown before.
                    // For example, going from 1 tab to 6 tabs selects the remembered filter, but
                    // going from 6 tabs to 7 does not.
                    if (prevCount <= 1) {
                        selectFilterTab(true)
                    }

                    // Every tab view gets the same resource id, looked up by the name "tab_filter"
                    // at run time.
                    val total = tabLayout?.tabCount ?: 0
                    for (i in 0..total) {
                        tabLayout?.getTabAt(i)?.view?.setId(resources.getIdentifier("tab_filter", "id", context?.packageName))
                    }
                }
            }
        }
    }

    /**
     * Works on a copy, so the observed list is not changed; a null list yields just the default
     * filter.
     */
    private fun prependDefaultFilter(filters: List<FilterItem>?): List<FilterItem> {
        val list: MutableList<FilterItem> = ArrayList(filters ?: emptyList())
        list.add(0, allLeaguesFilter)
        return list
    }

    private fun selectFilterTab(smoothScroll: Boolean) {
        selectedFilterId?.let { filterId ->
            val index = max(0, pagerAdapter?.indexOfFilter(filterId) ?: 0)
            viewPager?.setCurrentItem(index, smoothScroll)
        }
        // Cleared even when nothing was selected, so the id is applied at most once until onStop
        // or restored state sets it again.
        selectedFilterId = null
    }

    /**
     * Instead of navigating, passes the current tab's filter id, or null, to each child fragment
     * that listens for page title changes.
     */
    override fun popBackStack() {
        var newFilterId: String? = null
        viewPager?.let { pager ->
            newFilterId = pagerAdapter?.getFilter(pager.currentItem)?.id
            for (fragment in childFragmentManager.fragments) {
                if (fragment is NavHostFragment.PageTitleListener) {
                    (fragment as NavHostFragment.PageTitleListener).onPageTitleChanged(newFilterId)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshed on every resume so the first tab's label follows the current translations.
        allLeaguesFilter.name = translations["prematch.leagues"]
        val tabLayout = tabLayout
        if (null != tabLayout) {
            if (tabLayout.tabCount > 0) {
                tabLayout.getTabAt(0)?.text = allLeaguesFilter.name
            }
        }

        setChatScreen(ScreenName.FILTER_LEAGUES)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var selectedFilter: String? = null
        // With the views alive, the current page's filter id is saved (skipped if it is null).
        // After onDestroyView, the id kept by onStop is saved instead.
        if (pagerAdapter != null && viewPager != null) {
            selectedFilter = pagerAdapter!!.getFilter(viewPager!!.currentItem)?.id
            if (selectedFilter != null) {
                outState.putString(LAST_LEAGUE_FILTER_SAVED, selectedFilter)
            }
        } else {
            outState.putString(LAST_LEAGUE_FILTER_SAVED, selectedFilterId)
        }
    }

    override fun onStop() {
        super.onStop()
        if (pagerAdapter != null && viewPager != null) {
            // Takes the first component of the current page's FilterItem, so the next league
            // update reselects that tab.
            pagerAdapter!!.getFilter(viewPager!!.currentItem)?.let { (id) -> selectedFilterId = id }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the references are nulled; the fragment can outlive its
        // views while on the back stack.
        viewPager?.apply {
            adapter = null
        }
        pagerAdapter = null
        tabLayout = null
        viewPager = null
        super.onDestroyView()
    }

    inner class FilterPageFactory : FragmentFactory<FilterItem> {
        override fun createFragment(item: FilterItem): Fragment {
            // Only the default filter gets the unfiltered leagues list; every other filter gets a
            // page of that filter's matches.
            return if (item.id == allLeaguesFilter.id) {
                LeaguesFragment.create(sportId, sportName, item.id)
            } else {
                LeaguesFilteredMatchesFragment.newInstance(sportId, item.id, sportName)
            }
        }
    }

    companion object {
        private const val LAST_LEAGUE_FILTER_SAVED = "lastLeagueFilterSaved"

        fun createInstance(sportId: String, sportName: String?, filterId: String?): FilterLeaguesFragment {
            val fragment = FilterLeaguesFragment()
            // These keys must match the ones read in onCreate and in the view model parameters.
            fragment.arguments = bundleOf("sportid" to sportId, "filterId" to filterId, "sportName" to sportName)
            return fragment
        }
    }
}
