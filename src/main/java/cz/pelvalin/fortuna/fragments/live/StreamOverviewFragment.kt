/*
 * Shows the live streams page inside a pull-to-refresh layout, backed by an injected
 * StreamsOverviewViewModel that the base class receives through createViewModel. After the view is
 * created, each modelState emission ends any refresh in progress and then either gives the current
 * streamsPage to the existing FentaLioPageHolder or builds a new holder and adds its root. Ticket
 * changes, back-stack pops and data loads are passed to that holder.
 */
package cz.pelvalin.fortuna.fragments.live

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cz.pelvalin.fortuna.adapters.holders.live.FentaLioPageHolder
import cz.pelvalin.fortuna.databinding.FragmentStreamsOverviewBinding
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.StreamsOverviewViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ui.viewbinding.viewBinding
import app.cms.chat.ConfigurationHolder
import app.live.ProgressBarController
import app.ticket3.TicketData
import org.koin.androidx.viewmodel.ext.android.viewModel

class StreamOverviewFragment : BaseOverviewFragment(R.layout.fragment_streams_overview) {

    /**
     * Null until the first modelState emission; the field outlives the view, which is why its
     * root's parent is checked before the holder is reused.
     */
    private var pageHolder: FentaLioPageHolder? = null

    private val navigationKey = "navigation.fortunatv"

    private val binding by viewBinding(FragmentStreamsOverviewBinding::bind)
    override val viewModel: StreamsOverviewViewModel by viewModel()

    override fun onReselected() {}

    override val titleKey: String get() = navigationKey
    override fun createViewModel(): StreamsOverviewViewModel {
        return viewModel
    }

    override val screenName: ScreenName get() {
        return ScreenName.STREAMS_OVERVIEW
    }

    /**
     * While no holder exists, ticket updates are dropped.
     */
    override fun onJalvedorChanged(ticket: TicketData) {
        pageHolder?.onTicketUpdated(ticket)
    }

    /**
     * Localization becomes an empty string when there is no configuration or it has no liveLocale;
     * passing this as listener requires the fragment to implement the holder's listener type.
     */
    private fun createPageHolder(): FentaLioPageHolder {
        return FentaLioPageHolder(
            viewModel.streamsPage,
            binding.swipeRefreshLayout,
            localization = ConfigurationHolder.getConfiguration()?.liveLocale ?: "",
            null,
            translations = translations,
            listener = this
        )
    }

    override val analyticsName: String = "streamsOverview"

    override fun onPause() {
        super.onPause()

        // errorHandler stays null until onViewCreated assigns it, so the safe call covers an early
        // pause.
        errorHandler?.reset()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created again on each view creation so that it wraps the current binding's progress bar.
        errorHandler = ProgressBarController(binding.progressbar)
        binding.swipeRefreshLayout.setOnRefreshListener { refreshOverview() }

        viewModel.modelState.observe(viewLifecycleOwner, Observer {
            // Every emission clears the spinner and re-enables the gesture, not only emissions
            // that follow a swipe.
            binding.swipeRefreshLayout.isRefreshing = false
            binding.swipeRefreshLayout.isEnabled = true
            errorHandler?.hide()
            // The refresh layout keeps targeting the first child it measured, so the holder already
            // in this view takes the current streamsPage; a holder is built only for a new view.
            val holder = pageHolder
            if (holder != null && holder.getRoot().parent == binding.swipeRefreshLayout) {
                holder.setPage(viewModel.streamsPage)
            } else {
                pageHolder = createPageHolder()
                binding.swipeRefreshLayout.addView(pageHolder?.getRoot())
            }
        })
    }

    override fun loadData() {
        // The show branch runs whenever the safe call yields null, which includes the time before
        // any holder is built.
        pageHolder?.refresh() ?: errorHandler?.show()
    }

    override fun popBackStack() {
        pageHolder?.scheduleScrollReset()
    }

    companion object {

        fun newInstance(): StreamOverviewFragment {
            return StreamOverviewFragment()
        }
    }
}
