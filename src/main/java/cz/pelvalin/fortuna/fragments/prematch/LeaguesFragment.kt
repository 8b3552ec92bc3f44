/*
 * Shows the prematch competitions of one sport with a favourite flag on each one, taken from the
 * user's favourite competitions. Loads start from onStart through refresh, from the clock timer's
 * ticks, and from every successful favourites update. Each load cancels the previous request,
 * marks competitions whose ids appear in leagues as favourite, and hands them to
 * competitionsController. It then saves the returned filters, sets the view state and restores the
 * scroll position. onStop stops the timer, saves the layout state and cancels the pending load.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyControllerAdapter
import cz.pelvalin.fortuna.adapters.CompetitionsController
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.repository.FavouritesRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.services.rest.callback.CompetitionsCallback
import cz.pelvalin.fortuna.services.rest.service.PrematchService
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.fonts.GoogleMaterial
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.FilterLeaguesViewModel
import cz.pelvalin.fortuna.viewmodel.factory.FavouriteCompetitionsViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.utils.ClockTimer
import app.datetime.FavouriteItem
import app.datetime.Leagues
import okhttp3.ResponseBody
import melnotro.navigation2.NavHostFragment as PageHost
import melnotro.call.CancellableCall
import melnotro.util.scrollToTop
import melnotro.sportstyle.Refreshable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import retrofit2.Call

class LeaguesFragment : RecyclerNavigationFragment<EpoxyControllerAdapter>(), PageHost.PageTitleListener, Refreshable {

    /**
     * The load in flight. It is cancelled before each new load and in onStop, so only the newest
     * callback updates the list.
     */
    private var request: CancellableCall<*, *>? = null
    /**
     * Created in onCreate and released in onDestroy, so any use before onCreate throws.
     */
    private lateinit var clockTimer: ClockTimer

    // Layout manager state saved in onStop and restored after the next load
    private var savedLayoutState: Parcelable? = null

    /**
     * Set in createAdapter. Until then, the safe call in onData drops any loaded items.
     */
    private var competitionsController: CompetitionsController? = null
    private var title: String? = null
    /**
     * Latest favourites from favouriteViewModel. While it is null, every competition is marked as
     * not favourite.
     */
    private var leagues: List<FavouriteItem>? = null
    /**
     * Id of the competition whose favourite switch changed last. The reload that follows the
     * favourites update passes it to the callback, while refresh passes null.
     */
    private var selectedCompetitionId: String? = null

    private val favouriteViewModel by viewModel<FavouriteCompetitionsViewModel>()
    private val prematchService by inject<PrematchService>()

    /**
     * Keyed by the sport id argument. requireArguments throws if the fragment has no arguments.
     */
    private val filterViewModel by viewModel<FilterLeaguesViewModel> {
        parametersOf(requireArguments().getString(ARG_SPORT_ID))
    }

    private lateinit var sportId: String
    private var sportName: String? = null
    private var filterId: String? = null

    override fun onPageTitleChanged(pageTitle: String?) {
        val view = recyclerView
        // Scrolls only when the shown page title equals the filter given to create, for example
        // title "x" with filterId "x".
        if (view != null && filterId == pageTitle) {
            view.scrollToTop()
        }
    }

    override val webMessageSource: WebMessageSource? get() {
        return WebMessageSource.PREMATCH
    }

    override val titleKey: String? get() {
        return title
    }

    override val ticketKind: TicketKind get() {
        return TicketKind.MAIN
    }

    override fun createEmptyView(inflater: LayoutInflater, parent: ViewGroup): View? {
        val view = inflater.inflate(R.layout.placeholder_markets, parent, false)
        view.findViewById<TextView>(R.id.placeholder_markets_font_icon).apply {
            typeface = GoogleMaterial.getTypeface(this@LeaguesFragment.context)
            text = GoogleMaterial.Icon.gmd_info.string
        }
        view.findViewById<TextView>(R.id.placeholder_markets_text).text = translations.getTranslation("prematch.list.empty")
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing sport id fails in onCreate, before any load can start.
        requireArguments().let { args ->
            sportId = args.getString(ARG_SPORT_ID) ?: throw IllegalArgumentException("Missing sport id argument")
            filterId = args.getString(ARG_FILTER_ID)
            clockTimer = createClockTimer()
            sportName = args.getString(ARG_SPORT_NAME)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clockTimer.release()
    }

    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.LEAGUES)
    }

    override fun onStart() {
        super.onStart()
        // Every start reloads the list, because onStop cancels any unfinished request.
        refresh()
    }

    override fun onStop() {
        super.onStop()
        clockTimer.stop()
        // Kept so that after the reload in the next onStart the list returns to the same position.
        savedLayoutState = recyclerView?.layoutManager?.onSaveInstanceState()
        if (request?.isActive() == true) {
            request?.cancelCall()
        }
        request = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackScreenViewWithSport(activity, SCREEN_NAME, sportName)

        // Loading2 shows the loading state. Success stores the favourites and reloads competitions
        // so their flags match. Other states are ignored.
        favouriteViewModel.favouriteCompetitions.observe(
            viewLifecycleOwner,
            Observer<FavouritesRepository.State<List<FavouriteItem>>> { state ->
                if (state is FavouritesRepository.State.Loading2) {
                    setViewState(ViewDataState.LOADING)
                } else if (state is FavouritesRepository.State.Success) {
                    leagues = state.data
                    loadLeagues(selectedCompetitionId)
                }
            },
        )

        favouriteViewModel.loginRequired.observe(
            viewLifecycleOwner,
            Observer<Unit> {
                // Login is started only while the fragment is attached to an activity.
                activity?.let { Navigation.startUserLogin(it, null, null) }
            },
        )
    }

    override fun createAdapter(savedInstanceState: Bundle?): EpoxyControllerAdapter {
        // The first lambda opens competition detail only when both sportId and leagueId are
        // non-null. The second handles the favourite switch.
        competitionsController = CompetitionsController(
            { league ->
                val sportId = league.sportId
                val leagueId = league.leagueId
                if (sportId != null && leagueId != null) {
                    navigate(
                        CompetitionDetailFragment.newInstance(
                            sportId,
                            leagueId,
                            league.id,
                            league.name,
                            sportName,
                        ),
                    )
                }
            },
            { league, checked ->
                selectedCompetitionId = league.id
                favouriteViewModel.updateCompetition(league.id, checked)
                Analytics.trackPrematchSportFavourite(
                    categoryId = league.sportId,
                    categoryName = sportName,
                    competitionId = league.id,
                    competitionName = league.name,
                    value = checked,
                )
            },
        )
        // Non-null here because it was assigned just above.
        return competitionsController!!.adapter
    }

    fun loadLeagues(selectedId: String?) {
        // Without an activity nothing happens, and the current request is left running.
        val context = activity ?: return

        // Cancelling first stops an older response from overwriting newer data.
        if (request?.isActive() == true) {
            request?.cancelCall()
        }
        setViewState(ViewDataState.LOADING)

        request = prematchService.loadLeagues(
            sportId,
            object : CompetitionsCallback(context, sportId, selectedId) {
                override fun onData(successData: CompetitionsCallback.Result?) {
                    if (successData == null) {
                        setViewState(ViewDataState.EMPTY)
                        return
                    }
                    // Flags are set in place on the returned list before it is assigned. For
                    // example, favourite ids {a} with competitions a and b give a=true and
                    // b=false.
                    competitionsController?.items =
                        successData.competitions.also { competitions ->
                            competitions.forEach { competition ->
                                competition.favourite = leagues?.any { favourite ->
                                    favourite.id == competition.id
                                } ?: false
                            }
                        }
                    // The next tick is scheduled only on this success path. The error paths below
                    // do not schedule one.
                    clockTimer.scheduleNextTick()
                    filterViewModel.saveFilter(successData.filters)
                    setViewState(
                        if (successData.competitions.isEmpty()) {
                            ViewDataState.EMPTY
                        } else {
                            ViewDataState.DATA
                        },
                    )
                    // Scroll state held by the base class wins. Otherwise the layout state saved
                    // in onStop is applied once and then cleared, so later reloads keep the
                    // current position.
                    if (hasScrollState()) {
                        restoreScrollState()
                    } else if (savedLayoutState != null) {
                        recyclerView?.layoutManager?.onRestoreInstanceState(savedLayoutState)
                        savedLayoutState = null
                    }
                }

                override fun onError(code: Int, errorBody: ResponseBody?, message: String) {
                    showLoadError()
                }

                override fun onException(call: Call<Map<String, Leagues>>?, t: Throwable) {
                    showLoadError()
                }
            },
        )
    }

    /**
     * The empty state and the toast are shown only while a context exists. Both onError and
     * onException end here.
     */
    private fun showLoadError() {
        context?.let { context ->
            setViewState(ViewDataState.EMPTY)
            FtnToast.make(
                context,
                translations.lookup("pramatch.data.failed"),
            ).show(null)
        }
    }

    override fun refresh() {
        loadLeagues(null)
    }

    override fun onRefresh() = refresh()

    /**
     * Each tick reloads with no selected competition id.
     */
    private fun createClockTimer(): ClockTimer = object : ClockTimer(120000) {
        override fun onTick(ticks: Int) {
            refresh()
        }
    }

    companion object {
        private const val ARG_SPORT_ID = "sportid"
        private const val ARG_SPORT_NAME = "sportName"
        private const val ARG_FILTER_ID = "filterId"

        /**
         * filter becomes the filter id that onPageTitleChanged compares with the page title.
         */
        fun create(
            sportId: String,
            sportName: String?,
            filter: String,
        ): LeaguesFragment = LeaguesFragment().apply {
            arguments = bundleOf(
                ARG_SPORT_ID to sportId,
                ARG_SPORT_NAME to sportName,
                ARG_FILTER_ID to filter,
            )
        }

        private const val SCREEN_NAME = "prematchLeagues"
    }
}
