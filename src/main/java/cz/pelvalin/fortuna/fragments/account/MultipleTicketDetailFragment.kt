/*
 * Hosts a swipeable pager of ticket detail pages, opened at the index the user tapped in a history
 * list. The arguments supply the index, the filter and the list key. TicketListViewModel's paged
 * list feeds the pager adapter, and each emission returns the pager to the remembered index, which
 * swipes keep current. The toolbar title shows the ticket id of the page in view, and back-stack
 * requests are forwarded to the child pages.
 */
package cz.pelvalin.fortuna.fragments.account

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.TicketListViewModel
import betting.history.filter.BettingHistoryFilter
import app.callbacks.ActionCallback
import melnotro.navigation.ToolbarHost
import melnotro.betting.ui.TicketDetailPagerAdapter
import app.cms.chat.ConfigurationHolder
import melnotro.viewbinding.FragmentMultipleTicketDetailBinding
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class MultipleTicketDetailFragment : ToolbarThemedFragment(R.layout.fragment_multiple_ticket_detail), ActionCallback, ToolbarHost {

    private val binding by viewBinding(FragmentMultipleTicketDetailBinding::bind)
    private lateinit var pageAdapter: TicketDetailPagerAdapter
    /**
     * Page index to show; set from the arguments and updated on every selected page.
     */
    private var ticketPosition: Int = 0
    private var ticketDetailUrl: String? = null
    private var title: String? = null
    private var filter: BettingHistoryFilter? = null
    private lateinit var viewModel: TicketListViewModel
    private val screenName = "ticketDetail"

    override val ticketKind: TicketKind = TicketKind.MAIN
    override val titleKey: String? = null
    override val webMessageSource: Nothing? = null

    companion object {

        /**
         * index is the tapped position in the list; when filterKey is null, the view model is
         * asked for the ticketHistory list.
         */
        fun create(index: Int, filter: BettingHistoryFilter?, filterKey: String?): MultipleTicketDetailFragment {
            val args = Bundle().apply {
                putInt("ticketPosition", index)
                putParcelable("filter", filter)
                putString("filterKey", filterKey)
            }

            return MultipleTicketDetailFragment().apply {
                arguments = args
            }
        }
    }

    private fun updateTitleForPage(page: Int) {
        // A page not yet created, or one that is not a TicketDetailBaseFragment, yields an empty
        // title rather than failing.
        val detailFragment = pageAdapter.getFragment(page) as? TicketDetailBaseFragment
        val ticketId = detailFragment?.ticketIdOrEmpty ?: ""
        setToolbarTitle(ticketId, true)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val appConfig = ConfigurationHolder.getConfiguration()
        title = translations.translate("ticket.detail.title")
        ticketDetailUrl = appConfig?.getExternalUrl("prefixTicketDetail")
        // A filter passed in the arguments is kept; a default is built from the app configuration
        // only when none was given.
        if (filter == null) {
            filter = BettingHistoryFilter.createDefaultFilter(appConfig)
        }

        updateTitleForPage(binding.viewPager.currentItem)

        setChatScreen(ScreenName.TICKET_DETAIL_MULTIPLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackScreen(activity, screenName)

        ticketPosition = requireArguments().getInt("ticketPosition")
        filter = requireArguments().getParcelable("filter")
        // expand page size to contain the tapped item
        val initialCount = (ticketPosition / 30 + 1) * 30
        viewModel = getViewModel<TicketListViewModel> {
            parametersOf(
                    initialCount,
                    false,
                    false,
                    arguments?.getString("filterKey") ?: "ticketHistory")
        }

        binding.viewPager.addOnPageChangeListener(createPageChangeListener())

        val fragmentManager = childFragmentManager
        pageAdapter = TicketDetailPagerAdapter(fragmentManager)
        binding.viewPager.adapter = pageAdapter

        val pagedTicketsLiveData = viewModel.pagedTickets
        // Each emission replaces the adapter's list and jumps to ticketPosition without animation,
        // so a refreshed list keeps the page the user swiped to.
        pagedTicketsLiveData.observe(viewLifecycleOwner, Observer { list ->
            list?.let {
                pageAdapter.setPagedList(list)
                binding.viewPager.setCurrentItem(ticketPosition, false)
            }
        })
    }

    private fun createPageChangeListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The position is the first page in view, so the title follows while the user
                // drags between pages.
                updateTitleForPage(position)
            }

            override fun onPageSelected(position: Int) {
                // Stored so that later list emissions do not move the pager back.
                ticketPosition = position
                updateTitleForPage(position)

                Analytics.trackEvent("ticket_detail_swiped")
            }
        }
    }

    override fun popBackStack() {
        // Forwards to each detail page currently attached to the child fragment manager, not just
        // the visible one.
        childFragmentManager.fragments.forEach {
            if (it is TicketDetailBaseFragment) {
                it.popBackStack()
            }
        }
    }

    override fun onAction() {
        updateTitleForPage(binding.viewPager.currentItem)
    }

    /** The detail pages ask this screen, which owns the toolbar, to show the current page's title. */
    override fun updateToolbar() = onAction()
}
