/*
 * Shows a live match's analysis (title, HTML body, author, date and time) above a list of the
 * markets attached to it, where the user can add or remove odds on a LIVE ticket. onViewCreated
 * builds the PrematchMarketAdapter from the "eventId" argument, then observes the parent's
 * LiveDetailViewModel. When the live match has a prematchItem, it collects loadLiveEvent and
 * passes each Outcome to showAnalysis. The adapter calls back through PrematchMarketListener into
 * OddsViewModel, and every OddsViewModel state emission redraws the list. The adapter is lateinit
 * and set only in onViewCreated, so showAnalysis, refreshAdapter and the listener callbacks need
 * the view to have been created first.
 */
package cz.pelvalin.fortuna.fragments.live

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.LiveDetailViewModel
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.log.FortunaLogger
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import melnotro.adapters.PrematchMarketAdapter
import melnotro.adapters.PrematchMarketAdapter.PrematchMarketListener
import melnotro.localisation.LocalisationService
import melnotro.matchpreview.Analysis
import app.util.SupportOddsResolver
import melnotro.result.Outcome
import melnotro.viewbinding.FragmentMarketsAnalyticsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class LiveMarketsAnalyticsFragment : ViewBindingFragment<FragmentMarketsAnalyticsBinding>(), PrematchMarketListener {

    companion object {

        /**
         * Stores the id under "eventId", the key onViewCreated reads back, so a fragment built
         * without this factory has no match id.
         */
        fun newInstance(matchId: String): LiveMarketsAnalyticsFragment {
            val fragment = LiveMarketsAnalyticsFragment()
            val args = bundleOf("eventId" to matchId)
            fragment.arguments = args
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarketsAnalyticsBinding = FragmentMarketsAnalyticsBinding::inflate

    private val translationsRepository: TranslationsRepository by inject()

    private val oddsConfig: LocalisationService by inject()
    private val jalvedorManager: SupportOddsResolver by inject()

    private lateinit var adapter: PrematchMarketAdapter

    /**
     * Scoped to the parent fragment, so this fragment sees the same liveMatch as its host;
     * requireParentFragment throws if the fragment is not nested in another fragment.
     */
    private val liveDetailViewModel: LiveDetailViewModel by viewModels(
            ownerProducer = {
                requireParentFragment()
            }
    )

    /**
     * Koin gets this class's simple name and TicketKind.LIVE as parameters for the OddsViewModel.
     */
    private val jalvedorViewModel: OddsViewModel by viewModel(parameters = { parametersOf(javaClass.simpleName, TicketKind.LIVE) })

    /**
     * Supporting odds are refreshed first so the full redraw that follows binds rows against the
     * updated values.
     */
    fun refreshAdapter() {
        adapter.refreshSupportingOdds()
        adapter.notifyDataSetChanged()
    }

    fun showAnalysis(analysis: Analysis?, matchId: String?) {
        // A null analysis clears the title, body, author and time and hides the market list.
        if (analysis != null) {
            Analytics.trackAnalysisDisplayed(analysis.title)
            binding.analysisTitle.text = analysis.title

            // A null body or author leaves that field's current text unchanged.
            analysis.body?.let { text ->
                binding.analysisText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(text)
            }

            analysis.author?.let { author ->
                binding.analysisAuthor.text = author
                binding.analysisAuthorLabel.text = translationsRepository.getTranslation("match.analysis.author.short")
            }

            binding.analysisDate.text = analysis.formattedDate

            binding.analysisTime.text = analysis.formattedTime

            val markets = analysis.markets
            // A null or empty market list hides the list instead of showing an empty one.
            if (markets != null && markets.isNotEmpty()) {
                try {
                    binding.marketsList.visibility = View.VISIBLE
                    // Markets are bound to the current match before they are registered
                    val boundMarkets = markets.map { it.copy(matchId = matchId) }
                    // Supporting odds are disabled for the bound markets before the adapter
                    // receives them. An exception from either call is logged and hides the list,
                    // so it does not reach the collector.
                    jalvedorManager.disableSupportingOdds(boundMarkets, matchId, TicketKind.LIVE)
                    adapter.setItems(boundMarkets)
                } catch (e: Exception) {
                    FortunaLogger.e(e)
                    binding.marketsList.visibility = View.GONE
                }
            } else {
                binding.marketsList.visibility = View.GONE
            }

        } else {
            binding.analysisTitle.text = ""
            binding.analysisText.text = ""
            binding.analysisAuthor.text = ""
            binding.analysisTime.text = ""
            binding.marketsList.visibility = View.GONE
        }
    }

    override fun onStakeSplitClicked() {

    }

    override fun notifyDescriptionToggled(position: Int) {
        // Redraws only the row whose description was toggled, not the whole list.
        adapter.notifyItemChanged(position)
    }

    override fun canShowStakeSplit(): Boolean {
        // The feature flag is looked up from Koin by qualifier on every call, so it is never
        // cached here.
        return get<Boolean>(named("feature_cb_fasttrack"))
    }

    override fun isOddSelected(command: OddsCommand.IsSelected) = jalvedorViewModel.isSelected(command)

    override fun onAddBet(command: OddsCommand.Add) {
        jalvedorViewModel.addOdds(command)
    }

    override fun onRemoveBet(command: OddsCommand.Remove) {
        jalvedorViewModel.removeOdds(command)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when the fragment was created without newInstance. The adapter and the
        // bound markets then carry a null match id.
        val matchId = arguments?.getString("eventId")

        adapter = PrematchMarketAdapter(matchId, TicketKind.LIVE, jalvedorManager, this, oddsConfig, lifecycleScope)
        binding.marketsList.adapter = adapter

        // Any jalvedor state change redraws every market row so the odds selection marks match the
        // ticket.
        jalvedorViewModel.observeState().asLiveData().observe(viewLifecycleOwner) {
            refreshAdapter()
        }

        // A null match or missing prematchItem loads nothing and leaves the current view as it is.
        liveDetailViewModel.liveMatch.observe(viewLifecycleOwner) { match: LiveMatch? ->
            val eventId = match?.prematchItem

            if (eventId != null) {
                // Runs on the view lifecycle scope, so collection stops when the view is
                // destroyed. Each new liveMatch emission launches another collection alongside any
                // earlier one.
                viewLifecycleOwner.lifecycleScope.launch {
                    liveDetailViewModel.loadLiveEvent(eventId).collectLatest {
                        when (it) {
                            is Outcome.Empty -> {
                                binding.progressBar.visibility = View.VISIBLE
                                showAnalysis(null, matchId)
                            }
                            is Outcome.Content -> {
                                binding.progressBar.visibility = View.GONE
                                showAnalysis(it.data, matchId)
                            }
                            is Outcome.Failure -> {
                                binding.progressBar.visibility = View.GONE
                                showAnalysis(null, matchId)
                                // The toast is shown only while the fragment still has a context.
                                context?.let { context ->
                                    FtnToast.create(context, translationsRepository.getTranslation("pramatch.data.failed")).show()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
