/*
 * Hosts the compose prematch detail in a ComposeView and acts as the MatchDetailProvider that
 * child pages reach through parentFragment. The match id argument feeds three consumers: the
 * MatchDetailViewModel's parameters, the LeagueGroupContract resolved in onViewCreated, and the
 * offer view model through setMatchId. The composition is themed from persistentData and the
 * loaded brand, and it gets this fragment through LocalParentFragment. Arguments come only from
 * newInstance's bundle, where the page to open is stored as a PageType name and read back with
 * valueOf.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.brand.BrandLoader
import competition.ui.CompetitionContent
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.MatchDetailViewModel
import cz.pelvalin.fortuna.viewmodel.prematch.PrematchDetailViewModelImpl
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.compose.theme.AppTheme
import fortuna.core.compose.ui.LocalParentFragment
import androidx.compose.runtime.CompositionLocalProvider
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.prematch.presentation.detail.PrematchOfferViewModel
import fortuna.feature.prematch.ui.PrematchDetail
import melnotro.databinding.ComposeContainerBinding
import melnotro.group.LeagueGroupContract
import melnotro.matchdetail2.MatchDetailProvider
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import fortuna.feature.prematch.presentation.model.PageType

/**
 * The new prematch match detail: the compose PrematchDetail screen (pages of markets, analyses,
 * statistics) for the match in the arguments.
 */
class PrematchDetailFragment : NavigationFragment(R.layout.compose_container), MatchDetailProvider {

    override val webMessageSource: WebMessageSource = WebMessageSource.PREMATCH
    override val ticketKind: TicketKind = TicketKind.MAIN
    override val titleKey: String? = null
    override val toolbarTitleRes: Int = R.style.ToolbarTheme
    override val isTicketScreen: Boolean = false
    override val isTopLevel: Boolean = false

    private val binding by viewBinding(ComposeContainerBinding::bind)
    private val brandLoader: BrandLoader by inject()

    /**
     * The view model is created lazily on first use, so getMatchId reads the arguments at that
     * moment, and the icona argument is null when newInstance was called without it.
     */
    private val viewModel: MatchDetailViewModel by viewModel { parametersOf(getMatchId(), arguments?.getString(KEY_ICONA_APP)) }
    private val offerViewModel: PrematchOfferViewModel by viewModel { parametersOf(TicketKind.MAIN, false) }

    /**
     * A missing match id becomes an empty string rather than null, while a fragment with no
     * arguments at all makes requireArguments throw.
     */
    override fun getMatchId(): String = requireArguments().getString(KEY_MATCH_ID).orEmpty()

    override fun getMatchDetailViewModel(): MatchDetailViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The contract is resolved from Koin with the match id as its parameter, and the offer
        // view model is given the same id before the content is set.
        val contract: LeagueGroupContract = get { parametersOf(getMatchId()) }
        offerViewModel.setMatchId(getMatchId())
        val content: CompetitionContent = get()
        // Tying disposal to the view lifecycle ends the composition when the view is destroyed,
        // even if the fragment itself stays on the back stack.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        binding.composeView.setContent {
            // The content lambda has no receiver, so this is the fragment, and providing it under
            // LocalParentFragment lets the nested composables reach it.
            CompositionLocalProvider(LocalParentFragment provides this) { AppTheme(darkTheme = persistentData.isDarkThemeEnabled(), brand = brandLoader.loadBrand()) {
                // valueOf throws for a name that is not a PageType, and newInstance stores
                // selectTab.name, so its own arguments always round-trip; scrollToStakeSplit
                // clears the selected index only when the contract is a
                // PrematchDetailViewModelImpl.
                PrematchDetail(
                    viewModel = contract,
                    offerViewModel = offerViewModel,
                    detailFragmentProvider = content,
                    selectPage = arguments?.getString(KEY_SELECT_TAB)?.let { PageType.valueOf(it) },
                    showToast = { message -> FtnToast.create(requireContext(), message).show() },
                    scrollToStakeSplit = { (contract as? PrematchDetailViewModelImpl)?.clearSelectedIndex() },
                    onLiveNavigation = {},
                )
            } }
        }
    }

    companion object {
        const val KEY_MATCH_ID = "matchId"
        private const val KEY_ICONA_APP = "iconaApp"
        private const val KEY_MATCH_NAME = "matchName"

        private const val KEY_SELECT_TAB = "selectTab"

        fun newInstance(matchId: String, icona: String? = null, matchName: String? = null, selectTab: PageType? = null) =
            PrematchDetailFragment().apply {
                // Optional arguments that are null are stored as null entries, which getString
                // reads back as null.
                arguments = bundleOf(
                    KEY_MATCH_ID to matchId,
                    KEY_ICONA_APP to icona,
                    KEY_MATCH_NAME to matchName,
                    KEY_SELECT_TAB to selectTab?.name,
                )
            }
    }
}
