/*
 * Shows analysis filters as tabs over a ViewPager; the pager adapter is given AnalysesTabFactory,
 * which makes one AnalysesFragment per FilterItem. The filter to open comes from saved state or
 * the newInstance argument in onCreate. It is refreshed from the current page in onPause and
 * onSaveInstanceState, and applied once when the view model's games list arrives, then cleared.
 * Page selections go to Analytics, and popBackStack passes the current filter id to child
 * page-title listeners.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import melnotro.adapters.FilterPagerAdapter
import app.datetime.FilterItem
import melnotro.navigation2.NavHostFragment as PageHost
import melnotro.pager.TabFragmentFactory
import melnotro.viewmodel.AnalysesViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterAnalysesFragment : ToolbarThemedFragment(R.layout.fragment_filters) {

    override val titleKey = "match.analyses"

    override val webMessageSource = WebMessageSource.HOMEPAGE

    override val ticketKind = TicketKind.MAIN

    private val viewModel: AnalysesViewModel by viewModel()

    private var tabLayout: TabLayout? = null

    private var viewPager: ViewPager? = null

    private var adapter: FilterPagerAdapter? = null

    /**
     * Filter waiting to be selected once filters load; null when none is pending or it was already
     * applied.
     */
    private var selectedFilterId: String? = null

    companion object {
        private const val PARAM_FILTER = "filterId"
        private const val SAVED_FILTER = "lastAnalysisFilterSaved"
        /**
         * A null filterId is stored as null, so onCreate reads null and no tab is preselected.
         */
        fun newInstance(filterId: String? = null) = FilterAnalysesFragment().apply {
            arguments = bundleOf(
                PARAM_FILTER to filterId
            )
        }
    }

    /**
     * Notifies every child fragment that implements PageTitleListener of the current page's filter
     * id. Before the view exists or after onDestroyView, adapter and pager are null and nothing is
     * sent.
     */
    override fun popBackStack() {
        adapter?.let { adapter ->
            viewPager?.let {
                var filterId = adapter.getFilter(it.currentItem)?.id
                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is PageHost.PageTitleListener) {
                        fragment.onPageTitleChanged(filterId)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the argument, so a recreated fragment reopens the tab the user
        // left rather than the initial one.
        selectedFilterId = savedInstanceState?.getString(SAVED_FILTER) ?: arguments?.getString(PARAM_FILTER)
    }

    override fun onDestroyView() {
        adapter = null
        tabLayout = null
        viewPager = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Kept in the field so a view rebuilt without a saved-state bundle, as when returning from
        // the back stack, reselects this tab.
        adapter?.let { adapter ->
            viewPager?.let { viewPager ->
                selectedFilterId = adapter.getFilter(viewPager.currentItem)?.id
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.FILTER_ANALYSES)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val adapter = adapter
        val viewPager = viewPager
        // Without a pager the last known filter is kept
        val filterId = if (adapter != null && viewPager != null) {
            adapter.getFilter(viewPager.currentItem)?.id
        } else {
            selectedFilterId
        }
        // With no id the key is omitted, so onCreate falls back to the argument.
        filterId?.let { outState.putString(SAVED_FILTER, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.filters_tablayout)
        viewPager = view.findViewById(R.id.viewPager_content)
        val tabFactory = AnalysesTabFactory()
        val pagerAdapter = FilterPagerAdapter(childFragmentManager, tabFactory)
        adapter = pagerAdapter
        viewPager?.adapter = pagerAdapter
        viewPager?.let {
            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
                override fun onPageSelected(position: Int) {
                    Analytics.instance.trackFilterScreen(
                        activity,
                        adapter?.getFilter(position)?.id ?: "all"
                    )
                }
            }
            // Invoked by hand because adding the listener does not report the page already shown;
            // if getFilter(0) gives null, "all" is tracked.
            listener.onPageSelected(0)
            it.addOnPageChangeListener(listener)
        }

        viewModel.games.observe(viewLifecycleOwner, Observer { filters ->
            adapter?.let { adapter ->
                if (filters != null) {
                    adapter.setFilters(filters)
                    selectedFilterId?.let { selectedFilterId ->
                        val selectedItem =
                            0.coerceAtLeast(adapter.indexOfFilter(selectedFilterId))
                        viewPager?.setCurrentItem(selectedItem, false)
                    }
                    // Cleared so later emissions of the list do not jump the pager back to the
                    // restored tab.
                    selectedFilterId = null
                    for (i in 0..(tabLayout?.tabCount ?: 0)) {
                        // Each tab view gets the id resource named tab_filter, found by name at
                        // runtime.
                        tabLayout?.getTabAt(i)?.view?.id =
                            resources.getIdentifier("tab_filter", "id", context?.packageName)
                    }
                }
            }
        })

        // Called after the observer is attached so the loaded list reaches it.
        viewModel.refresh()
    }

    /**
     * Maps a FilterItem to its page by passing only the filter's id to AnalysesFragment.
     */
    class AnalysesTabFactory : TabFragmentFactory<FilterItem> {
        override fun createFragment(filter: FilterItem): AnalysesFragment =
            AnalysesFragment.newInstance(filter.id)
    }
}
