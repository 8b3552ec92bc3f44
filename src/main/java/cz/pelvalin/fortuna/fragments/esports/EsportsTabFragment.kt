/*
 * Shows one esport's upcoming events, one per filter tab, with a results list on the fourth tab
 * and a live stream player above them. onStart starts two requests at once: the event list and the
 * results. Their callbacks fill liveEvents and response and set their request fields back to null,
 * and updateAdapter reads those fields to choose between the spinner and the "no data" text. The
 * parent fragment's tick moves the event queue along: it drops events that started over 20 s ago,
 * disables odds just before an event starts, and fetches more events when few remain. The stream
 * view model's player state switches keep-screen-on and the orientation listener together, and
 * full screen is opened with request code 453, whose result resets the rotation flag.
 */
package cz.pelvalin.fortuna.fragments.esports

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import cz.pelvalin.fortuna.activities.FullScreenActivity
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import cz.pelvalin.fortuna.viewmodel.StreamViewModel
import fortuna.core.odds.data.LiveEvent
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import melnotro.esports.ESportResultAdapter
import melnotro.esports.EsportEventAdapter
import melnotro.widgets.SlideOutItemAnimator
import app.brand.BrandLoader
import melnotro.response.LiveEventResponseProcessor
import app.cms.chat.ConfigurationHolder
import melnotro.decoration.BottomSpacingDecoration
import esport.to.CountDownTimer2
import esport.to.ESportItem
import esport.to.ESportResponseResult
import okhttp3.ResponseBody
import melnotro.call.CancellableCall
import melnotro.call.DataCallback
import melnotro.call.ResponseCallback
import melnotro.result.Outcome
import melnotro.ui.throttledClickListener
import app.util.EsportIcons
import app.util.ScreenUtils
import melnotro.utils.loadSportIcon
import melnotro.util.scrollToTop
import cz.pelvalin.fortuna.fragments.esports.EventTimeText.getFormattedEventTime
import melnotro.viewbinding.FragmentEsportsTabBinding
import melnotro.viewmodel.MatchEventsViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import retrofit2.Call

/**
 * Acts as its own listener for pull-to-refresh, app bar offsets and the event adapter's bet
 * callbacks. The adapter delegates odds selection back to jalvedorViewModel through this listener.
 */
class EsportsTabFragment : ViewBindingFragment<FragmentEsportsTabBinding>(),
    SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener,
    EsportEventAdapter.EventAdapterListener {
    private val streamViewModel by viewModel<StreamViewModel>()
    private val eventsViewModel by viewModel<MatchEventsViewModel>()
    /**
     * Created with this class's simple name and TicketKind.EGAMES as factory parameters, so its
     * odds belong to the e-games ticket.
     */
    private val jalvedorViewModel by viewModel<OddsViewModel> {
        parametersOf(this.javaClass.simpleName, TicketKind.EGAMES)
    }
    /**
     * Set in onCreate from saved state or arguments, so the fragment must be created with an
     * "esport" parcelable (see newInstance); onStart reads it right away.
     */
    private lateinit var sport: ESportItem
    /**
     * Each request field is non-null only while its call is in flight. Every callback sets it back
     * to null, and updateAdapter relies on that to choose between the spinner and "no data".
     */
    private var eventListRequest: CancellableCall<*, *>? = null
    /**
     * Also stops the tick from starting a second next-event fetch while one is running.
     */
    private var liveEventRequest: CancellableCall<*, *>? = null
    private var pagingRequest: CancellableCall<*, *>? = null
    /**
     * Results for the fourth tab. A full load replaces it, and a pull-to-refresh inserts the newly
     * fetched events at the front of its events list.
     */
    private var response: ESportResponseResult? = null
    /**
     * True after a landscape turn has opened full screen, or after full screen returns without
     * "closed_rotation". While it is true, further landscape readings do not open full screen
     * again, until a portrait reading sets it back to false.
     */
    private var rotationAllowed = false
    /**
     * Ordered queue of upcoming events. Indexes 0 to 2 are shown by the first three filter tabs,
     * and the tick removes the head.
     */
    private var liveEvents = mutableListOf<LiveEvent?>()

    /**
     * Built on first use with the context the fragment has at that moment.
     */
    private val orientationListener by lazy {
        FullScreenOrientationListener(this, context)
    }
    private val translations: TranslationsRepository by inject()
    private val brandProvider: BrandLoader by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEsportsTabBinding
        get() = FragmentEsportsTabBinding::inflate

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 453 is the request code used by both full-screen launches. Example: an OK result with
        // closed_rotation=true sets rotationAllowed to false, so the next landscape turn opens
        // full screen again. A missing or false extra sets it to true. A non-OK result leaves the
        // flag unchanged.
        if (requestCode == 453 && resultCode == Activity.RESULT_OK) {
            val closed = data?.getBooleanExtra("closed_rotation", false) ?: false
            rotationAllowed = !closed
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked before arguments, so the item written by onSaveInstanceState is
        // kept across recreation.
        if (savedInstanceState != null && savedInstanceState.getParcelable<ESportItem>("esport") != null) {
            sport =
                savedInstanceState.getParcelable<ESportItem>("esport")!!
        } else {
            val args = this.arguments
            if (args != null && args.getParcelable<ESportItem>("esport") != null) {
                sport =
                    args.getParcelable<ESportItem>("esport")!!
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("esport", this.sport)
    }

    override fun onStart() {
        super.onStart()
        updateHeaders()
        (parentFragment as? EsportsFragment)?.addListener(tickListener)
        // loadEventList appends with addAll, so without this clear a restart would show every
        // event twice.
        liveEvents.clear()
        // The spinner stays up until a callback calls updateAdapter, showNoData or refreshEvents.
        // With a null sport id no request starts and the spinner stays.
        showLoading()
        this.sport.id?.let { sportId ->
            eventListRequest = loadEventList(sportId)
            pagingRequest = loadEventsSince(sportId)
        }

        // Only the tab the user is looking at touches the shared stream state.
        if (userVisibleHint) {
            streamViewModel.reset()
        }
        // Every start forces the window out of full-screen mode.
        activity?.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
        activity?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

    }

    override fun onStop() {
        super.onStop()
        if (parentFragment != null) {
            (parentFragment as EsportsFragment).removeListener(tickListener)
        }
        // Cancelling does not set the fields back to null; onStart assigns new calls to the
        // event-list and paging fields.
        eventListRequest?.cancelCall()
        liveEventRequest?.cancelCall()
        pagingRequest?.cancelCall()
        if (userVisibleHint) {
            streamViewModel.disconnect()
            setKeepScreenOn(false)
        }
        orientationListener.disable()
        // Detaches the player so the view no longer renders it while stopped.
        binding.playerView.player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerViewContent.apply {
                layoutManager = LinearLayoutManager(this@EsportsTabFragment.context)
                itemAnimator = SlideOutItemAnimator()
                addItemDecoration(BottomSpacingDecoration())
            }
            playerContainer.apply {
                // Sizes the player container to the full screen height.
                layoutParams.height = ScreenUtils.screenHeight(this@EsportsTabFragment.context)
                requestLayout()
            }
            textViewNoData.text = translations.lookup("esports.results.nodata")
            // The throttled listener guards against repeated taps; the screen is kept on before
            // the stream is requested.
            imageViewPlay.setOnClickListener(throttledClickListener {
                sport.id?.let { sportId ->
                    setKeepScreenOn(true)
                    streamViewModel.loadESportStream(sportId)
                }
            })
            setupStreamPlayer()
            // Button-to-index mapping must stay in step with getFilterIndex: 0 to 2 are event
            // tabs, 3 is results.
            radioGroupFilter.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.radio_filter_first -> updateAdapter(0)
                    R.id.radio_filter_second -> updateAdapter(1)
                    R.id.radio_filter_third -> updateAdapter(2)
                    R.id.radio_filter_fourth -> updateAdapter(3)
                }
            }
            swipeRefreshLayout.setOnRefreshListener(this@EsportsTabFragment)
            appBarLayout.addOnOffsetChangedListener(this@EsportsTabFragment)
            sport.icon?.let {
                imageViewBackground.loadSportIcon(it, requireContext())
            }
            // Redraws event rows when the jalvedor state changes, so selected odds stay marked.
            jalvedorViewModel.observeState()
                .asLiveData().observe(viewLifecycleOwner) {
                    notifyAdapterChanged()
                }
        }
    }

    /**
     * Tab labels show the start times of liveEvents[0..2], with null text where an event is
     * missing. Example: with two events the third label is cleared. The fourth label is always the
     * results title.
     */
    private fun updateHeaders() {
        binding.apply {
            textFilterFirst.text =
                if (liveEvents.size > 0 && liveEvents[0] != null) getFormattedEventTime(
                    liveEvents[0]!!
                ) else null
            textFilterSecond.text =
                if (liveEvents.size > 1 && liveEvents[1] != null) getFormattedEventTime(
                    liveEvents[1]!!
                ) else null
            textFilterThird.text =
                if (liveEvents.size > 2 && liveEvents[2] != null) getFormattedEventTime(
                    liveEvents[2]!!
                ) else null
            textFilterFourth.text = translations.lookup("esports.results.title")
        }

    }

    private fun setupStreamPlayer() {
        // Controls are looked up by id from the root, and a missing button simply gets no
        // listener.
        binding.root.findViewById<ImageButton>(R.id.imageButton_fullscreen)?.setOnClickListener {
            onFullscreenClicked()
        }
        binding.root.findViewById<ImageButton>(R.id.exo_pause)?.setOnClickListener {
            onPauseClicked()
        }
        // Loading shows the background image and turns off keep-screen-on and rotation detection.
        // Content attaches the player, starts playback and turns both on, so rotation opens full
        // screen only while a stream plays. Empty only hides the background, and other outcomes
        // are ignored.
        streamViewModel.getPlayer().observe(viewLifecycleOwner) { res ->
            when (res) {
                is Outcome.Loading -> {
                    showBackground()
                    setKeepScreenOn(false)
                    orientationListener.disable()
                }
                is Outcome.Content -> {
                    val player = res.value
                    hideBackground()
                    binding.playerView.player = player
                    player?.setPlayWhenReady(true)
                    setKeepScreenOn(true)
                    orientationListener.enable()
                }
                is Outcome.Empty -> {
                    hideBackground()
                }
                else -> {}
            }
        }
    }

    override fun isOddSelected(command: OddsCommand.IsSelected): Boolean =
        jalvedorViewModel.isSelected(command)

    override fun onAddBet(command: OddsCommand.Add) {
        jalvedorViewModel.addOdds(command)
    }

    override fun onRemoveBet(command: OddsCommand.Remove) {
        jalvedorViewModel.removeOdds(command)
    }

    /**
     * Pull-to-refresh only reloads results. Event tabs stop the spinner at once.
     */
    override fun onRefresh() {
        if (getFilterIndex() == 3) {
            // Cancels any running results call so only one is in flight.
            pagingRequest?.cancelCall()
            // Example: lastEventStartTime 1_000_000 gives sinceTS 1_010_000. With no response or
            // no last start time sinceTS is null, and loadEventsSince then replaces response
            // instead of merging.
            val sinceTS = if (response != null && response!!.lastEventStartTime != null) {
                response!!.lastEventStartTime!! + 10_000
            } else {
                null
            }
            pagingRequest = loadEventsSince(sport.id!!, sinceTS)
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun canShowOdds(): Boolean {
        val staticBet = "feature_cb_fasttrack"
        // Resolves a Boolean registered in Koin under this name on every call.
        return get<Boolean>(named(staticBet))
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Only the visible tab drives the parent's header offset.
        if (userVisibleHint) {
            (parentFragment as? EsportsFragment)?.onChildOffsetChanged(verticalOffset)
        }
    }

    override fun onItemClicked(position: Int) {
        binding.recyclerViewContent.adapter?.notifyItemChanged(position)
    }

    /**
     * Registered in onStart and removed in onStop, so it runs only while the fragment is started.
     */
    private val tickListener = object : EsportsFragment.TickListener {
        override fun onTick() {
            if (liveEvents.isEmpty()) {
                return
            }
            val event = liveEvents[0]
            event?.run {
                // Countdown to the head event's start; it goes negative once the event has
                // started. Example: -25 000 removes the head, -5 000 or 5 000 disables its odds,
                // 15 000 does nothing.
                val countdown = getStartCountdown(this)
                // The first event started more than 20 s ago: drop it
                if (countdown < -20000L) {
                    liveEvents.removeAt(0)
                    // After the removal every event moves down one index. animate=true makes
                    // updateAdapter call updateEvent instead of setEvent.
                    updateAdapter(getFilterIndex(), true)
                    updateHeaders()
                } else if (countdown < 10000L) {
                    // The first event is about to start: no more betting on it
                    liveEvents[0]?.run { disableOddsOf(this) }
                    // Only the first tab shows the head event, so other tabs need no redraw.
                    if (getFilterIndex() == 0) {
                        binding.recyclerViewContent.adapter?.run {
                            notifyDataSetChanged()
                        }
                    }
                    // Fetches the next event once three or fewer remain and no live-event call is
                    // already running. It asks for events after the current last one, and the
                    // answer is appended to the end of the list.
                    if (liveEvents.size <= 3 && liveEventRequest == null) {
                        // Needs the sport id and the id of the last queued event; if the last
                        // entry is null, nothing is fetched.
                        sport.id?.run {
                            val id = this
                            liveEvents.lastOrNull()?.id?.run {
                                liveEventRequest = subscribeLiveEventOf(id, this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires one button to be checked: with none, the id is -1 and this throws.
     */
    private fun getFilterIndex(): Int = when (binding.radioGroupFilter.checkedRadioButtonId) {
        R.id.radio_filter_first -> 0
        R.id.radio_filter_second -> 1
        R.id.radio_filter_third -> 2
        R.id.radio_filter_fourth -> 3
        else -> throw IllegalStateException("Unknown radio button id")
    }

    private fun hideBackground() {
        binding.imageViewBackground.visibility = View.GONE
        binding.imageViewPlay.visibility = View.GONE
    }

    /**
     * showContent, showNoData and showLoading each make exactly one of list, "no data" text and
     * spinner visible.
     */
    private fun showContent() {
        binding.apply {
            textViewNoData.visibility = View.GONE
            progressBar.visibility = View.GONE
            recyclerViewContent.visibility = View.VISIBLE
        }

    }

    fun stopPlayback() {
        streamViewModel.disconnect()
        showBackground()
        orientationListener.disable()
        setKeepScreenOn(false)
    }

    /**
     * Only the event adapter is redrawn; a results adapter is left alone.
     */
    private fun notifyAdapterChanged() {
        binding.recyclerViewContent.adapter?.run {
            if (this is EsportEventAdapter) {
                notifyDataSetChanged()
            }
        }
    }

    fun configureRecyclerView() {
        binding.recyclerViewContent.scrollToTop()
        binding.appBarLayout.setExpanded(true, true)
    }

    /**
     * Reuses the current adapter when it already has the needed type. Otherwise it installs a new
     * one, so moving between tabs 0 to 2 and tab 3 swaps adapters.
     */
    private fun updateAdapter(index: Int, animate: Boolean = false) {
        if (index < 3) {
            var adapter = if (binding.recyclerViewContent.adapter is EsportEventAdapter) {
                binding.recyclerViewContent.adapter as EsportEventAdapter
            } else {
                null
            }
            if (adapter == null) {
                adapter = EsportEventAdapter(
                    binding.recyclerViewContent,
                    ConfigurationHolder.configuration?.liveLocale,
                    sport.name,
                    EsportIcons.iconMap[sport.icon],
                    translations,
                    brandProvider.loadBrand(), this@EsportsTabFragment
                ).also {
                    binding.recyclerViewContent.adapter = it
                }
            }
            // Tab n shows liveEvents[n]. Example: tab 2 with two queued events has none.
            val liveEvent = if (liveEvents.size > index) liveEvents[index] else null

            // With an event the list is shown. With none, "no data" is shown only if no request is
            // still running, otherwise the spinner.
            if (liveEvent != null) {
                if (animate) {
                    adapter.updateEvent(liveEvent)
                } else {
                    adapter.setEvent(liveEvent)
                }
                showContent()
            } else if (eventListRequest == null && liveEventRequest == null) {
                showNoData()
            } else {
                showLoading()
            }

        } else {
            var adapter = if (binding.recyclerViewContent.adapter is ESportResultAdapter) {
                binding.recyclerViewContent.adapter as ESportResultAdapter
            } else {
                null
            }
            if (adapter == null) {
                adapter = ESportResultAdapter(sport.icon ?: "", translations).also {
                    binding.recyclerViewContent.adapter = it
                }
            }
            // Results are shown if non-empty; an empty or missing list shows the spinner while a
            // results call runs, else "no data".
            if (response?.events != null) {
                adapter.setResults(response!!.events!!)
            }
            val showContent = response?.events != null && response!!.events!!.isNotEmpty()
            when {
                showContent -> {
                    showContent()
                }
                pagingRequest != null -> {
                    showLoading()
                }
                else -> {
                    showNoData()
                }
            }
        }
    }

    private fun showNoData() {
        binding.apply {
            textViewNoData.visibility = View.VISIBLE
            recyclerViewContent.visibility = View.GONE
            progressBar.visibility = View.GONE
        }

    }

    private fun showLoading() {
        binding.apply {
            progressBar.visibility = View.VISIBLE
            recyclerViewContent.visibility = View.GONE
            textViewNoData.visibility = View.GONE
        }
    }

    private fun showBackground() {
        binding.imageViewBackground.visibility = View.VISIBLE
        binding.imageViewPlay.visibility = View.VISIBLE
    }

    /**
     * Acts only when the results tab is selected and its adapter is installed. Otherwise the data
     * waits in response until updateAdapter(3) shows it.
     */
    private fun refreshEvents() {
        if (getFilterIndex() == 3) {
            (binding.recyclerViewContent.adapter as? ESportResultAdapter)?.run {
                response?.events?.let { events ->
                    setResults(events)
                }
                if (response?.events == null || response!!.events!!.isEmpty()) {
                    showNoData()
                } else {
                    showContent()
                }
            }
        }
    }

    /**
     * Disables the odds of the event object in place, skipping null markets and odds lists;
     * callers redraw the list afterwards.
     */
    private fun disableOddsOf(event: LiveEvent) {
        event.markets?.forEach { market ->
            market.odds?.forEach { odd ->
                odd.disable()
            }
        }
    }

    /**
     * Passes the single start timestamp to CountDownTimer2, inside an array.
     */
    private fun getStartCountdown(event: LiveEvent): Long =
        CountDownTimer2.getStartCountDown(arrayOf(event.eventTimestamp))

    private fun loadEventList(sportId: String): CancellableCall<*, *> {
        return eventsViewModel.observeLiveEvents(
            sportId, object : DataCallback<List<LiveEvent>>() {
                // Sorts every event's odds in place and returns the same list.
                override fun processResponse(response: List<LiveEvent>): List<LiveEvent> {
                    response.forEach {
                        it.sortOdds()
                    }
                    return response
                }

                override fun onData(data: List<LiveEvent>?) {
                    if (data != null) {
                        // Appends to the queue. The request field is cleared before updateAdapter,
                        // so an empty result shows "no data" instead of the spinner.
                        liveEvents.addAll(data)
                        eventListRequest = null
                        // UI work is skipped when the fragment is not resumed, but the data is
                        // still stored.
                        if (isResumed) {
                            updateAdapter(getFilterIndex())
                            updateHeaders()
                        }
                    } else {
                        eventListRequest = null
                        if (isResumed) {
                            showNoData()
                        }
                    }
                }

                // Errors and exceptions both clear the request and show "no data".
                override fun onError(code: Int, error: ResponseBody?, message: String) {
                    eventListRequest = null
                    if (isResumed) {
                        showNoData()
                    }
                }

                override fun onException(call: Call<List<LiveEvent>>?, t: Throwable) {
                    eventListRequest = null
                    if (isResumed) {
                        showNoData()
                    }
                }
            })
    }

    /**
     * tc null means a full load that replaces response. A non-null tc with an existing response
     * means a refresh whose events go to the front of the list.
     */
    private fun loadEventsSince(sportId: String, tc: Long? = null): CancellableCall<*, *>? {
        val callback: ResponseCallback<ESportResponseResult> = object :
            ResponseCallback<ESportResponseResult>() {
            override fun onData(data: ESportResponseResult?) {
                if (tc != null && response != null) {
                    // If either events list is null, nothing is merged, but the call still ends
                    // normally.
                    if (data?.events != null && response?.events != null) {
                        response?.events?.addAll(0, data.events)
                    }
                    pagingRequest = null
                    if (isResumed) {
                        refreshEvents()
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                } else {
                    // Also reached when tc is set but there is no earlier response.
                    response = data
                    pagingRequest = null
                    if (isResumed) {
                        refreshEvents()
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }

            // On error or exception the request is cleared, and refreshEvents shows whatever
            // response already holds.
            override fun onError(code: Int, error: ResponseBody?, message: String) {
                pagingRequest = null
                if (isResumed) {
                    refreshEvents()
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }

            override fun onException(call: Call<ESportResponseResult>?, t: Throwable) {
                pagingRequest = null
                if (isResumed) {
                    refreshEvents()
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
        return eventsViewModel.observeEventsSince(sportId, tc, callback)
    }

    /**
     * Asks for the event that follows eventId and appends it to the queue.
     */
    private fun subscribeLiveEventOf(
        sportId: String,
        eventId: String
    ): CancellableCall<*, *> = eventsViewModel.observeEventsAfter(
        sportId, eventId,
        object : LiveEventResponseProcessor() {
            // Set once the request has been repeated after an empty or failed answer
            var retried = false

            // Sends the same request again with this same processor and stores the new call, so
            // liveEventRequest stays non-null and the tick does not start another fetch.
            fun retry() {
                liveEventRequest = eventsViewModel.observeEventsAfter(sportId, eventId, this)
                retried = true
            }

            override fun onData(event: LiveEvent?) {
                event?.let {
                    liveEvents.add(it)
                    // Cleared after the event is added, so the next tick can request another event
                    // once the list shrinks to three, and before updateAdapter, which shows "no
                    // data" rather than the spinner only while no request runs.
                    liveEventRequest = null
                    if (isResumed) {
                        updateAdapter(getFilterIndex())
                        updateHeaders()
                    }
                } ?: run {
                    // A null event counts as a failure. The first failure retries once; the second
                    // clears the request, which lets a later tick try again.
                    if (!retried) retry() else liveEventRequest = null
                }
            }

            override fun onError(code: Int, error: ResponseBody?, message: String) {
                if (!retried) retry() else liveEventRequest = null
            }

            override fun onException(call: Call<List<LiveEvent>>?, t: Throwable) {
                if (!retried) retry() else liveEventRequest = null
            }
        })

    /**
     * Pause disconnects the stream instead of holding its position, and the background image is
     * not shown again.
     */
    private fun onPauseClicked() {
        streamViewModel.disconnect()
        setKeepScreenOn(false)
    }

    /**
     * Does nothing without a stream id. The stream is disconnected before full screen opens, and
     * 453 matches onActivityResult.
     */
    private fun onFullscreenClicked() {
        val streamId = streamViewModel.streamId_
        streamId?.run {
            streamViewModel.disconnect()
            startActivityForResult(
                FullScreenActivity.createIntent(
                    requireContext(),
                    this,
                    true
                ), 453
            )
        }
    }

    /**
     * The flag is set on the player view, so it only holds while that view is shown.
     */
    fun setKeepScreenOn(keepScreenOn: Boolean) {
        binding.playerView.keepScreenOn = keepScreenOn
    }

    companion object {
        /**
         * Stores the item under "esport", the key onCreate reads back.
         */
        fun newInstance(esport: ESportItem): EsportsTabFragment {
            val fragment = EsportsTabFragment()
            val args = Bundle()
            args.putParcelable("esport", esport)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads and writes the fragment's rotationAllowed and uses its stream view model to open full
     * screen.
     */
    private class FullScreenOrientationListener(
        private val fragment: EsportsTabFragment, context: Context?
    ) : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies
            // flat.
            if (orientation == -1) {
                return
            }
            // Turning the device to landscape opens the stream in full screen once
            if (FullScreenActivity.isNear(orientation, 90)
                || FullScreenActivity.isNear(orientation, 270)
            ) {
                // The flag is set before the stream id is checked, so a landscape turn without a
                // stream still uses up this turn.
                if (!fragment.rotationAllowed) {
                    fragment.rotationAllowed = true
                    fragment.streamViewModel.streamId_?.run {
                        // Stops orientation callbacks until a new Content state enables them
                        // again.
                        disable()
                        fragment.streamViewModel.disconnect()
                        fragment.startActivityForResult(
                            FullScreenActivity.createIntent(
                                fragment.requireContext(),
                                this
                            ), 453
                        )
                    }
                }
            }
            // Example: portrait sets the flag to false, a turn to about 90 opens full screen and
            // sets it to true, later landscape readings are ignored, and a return to about 0 sets
            // it to false again.
            if (FullScreenActivity.isNear(orientation, 0)
                || FullScreenActivity.isNear(orientation, 180)
            ) {
                fragment.rotationAllowed = false
            }
        }
    }
}
