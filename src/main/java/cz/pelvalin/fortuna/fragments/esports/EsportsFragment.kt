/*
 * Shows the esports screen: a pager with one tab per esport item that has a start time, and a tab
 * strip with icons and countdown labels. Data arrives through the view model's observeEvents
 * callback in loadEsports, which either fills the pager adapter and tab strip or shows a no-data
 * placeholder. A ClockTimer drives refreshes: tick value 1 redraws the tab labels and notifies
 * registered TickListeners, and tick value 2 reloads the data. Loading starts in onResume and the
 * call is cancelled in onPause, while the timer runs from onStart to onStop and is released in
 * onDestroy.
 */
package cz.pelvalin.fortuna.fragments.esports

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.isLandscape
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import esport.to.CountDownTimer2
import esport.to.ESportItem
import esport.to.ESportsResponse
import melnotro.response.SportsResponseProcessor
import melnotro.call.CancellableCall
import melnotro.esports.EsportsTabsAdapter as ESportsPagerAdapter
import melnotro.viewbinding.FragmentEsportsBinding
import melnotro.viewbinding.RecyclerViewNoDataBinding
import melnotro.viewmodel.MatchEventsViewModel
import app.util.SportIcons
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.core.utils.ClockTimer
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call

class EsportsFragment : ToolbarThemedFragment(R.layout.fragment_esports) {
    companion object {
        /**
         * The tab value is stored under "tab". After each load, the first tab whose id contains it
         * is selected, and a null value skips that selection.
         */
        fun newInstance(tab: String?) = EsportsFragment().apply {
            arguments = bundleOf("tab" to tab)
        }
    }

    override val ticketKind = TicketKind.EGAMES
    override val titleKey: String = "esports.toolbar"
    override val webMessageSource = WebMessageSource.HOMEPAGE

    interface TickListener {
        fun onTick()
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Every child EsportsTabFragment stops playback first, and then the labels are redrawn so
         * the selected-tab colour moves to the new position.
         */
        override fun onPageSelected(position: Int) {
            refreshTabFragments()
            updateTabs(tabs)
        }

        fun refreshTabFragments() {
            val fragments = childFragmentManager.fragments
            fragments.filterIsInstance(EsportsTabFragment::class.java)
                .forEach { fragment ->
                    fragment.stopPlayback()
                }
        }

        /**
         * Playback also stops as soon as a drag begins, before any page is actually selected.
         */
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                refreshTabFragments()
            }
        }
    }

    private val binding by viewBinding(FragmentEsportsBinding::bind)

    private val tabsBinding get() = binding.viewPagerContent
    private var _noDataBinding: RecyclerViewNoDataBinding? = null
    /**
     * This throws once onDestroyView has cleared the field, so showNoData checks _noDataBinding
     * before it uses this.
     */
    private val noData get() = _noDataBinding!!
    private val analyticsEventName = "esportsEvents"

    private val listeners = arrayListOf<TickListener>()
    private var subscription: CancellableCall<*, *>? = null
    private var tabs: List<ESportItem>? = null
    /**
     * onResume sets this only after calling loadEsports, so if onData runs during that call,
     * updateTabs builds the tabs but skips their styling.
     */
    private var resumed = false

    private val viewModel: MatchEventsViewModel by viewModel()

    private val ticker = object : ClockTimer(1000) {
        override fun onTick(tick: Int) {
            // Values other than 1 and 2 do nothing.
            when (tick) {
                1 -> {
                    updateTabs(tabs)
                    listeners.forEach { it.onTick() }
                }
                // The timer is scheduled from each successful response, so tick 2 keeps the data
                // polling.
                2 -> loadEsports()
            }
        }
    }

    private var selectedPosition = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is cached so that showNoData and onChildOffsetChanged can tell whether the view
        // still exists.
        _noDataBinding = binding.bindingRecyclerViewNoData

        Analytics.trackFilterScreen(activity, analyticsEventName)

        tabsBinding.adapter = ESportsPagerAdapter(childFragmentManager)
        tabsBinding.addOnPageChangeListener(PageChangeListener())

        // Setup IVG alert text
        if (viewModel.getStreamAlertText() == null) {
            binding.textViewIvgAlert.visibility = View.GONE
        } else {
            binding.textViewIvgAlert.visibility = View.VISIBLE
            binding.textViewIvgAlert.text = viewModel.getStreamAlertText()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The tab strip is hidden in landscape and shown again in portrait.
        binding.tabLayoutFilter.visibility = if (!newConfig.isLandscape()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is a field that outlives the view, so it is released only here and just
        // stopped in onStop.
        ticker.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _noDataBinding = null
    }

    override fun popBackStack() {
        childFragmentManager.fragments.forEach {
            (it as? EsportsTabFragment)?.configureRecyclerView()
        }
    }

    override fun onPause() {
        super.onPause()

        // Cancelling here keeps callbacks from the pending call from reaching a paused screen.
        subscription?.cancelCall()
        resumed = false
    }

    override fun onResume() {
        super.onResume()

        loadEsports()
        resumed = true
        setChatScreen(ScreenName.ESPORTS)
    }

    override fun onStart() {
        super.onStart()

        ticker.start()
    }

    override fun onStop() {
        super.onStop()
        ticker.stop()
    }

    fun addListener(listener: TickListener) = listeners.add(listener)

    /**
     * The visible tab's app bar offset (0 expanded, negative while collapsing); the no-data
     * placeholder moves with it so it stays under the bar.
     */
    fun onChildOffsetChanged(verticalOffset: Int) {
        _noDataBinding?.root?.translationY = verticalOffset.toFloat()
    }

    fun removeListener(listener: TickListener) {
        listeners.remove(listener)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Brings the activity's toolbar back above the content after a tab change.
        activity?.findViewById<View>(R.id.toolbar)?.bringToFront()
    }

    private fun loadEsports() {
        subscription = viewModel.observeEvents(object : SportsResponseProcessor() {
            override fun onData(response: Pair<List<ESportItem>, Long>?) {
                // When the fragment is detached, the context is null and all of the view work
                // below is skipped.
                if (context != null) {
                    binding.progressBarEsportsLoading.visibility = View.GONE
                    noData.root.visibility = View.GONE
                    tabsBinding.visibility = View.VISIBLE

                    // Only items with a known start time get a tab
                    val filtered = response?.first
                        ?.filterTo(ArrayList()) { item -> !item.startTime.isNullOrEmpty() }

                    // filtered is null when the response or its list is null. It is empty when,
                    // for example, all three items have a blank startTime, and either case shows
                    // the placeholder.
                    if (filtered.isNullOrEmpty()) {
                        showNoData()
                    } else {
                        // If the list is empty, showNoData has already set tabs to null, so the
                        // updateTabs call below removes all tabs.
                        tabs = filtered
                        (tabsBinding.adapter as ESportsPagerAdapter).setTabs(filtered)
                    }

                    updateTabs(tabs)

                    // For example, tab "lol" with ids ["cs-1", "lol-2"] gives position 1. If
                    // nothing matches, indexOfFirst returns -1, getTabAt returns null, and no tab
                    // is selected.
                    arguments?.getString("tab")?.let { tab ->
                        val position = tabs?.indexOfFirst { (id) ->
                            id?.contains(tab) == true
                        } ?: 0

                        binding.tabLayoutFilter.getTabAt(position)?.select()
                    }

                    if (response != null) {
                        // The Long half of the response sets the delay before the timer fires
                        // again.
                        ticker.scheduleDelayed(response.second)
                    }
                }

                // This checks the unfiltered list, so an empty raw response shows no data even
                // when the context check above was skipped, as long as the view still exists.
                if (response?.first.isNullOrEmpty()) {
                    showNoData()
                }
            }

            override fun onError(code: Int, error: ResponseBody?, message: String) {
                showNoData()
            }

            override fun onException(call: Call<ESportsResponse>?, t: Throwable) {
                showNoData()
            }
        })
    }

    private fun updateTabs(sportItems: List<ESportItem>?) {
        if (sportItems != null) {
            // The strip is rebuilt from the pager adapter only when the tab count differs from the
            // item count. Equal counts keep the existing tabs.
            if (sportItems.size != binding.tabLayoutFilter.tabCount) {
                binding.tabLayoutFilter.setupWithViewPager(tabsBinding)
            }

            // While not resumed, the tabs exist but keep their default look.
            if (!resumed) {
                return
            }

            for (i in 0 until binding.tabLayoutFilter.tabCount) {
                val tab = binding.tabLayoutFilter.getTabAt(i)

                if (tab != null) {
                    // A new custom view is inflated on every pass, replacing the previous one, so
                    // the icon, tags, ids and countdown are set again each time.
                    tab.customView =
                        LayoutInflater.from(binding.tabLayoutFilter.context)
                            .inflate(R.layout.esport_tab, binding.tabLayoutFilter, false)
                            as ConstraintLayout
                }

                tab?.customView?.findViewById<ImageView>(R.id.esport_icon_sport)?.takeIf { it.drawable == null }
                    ?.setImageResource(SportIcons.getSportIcon(sportItems[i].icon))

                (binding.tabLayoutFilter.getChildAt(0) as? ViewGroup)?.getChildAt(i)?.tag = sportItems[i].id
                (binding.tabLayoutFilter.getChildAt(0) as? ViewGroup)?.getChildAt(i)?.id = sportItems[i].getId(i)

                tab?.customView?.tag = sportItems[i].id
                tab?.customView?.id = sportItems[i].getId(i)

                // 0 means the countdown text is built from zero, and a zero countdown also takes
                // the ending colour.
                val startCountDown = when {
                    i < sportItems.size -> sportItems[i].startCountDown
                    else -> 0L
                }

                val timeTextView = tab?.customView?.findViewById<TextView>(R.id.time)
                timeTextView?.text = CountDownTimer2.toCountDownString(startCountDown)

                timeTextView
                    ?.let {
                        it.setTextColor(
                            ContextCompat.getColor(
                                it.context,
                                when {
                                    // A countdown under 60000 ms wins over selection. For example,
                                    // a selected tab at 45000 uses the ending colour, while one at
                                    // 120000 uses the selected colour.
                                    startCountDown < 60000L -> R.color.esportEndingSport
                                    binding.tabLayoutFilter.selectedTabPosition == i -> R.color.esportSelectedSport
                                    else -> R.color.secondaryTextColor
                                }
                            )
                        )
                    }
            }
        } else {
            // A null list clears the strip entirely.
            binding.tabLayoutFilter.removeAllTabs()
        }
    }

    private fun showNoData() {
        // After onDestroyView there is no placeholder to show, so this returns without doing
        // anything.
        if (_noDataBinding == null) return
        binding.progressBarEsportsLoading.visibility = View.GONE
        noData.root.visibility = View.VISIBLE
        binding.bindingRecyclerViewNoData.title.text = translations["placeholder.nodata.title"]
        binding.bindingRecyclerViewNoData.description.text = translations["placeholder.nodata.description"]
        tabsBinding.visibility = View.GONE
        // Clearing tabs here means the next timer tick also passes null to updateTabs, which keeps
        // the strip empty until a load succeeds.
        tabs = null
        updateTabs(null)
    }
}
