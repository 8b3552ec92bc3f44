/*
 * Shows the stake split page as a composable bound to StakeSplitViewModel, with its data coming
 * from the parent's MatchDetailViewModel when the parent is a MatchDetailProvider. Each match
 * detail change calls composeAndPublishItems("all"), market data is pushed into the view model,
 * and each stakeSplitMarketData emission calls showStakeSplit. Without such a parent no data is
 * wired, and the composable shows the view model as it stands.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.databinding.ComposeContainerBinding
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.persistence.PersistentData
import fortuna.core.brand.model.Brand
import fortuna.core.compose.theme.AppTheme
import kotlinx.coroutines.launch
import melnotro.matchdetail2.MatchDetailProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The stake split page of the prematch match detail: the StakeSplit composable in a ComposeView, fed from the
 * detail's MatchDetailViewModel (its markets, then the stake distribution), as LegacyStakeSplitFragment is.
 */
class StakeSplitFragment : ViewBindingFragment<ComposeContainerBinding>() {

    private val persistentData: PersistentData by inject()
    private val brand: Brand by inject()
    private val viewModel: StakeSplitViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComposeContainerBinding
        get() = ComposeContainerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? MatchDetailProvider)?.matchDetailViewModel?.let { detail ->
            detail.matchDetailMutable.observe(viewLifecycleOwner) { detail.composeAndPublishItems("all") }
            // Each emission sets marketsDataFlow before calling onTicketChanged with the same
            // data, so the flow already holds it when onTicketChanged runs.
            detail.marketsDataLiveData.observe(viewLifecycleOwner) { data ->
                viewModel.marketsDataFlow.value = data
                viewModel.onTicketChanged(data)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // The collection runs in the view lifecycle scope and stops when the view is
                // destroyed; a null stake distribution is passed on as an empty one.
                detail.stakeSplitMarketData.collect { viewModel.showStakeSplit(it.marketsData.match, it.stakeDistribution.orEmpty()) }
            }
        }
        // The composition is disposed when the lifecycle owner of the view tree is destroyed.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme(persistentData.isDarkThemeEnabled, brand) {
                StakeSplit(viewModel)
            }
        }
    }
}
