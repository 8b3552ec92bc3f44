/*
 * Shows prematch sports as a swipeable page per filter, each with a tab. The filters come from the
 * view model's LiveData, and FilterPagerFactory builds a child fragment for each page. The
 * selected filter id is read from saved state or arguments in onCreate, refreshed from the current
 * page in onPause and onSaveInstanceState, and consumed once by the filters observer to move the
 * pager. View references exist only between onViewCreated and onDestroyView, so every method
 * checks them for null.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.PrematchSportsViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import melnotro.adapters.FilterPagerAdapter
import app.datetime.FilterItem
import melnotro.navigation2.NavHostFragment as PageNavigation
import melnotro.pager.PagerFragmentFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterSportsFragment : ToolbarThemedFragment(R.layout.fragment_filters) {

    private val viewModel: PrematchSportsViewModel by viewModel()
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var adapter: FilterPagerAdapter? = null

    /**
     * Filter id waiting to be selected once filters arrive. It is set in onCreate or onPause and
     * cleared by the observer after use.
     */
    private var selectedFilterId: String? = null

    override val webMessageSource = WebMessageSource.PREMATCH
    override val ticketKind = TicketKind.MAIN
    override val titleKey = "prematch.sports"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments, so a restored fragment reopens on the page
        // last shown rather than the one it was launched with.
        selectedFilterId = savedInstanceState?.getString("lastSportFilterSaved") ?: arguments?.getString("filterId")
    }

    override fun onResume() {
        super.onResume()
        tabLayout?.getTabAt(0)?.setText(viewModel.prematchTitle)
        setChatScreen(ScreenName.FILTER_SPORTS)
    }

    override fun onPause() {
        super.onPause()
        val filterAdapter = adapter
        val pager = viewPager
        if (filterAdapter != null && pager != null) {
            // Captured here so that, after the view is recreated, the observer can return the
            // pager to this page.
            selectedFilterId = filterAdapter.getFilter(pager.currentItem)?.id
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val filterAdapter = adapter
        val pager = viewPager
        // Once the view is gone, this falls back to the id captured in onPause. If the id is null,
        // no key is written.
        val id = if (filterAdapter == null || pager == null) {
            selectedFilterId
        } else {
            filterAdapter.getFilter(pager.currentItem)?.id
        }
        id?.let {
            outState.putString("lastSportFilterSaved", it)
        }
    }

    override fun onDestroyView() {
        adapter = null
        tabLayout = null
        viewPager = null
        super.onDestroyView()
    }

    override fun popBackStack() {
        val filterAdapter = adapter
        val pager = viewPager
        if (filterAdapter != null && pager != null) {
            val selectedId = filterAdapter.getFilter(pager.currentItem)?.id
            // Passes the current page's filter id to every child fragment that implements
            // PageTitleListener. Nothing happens while the view is destroyed.
            childFragmentManager.fragments.forEach { f ->
                if (f is PageNavigation.PageTitleListener) {
                    f.onPageTitleChanged(selectedId)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_main_search, menu)

        val menuSearch = menu.findItem(R.id.action_search)
        if (menuSearch != null) {
            menuSearch.setOnMenuItemClickListener {
                // Returning true marks the click as handled.
                navigate(SearchFragment("prematchSports"))
                true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.filters_tablayout)
        viewPager = view.findViewById(R.id.viewPager_content)

        // The factory receives "defaultSportsFilter", which decides which fragment type each page
        // gets.
        adapter = FilterPagerAdapter(childFragmentManager, FilterPagerFactory("defaultSportsFilter")).apply {

            viewPager?.adapter = this

            viewModel.filters.observe(viewLifecycleOwner, Observer { items ->
                val adapter = adapter
                if (items != null && adapter != null) {
                    // Replacing the filters only when the list differs avoids rebuilding the pages
                    // for an equal emission.
                    if (adapter.getFilters() != items) {
                        adapter.setFilters(items)
                    }
                    selectedFilterId?.let { filterId ->
                        val from: Int = adapter.indexOfFilter(filterId).coerceAtLeast(0)
                        viewPager?.setCurrentItem(from, false)
                    }
                    // Cleared so that later emissions do not pull the pager back to this filter.
                    selectedFilterId = null
                    (0..(tabLayout?.tabCount ?: 0)).forEach {
                        // Gives each tab's custom view the resource id found by the name
                        // "tab_filter". Tabs without a custom view are skipped.
                        tabLayout?.getTabAt(it)?.customView?.id = resources.getIdentifier("tab_filter", "id", context?.packageName)
                    }
                }
            })
        }
    }

    companion object {

        /**
         * onCreate reads this "filterId" argument only when there is no saved state.
         */
        fun newInstance(filterId: String?) = FilterSportsFragment().apply {
            arguments = bundleOf("filterId" to filterId)
        }
    }

    internal class FilterPagerFactory(val defaultFilterId: String) : PagerFragmentFactory<FilterItem> {

        override fun createFragment(item: FilterItem): Fragment {
            // Only the filter whose id equals defaultFilterId gets a SportsFragment. Any other id
            // gets a SportFilteredMatchesFragment with a null second argument.
            return if (item.id == defaultFilterId) SportsFragment.newInstance(item.id)
            else SportFilteredMatchesFragment.newInstance(item.id, null)
        }
    }
}
