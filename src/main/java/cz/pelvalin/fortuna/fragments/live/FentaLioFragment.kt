/*
 * Shows live sport groups as ViewPager pages with a tab strip, swipe-to-refresh and a
 * progress/error controller. The view model publishes model state, and each non-null emission is
 * handed to the pager adapter. Once after every pause, an emission also moves the pager back to
 * the remembered sport tab. The selected sport and the per-page scroll offsets are kept across
 * stop/start and saved-state restores through fields and the state Bundle. Listeners and the tab
 * mediator are set up in onStart and removed in onStop and onDestroyView, while loadData creates
 * the adapter once and reuses it.
 */
package cz.pelvalin.fortuna.fragments.live

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setOnPageSelectedListener
import cz.pelvalin.fortuna.viewmodel.FentaLioViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ui.viewbinding.viewBinding
import app.cms.chat.ConfigurationHolder
import app.live.LiveTabMediator
import app.live.ProgressBarController
import melnotro.livedetail.FentaLioPagerAdapter
import app.live.overview.OverviewGroup
import app.ticket3.TicketData
import melnotro.viewbinding.FragmentFentaLioBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FentaLioFragment : BaseOverviewFragment(R.layout.fragment_live_overview) {

    override fun createViewModel(): FentaLioViewModel = liveViewModel

    private val liveViewModel by viewModel<FentaLioViewModel>()
    private val binding by viewBinding(FragmentFentaLioBinding::bind)

    private lateinit var viewPager: ViewPager
    private var tabsController: LiveTabMediator? = null

    private var pagerAdapter: FentaLioPagerAdapter? = null
    /**
     * Set by any touch on the pager and cleared on page selection or pause, so only page changes
     * that follow a touch trigger refreshAll.
     */
    private var isUserTouching = false
    /**
     * True at first and again after each onPause, so the next non-null model state restores the
     * selected sport exactly once.
     */
    private var pendingTabsSync = true

    /**
     * Scroll states from the saved-state Bundle or from onStop, given to the adapter only when it
     * is constructed.
     */
    private var savedOffsets: Bundle? = null
    /**
     * Sport type to reselect, taken from saved state, arguments or the current page in onPause,
     * and cleared after one restore attempt.
     */
    private var lastSelectedSport: String? = null

    override val screenName: ScreenName = ScreenName.LIVE_OVERVIEW
    override val analyticsName: String = "liveEvents"
    override val titleKey: String = "live.overview.title"

    override fun clearFilters() {
        liveViewModel.clearSportFilters()
    }

    override fun onJalvedorChanged(ticket: TicketData) {
        pagerAdapter?.applyStyle(ticket)
    }

    override fun loadData() {
        // Later calls reattach the existing adapter, so savedOffsets, lastSelectedSport and the
        // arguments read here only affect the first load.
        if (pagerAdapter == null) {
            pagerAdapter = FentaLioPagerAdapter(
                ConfigurationHolder.configuration?.liveLocale,
                savedOffsets,
                lastSelectedSport,
                arguments?.getString("selectedCompetition"),
                translations,
                overviewListener
            )
        }
        viewPager.adapter = pagerAdapter
        // An empty adapter shows the error state, and the model observer hides it again once data
        // arrives.
        if (pagerAdapter?.count == 0) {
            errorHandler?.show()
        }
        pagerAdapter?.resumeAll()
    }

    override fun popBackStack() {
        pagerAdapter?.refreshHolder(viewPager.currentItem)
        pagerAdapter?.refreshAll()
    }

    private fun addViewPagerListeners() {
        // Swipe refresh stays disabled while the pager is being dragged
        viewPager.setOnTouchListener { _, event ->
            isUserTouching = true
            // Refresh is re-enabled only when the touch ends or is cancelled, and returning false
            // leaves the event to the pager.
            binding.swipeRefresh.isEnabled = event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
            false
        }

        viewPager.setOnPageSelectedListener {
            if (isUserTouching)
                pagerAdapter?.refreshAll()

            isUserTouching = false
        }
    }

    private fun removeViewPagerListeners() {
        viewPager.clearOnPageChangeListeners()
        viewPager.setOnTouchListener(null)
    }

    private fun indexOfType(type: String, list: List<OverviewGroup>?): Int {
        // Returns -1 when the list is null or no group has that type.
        return list.orEmpty().indexOfFirst { it.type == type }
    }

    private fun saveCurrentSport() {
        if (pagerAdapter != null)
            lastSelectedSport = pagerAdapter?.getTypeAt(viewPager.currentItem)
    }

    private fun restoreSelectedSport(list: List<OverviewGroup>) {
        // With no remembered sport, the pager on the first page and favourites empty, the group at
        // index 1 is chosen instead, provided the list has at least two entries.
        val restoreFavouriteTab = lastSelectedSport == null &&
            (viewPager.currentItem == 0 && liveViewModel.isFavouriteEmpty)

        if (restoreFavouriteTab && list.size > 1)
            lastSelectedSport = list[1].type

        lastSelectedSport?.let {
            val index = indexOfType(it, list)

            // Nothing happens when the type is missing or already shown, and otherwise the jump is
            // queued with post and made without animation.
            if (index != -1 && index != viewPager.currentItem) {
                viewPager.post {
                    viewPager.setCurrentItem(index, false)
                }
            }

            // Cleared even when no match was found, so a stale sport is never retried.
            lastSelectedSport = null
        }
    }

    private fun setupViewPager() {
        viewPager = binding.viewPagerContent
        val tabLayout = binding.filtersTablayout
        tabsController = LiveTabMediator(viewPager, tabLayout) {
            pagerAdapter?.refreshAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the arguments from newInstance.
        lastSelectedSport = if (savedInstanceState != null)
            savedInstanceState.getString("lastSelectedLiveSport")
        else
            arguments?.getString("lastSelectedLiveSport")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorHandler = ProgressBarController(binding.progressbar)

        binding.swipeRefresh.setOnRefreshListener {
            refreshOverview()
        }

        savedInstanceState?.let {
            savedOffsets = it.getBundle("verticalOffset")
        }

        liveViewModel.modelState.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefresh.isRefreshing = false
                binding.swipeRefresh.isEnabled = true

                // If state arrives before loadData created the adapter, it is dropped and
                // pendingTabsSync stays true for a later emission.
                val adapter = pagerAdapter ?: return@let

                adapter.setTabProvider(it)
                errorHandler?.hide()

                if (pendingTabsSync) {
                    restoreSelectedSport(it.createTabsSnapshot())
                    pendingTabsSync = false
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The key is written only when a sport is pending, which is usually the value captured in
        // onPause.
        lastSelectedSport?.also {
            outState.putString("lastSelectedLiveSport", it)
        }

        pagerAdapter?.also {
            outState.putBundle("verticalOffset", it.saveScrollStates())
        }
    }

    override fun onStart() {
        super.onStart()
        liveViewModel.startUpdates()
        setupViewPager()

        addViewPagerListeners()
    }

    override fun onStop() {
        super.onStop()
        liveViewModel.stopUpdates()

        removeViewPagerListeners()
        // Keeps the latest scroll positions in the field, which only reach an adapter built later
        // in loadData.
        savedOffsets = pagerAdapter?.saveScrollStates()

        pagerAdapter?.pauseAll()
    }

    override fun onDestroyView() {
        tabsController?.detach()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isUserTouching = false
        // Forces the next model state after resuming to re-select the sport captured just below.
        pendingTabsSync = true
        saveCurrentSport()
        errorHandler?.reset()
    }

    companion object {
        fun newInstance(
            lastSelectedLiveSport: String? = null,
            selectedCompetition: String? = null
        ): FentaLioFragment = FentaLioFragment().apply {
            // These keys are the ones read back in onCreate and loadData.
            arguments = Bundle().apply {
                putString("lastSelectedLiveSport", lastSelectedLiveSport)
                putString("selectedCompetition", selectedCompetition)
            }
        }
    }
}
