/*
 * Shows a competition detail screen, built in Compose, inside a fragment, using sport and
 * competition ids and an optional preselected filter passed as arguments. newInstance packs these
 * into the arguments bundle, and getters unpack them on each access. onCreate asks the matches
 * view model to refresh its data. onViewCreated wraps CompetitionDetailScreen in AppTheme, using
 * the stored dark-theme setting and the brand from a second view model.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import melnotro.competition.PrematchIds
import app.filter.FilterId
import cz.pelvalin.fortuna.databinding.ComposeContainerBinding
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.MatchesViewModel
import fortuna.core.compose.theme.AppTheme
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.prematch.ui.CompetitionDetailScreen
import melnotro.viewmodel.BrandInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CompetitionDetailContainerFragment : NavigationFragment(R.layout.compose_container) {

    private val binding: ComposeContainerBinding by viewBinding(ComposeContainerBinding::bind)

    /**
     * The view model is created on first access with the ids read from the arguments, so it needs
     * the arguments set by newInstance; onCreate is its first use.
     */
    private val matchesViewModel: MatchesViewModel by viewModel {
        parametersOf(prematchIds)
    }
    override val persistentData: PersistentData by inject()

    override var titleKey: String? = null

    private var hasBackNavigation = false

    private var isToolbarVisible = false

    override val webMessageSource: WebMessageSource
        get() = WebMessageSource.PREMATCH

    override val ticketKind: TicketKind
        get() = TicketKind.MAIN

    override val toolbarTitleRes: Int
        get() = R.style.ToolbarTheme

    override val isTopLevel: Boolean get() =
        isToolbarVisible

    override val isTicketScreen: Boolean get() =
        hasBackNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this is in onCreate, it runs once per fragment instance, not again each time the
        // view is rebuilt.
        matchesViewModel.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            AppTheme(
                darkTheme = persistentData.isDarkThemeEnabled,
                brand = prematchViewModel.brand,
            ) {
                CompetitionDetailScreen(
                    preSelectedFilterId = preselectedFilter,
                    initialIds = prematchIds,
                )
            }
        }
    }

    /**
     * The single-argument getParcelable is deprecated on newer Android API levels, hence the
     * suppression.
     */
    @Suppress("DEPRECATION")
    private val prematchIds: PrematchIds
        get() = arguments?.getParcelable<PrematchIds>(ARG_PREMATCH_IDS)!!

    @Suppress("DEPRECATION")
    private val preselectedFilter: FilterId?
        get() = requireArguments().getParcelable(ARG_PRESELECTED_FILTER)

    private val prematchViewModel: BrandInfoViewModel by viewModel()

    companion object {
        private const val ARG_PRESELECTED_FILTER = "ARG_PRESELECTED_FILTER"
        private const val ARG_PREMATCH_IDS = "ARG_PREMATCH_IDS"

        fun newInstance(
            sportId: String,
            sportName: String?,
            competitionId: String,
            preselectedFilter: FilterId?,
        ): CompetitionDetailContainerFragment =
            CompetitionDetailContainerFragment().apply {
                arguments = bundleOf(
                    ARG_PREMATCH_IDS to PrematchIds(sportId, sportName.orEmpty(), competitionId),
                    ARG_PRESELECTED_FILTER to preselectedFilter,
                )
            }
    }

}
