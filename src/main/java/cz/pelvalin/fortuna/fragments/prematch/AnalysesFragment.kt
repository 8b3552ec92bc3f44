/*
 * Shows match analyses in an Epoxy-backed list, narrowed to one time window picked by a filter
 * argument. onCreate reads the filter id from the arguments, and createAdapter keeps the
 * AnalysesController that later receives the items. Each emission of the view model's analyses
 * list is filtered, switches the page between its empty and data states, and is handed to that
 * controller. A separate event flow shows the empty placeholder whenever it emits a non-null
 * value. Clicking an item tracks it and opens its analysis page, while pull to refresh and retry
 * both ask the view model to reload.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyControllerAdapter
import cz.pelvalin.fortuna.adapters.AnalysesController
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import app.datetime.AnalysisItem
import melnotro.navigation2.NavHostFragment
import melnotro.util.scrollToTop
import melnotro.viewbinding.PlaceholderEmptyBinding
import melnotro.viewmodel.AnalysesViewModel
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Period
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnalysesFragment : RecyclerNavigationFragment<EpoxyControllerAdapter>(), NavHostFragment.PageTitleListener {
    companion object {
        /**
         * The id is stored under "filterId", the key onCreate reads back. An id matching no known
         * window shows every analysis.
         */
        fun newInstance(filterId: String) =
            AnalysesFragment().apply { arguments = bundleOf("filterId" to filterId) }
    }

    private val viewModel by viewModel<AnalysesViewModel>()

    private val trackingName = "match.analyses"
    override val titleKey: String
        get() = trackingName

    /**
     * This is null until createAdapter runs, and the observer writes through it with a safe call,
     * so items are only set once a controller exists.
     */
    private var controller: AnalysesController? = null
    /**
     * Assigned in onCreate from the arguments, falling back to an empty string when the key is
     * missing.
     */
    private lateinit var filterId: String

    /**
     * Tracking and navigation happen only when createAnalysesFragment returns a fragment for the
     * clicked id.
     */
    private val onAnalysisClick: (String) -> Unit = {
        Navigation.createAnalysesFragment(it)?.let { fragment ->
            Analytics.trackAnalysis("analysis_page", it)
            navigate(fragment)
        }
    }

    override val webMessageSource: WebMessageSource = WebMessageSource.HOMEPAGE

    override val ticketKind: TicketKind? = TicketKind.MAIN

    override fun onPageTitleChanged(title: String) {
        // Scrolls back to the top only when a recycler view exists and the new title equals this
        // page's filter id.
        recyclerView?.let { recycler ->
            if (filterId == title) {
                recycler.scrollToTop()
            }
        }
    }

    override fun createEmptyView(inflater: LayoutInflater, parent: ViewGroup): View {
        return PlaceholderEmptyBinding.inflate(inflater, parent, false).apply {
            title.text = translations.translate("placeholder.nodata.title")
            message.text = translations.translate("match.analyses.empty")
        }.root
    }

    override fun createAdapter(savedInstanceState: Bundle?): EpoxyControllerAdapter {
        return AnalysesController(onAnalysisClick).also {
            controller = it
        }.adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterId = requireArguments().getString("filterId", "")
    }

    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.ANALYSES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The integer resource is treated as dp and scaled by the screen density: a value of 8 at
        // density 2.0 gives 16 px of top padding.
        view.setPadding(0, (resources.getInteger(R.integer.analysisTopMargin) * resources.displayMetrics.density).toInt(), 0, 0)
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED. Any
            // non-null event forces the empty placeholder, whatever the list holds.
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                if (state != null) {
                    setViewState(ViewDataState.EMPTY)
                }
            }
        }
        viewModel.analyses.observe(viewLifecycleOwner) {
            // Restricts the shown analyses to the time range selected by filterId
            val byDateFilter: ((AnalysisItem) -> Boolean)? = when (filterId) {
                "today" -> { item -> item.eventDate.toLocalDate() == DateTime().toLocalDate() }
                "tomorrow" -> { item -> item.eventDate.toLocalDate() == DateTime().plus(Period.days(1)).toLocalDate() }
                "tomorrow2" -> { item -> item.eventDate.toLocalDate() == DateTime().plus(Period.days(2)).toLocalDate() }
                "tomorrow3" -> { item -> item.eventDate.toLocalDate() == DateTime().plus(Period.days(3)).toLocalDate() }
                "tomorrow4" -> { item -> item.eventDate.toLocalDate() == DateTime().plus(Period.days(4)).toLocalDate() }
                "tomorrow5" -> { item -> item.eventDate.toLocalDate() == DateTime().plus(Period.days(5)).toLocalDate() }
                "tomorrow6" -> { item -> item.eventDate.toLocalDate() == DateTime().plus(Period.days(6)).toLocalDate() }
                "1h" -> { item -> item.eventDate < DateTime().plus(Period.hours(1)) }
                "3h" -> { item -> item.eventDate < DateTime().plus(Period.hours(3)) }
                else -> null
            }

            // "today" and "tomorrowN" compare calendar dates, reading the current time anew for
            // each item. "1h" and "3h" keep every item before now plus the period, including
            // events that have already started. With no filter the whole list is kept.
            val shown = ((byDateFilter?.let { filter -> it.filter(filter) } ?: it).toList())
            setViewState(
                if (shown.isEmpty()) {
                    ViewDataState.EMPTY
                } else {
                    ViewDataState.DATA
                }
            )
            controller?.items = shown
            restoreScrollState()
        }
    }

    fun retry() {
        viewModel.refresh()
    }

    /** A pull to refresh reloads the analyses as retry does. */
    override fun onRefresh() = retry()
}
