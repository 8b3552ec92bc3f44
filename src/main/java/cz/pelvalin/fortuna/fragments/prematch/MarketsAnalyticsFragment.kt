/*
 * Shows a match-preview analysis (title, body, author, date and time) above a list of bettable
 * markets, and ties those markets to the main ticket. onViewCreated builds the
 * PrematchMarketAdapter with this fragment as its listener, then observes two sources: the odds
 * view model's state, which rebinds every row, and the parent's pending analysis state, which
 * drives the loading indicator and bindAnalytics. Analysis data arrives only when the parent is a
 * PrematchDetailFragment or MatchDetailFragment. Adapter callbacks for selecting, adding and
 * removing odds go to the odds view model. The adapter reference exists only between onViewCreated
 * and onDestroyView.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import app.observer.ResourceObserver
import app.util.SupportOddsResolver
import melnotro.adapters.PrematchMarketAdapter
import melnotro.localisation.LocalisationService
import melnotro.matchpreview.Analysis
import melnotro.viewbinding.FragmentMarketsAnalyticsBinding
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class MarketsAnalyticsFragment : ViewBindingFragment<FragmentMarketsAnalyticsBinding>(), PrematchMarketAdapter.PrematchMarketListener {
    companion object {
        fun newInstance(matchId: String) =
            MarketsAnalyticsFragment().apply {
                arguments = Bundle().apply {
                    // The "matchId" key must match the one onViewCreated reads back.
                    putString("matchId", matchId)
                }
            }
    }

    val translationsRepository by inject<TranslationsRepository>()
    val oddsRepository by inject<LocalisationService>()
    val ticketBuilder by inject<SupportOddsResolver>()

    /**
     * The class's simple name and TicketKind.MAIN are passed as parameters to the view model
     * definition.
     */
    val jalvedorViewModel by viewModel<OddsViewModel> { parametersOf(javaClass.simpleName, TicketKind.MAIN) }

    /**
     * Nullable because it exists only while the view does, so every use goes through a safe call.
     */
    var marketsAdapter: PrematchMarketAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarketsAnalyticsBinding
        get() = FragmentMarketsAnalyticsBinding::inflate

    fun refreshAdapter() {
        // Supporting odds are refreshed before the full rebind, so the rebound rows draw on the
        // updated state.
        marketsAdapter?.refreshSupportingOdds()
        marketsAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when the fragment was built without newInstance, and it is passed on
        // unchanged to the adapter and to bindAnalytics.
        val matchId = arguments?.getString("matchId")
        marketsAdapter = PrematchMarketAdapter(
            matchId,
            TicketKind.MAIN,
            ticketBuilder,
            this,
            oddsRepository,
            lifecycleScope,
        )

        binding.marketsRecycler.adapter = marketsAdapter
        // Every jalvedor state change rebinds all rows, so selected odds stay in step with the
        // ticket.
        jalvedorViewModel.observeState().asLiveData().observe(viewLifecycleOwner) {
            refreshAdapter()
        }

        // The local copy lets the when branches smart-cast the parent and read its
        // matchDetailViewModel.
        val parentFragment = parentFragment
        val detailViewModel = when (parentFragment) {
            is PrematchDetailFragment -> {
                parentFragment.matchDetailViewModel
            }

            is MatchDetailFragment -> {
                parentFragment.matchDetailViewModel
            }

            else -> {
                null
            }
        }
        // If there is no detail view model or pending state, no observer is attached and no
        // analysis is ever bound.
        detailViewModel?.pendingState?.observe(viewLifecycleOwner, object : ResourceObserver<Analysis>() {
            override fun onSuccess(data: Analysis) {
                binding.loadingIndicator.visibility = View.GONE
                bindAnalytics(data, matchId)
            }

            override fun onError(data: Analysis?, error: String?) {
                binding.loadingIndicator.visibility = View.GONE
                // An error clears the texts and hides the markets list, the same as loading does.
                bindAnalytics(null, null)
                context?.let { ctx ->
                    FtnToast.make(
                        ctx,
                        translationsRepository.getTranslation("pramatch.data.failed"),
                    ).show()
                }
            }

            override fun onLoading(data: Analysis?) {
                binding.loadingIndicator.visibility = View.VISIBLE
                bindAnalytics(null, null)
            }
        })
    }

    override fun onDestroyView() {
        // The adapter is released before super so no callback reaches it after the view is gone.
        marketsAdapter = null
        super.onDestroyView()
    }

    fun bindAnalytics(analysis: Analysis?, matchId: String?) {
        if (analysis != null) {
            Analytics.trackAnalysisDisplayed(analysis.title)
            binding.title.text = analysis.title
            analysis.body?.let {
                // On API 24 and later the non-deprecated overload with legacy mode is used.
                // toString drops the spans, so the body shows plain text without HTML tags.
                binding.body.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(it).toString()
                }
            }
            // The author label is set only when an author is present.
            analysis.author?.let {
                binding.author.text = it
                binding.authorLabel.text = translationsRepository.getTranslation("match.analysis.author.short")
            }
            binding.date.text = if (analysis.formattedDate.isEmpty()) {
                ""
            } else {
                analysis.formattedDate
            }
            binding.time.text = if (analysis.formattedTime.isEmpty()) {
                ""
            } else {
                analysis.formattedTime
            }

            val markets = analysis.markets
            // Both a null list and an empty list hide the recycler. A list made only of nulls
            // passes this check, so for example [null, null] shows the recycler with zero rows
            // after filterNotNull.
            if (!markets.isNullOrEmpty()) {
                binding.marketsRecycler.visibility = View.VISIBLE
                // Markets are tagged with the current match before they are handed to the ticket
                val updatedMarkets = markets.filterNotNull().map { market -> market.copy(eventId = matchId) }
                // The resolver gets the tagged list before the adapter does.
                ticketBuilder.disableSupportingOdds(updatedMarkets, matchId, TicketKind.MAIN)
                marketsAdapter?.setItems(updatedMarkets)
            } else {
                binding.marketsRecycler.visibility = View.GONE
            }
        } else {
            binding.title.text = ""
            binding.body.text = ""
            binding.author.text = ""
            binding.time.text = ""
            binding.marketsRecycler.visibility = View.GONE
        }
    }

    /**
     * The flag is resolved from Koin by its qualifier on every call, so it is never cached here.
     */
    override fun canShowStakeSplit(): Boolean = get(named("feature_cb_fasttrack"))

    /**
     * Selection state comes from the odds view model, which the observer above also watches.
     */
    override fun isOddSelected(command: OddsCommand.IsSelected): Boolean = jalvedorViewModel.isSelected(command)

    override fun onAddBet(command: OddsCommand.Add) {
        jalvedorViewModel.addOdds(command)
    }

    override fun onRemoveBet(command: OddsCommand.Remove) {
        jalvedorViewModel.removeOdds(command)
    }

    override fun onStakeSplitClicked() {
        (parentFragment as? MatchDetailFragment)?.showStakeSplitPage()
    }

    override fun notifyDescriptionToggled(position: Int) {
        // Only the toggled row is rebound, not the whole list.
        marketsAdapter?.notifyItemChanged(position)
    }
}
