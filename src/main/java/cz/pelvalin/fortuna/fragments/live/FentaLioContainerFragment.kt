/*
 * Hosts the live events overview as a Compose screen inside a navigation fragment. The optional
 * last selected sport is stored in the fragment arguments by newInstance, read back in
 * onViewCreated, and passed both as the view model's creation parameter and to the composable. A
 * back press does not call the parent's popBackStack; it sends a signal through a shared flow that
 * the composable receives as its scroll event.
 */
package cz.pelvalin.fortuna.fragments.live

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.LiveEventsOverviewViewModel
import fortuna.core.compose.theme.AppTheme
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.live.ui.FentaLioContainer
import app.brand.BrandLoader
import melnotro.databinding.ComposeContainerBinding
import melnotro.localisation.LocalisationService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FentaLioContainerFragment : NavigationFragment(R.layout.compose_container) {

    override val persistentData: PersistentData by inject()

    private val preferences: BrandLoader by inject()

    private val stringProvider: LocalisationService by inject()

    // Emits whenever the overview should scroll back to the top
    private val scrollToTopChannel = MutableSharedFlow<Unit>()

    /**
     * Null when no sport was passed. It must be read from the arguments before the view model
     * delegate first runs, because the delegate's parameter lambda captures it.
     */
    private var lastSelectedSport: String? = null

    private val binding by viewBinding(ComposeContainerBinding::bind)
    override val isTopLevel = false
    override val ticketKind = TicketKind.LIVE
    override val titleKey = "live.overview.title"
    override val toolbarTitleRes = R.style.ToolbarTheme
    override val isTicketScreen = false
    override val webMessageSource = WebMessageSource.LIVE
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackScreen(activity, "liveEvents")

        lastSelectedSport = arguments?.getString(ARG_LAST_SELECTED_SPORT)

        // The parameter lambda runs only when the view model is first created, so later changes to
        // lastSelectedSport do not reach it.
        val viewModel by viewModel<LiveEventsOverviewViewModel> { parametersOf(lastSelectedSport) }

        // Disposal follows the view lifecycle, not the fragment lifecycle, so a fragment kept on
        // the back stack drops its composition when its view is destroyed.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        binding.composeView.setContent {
            AppTheme(
                darkTheme = persistentData.isDarkThemeEnabled(),
                brand = preferences.loadBrand()
            ) {
                FentaLioContainer(
                    scrollEvent = scrollToTopChannel,
                    selectedSport = lastSelectedSport,
                    title = stringProvider.getString(StringKey.HOMEPAGE_LIVE_EVENTS_TITLE),
                    viewModel = viewModel
                )
            }
        }
    }

    /**
     * With no replay or buffer, emit is lost when nothing is collecting the flow. Launching in the
     * view's scope cancels a pending emit when the view is destroyed.
     */
    override fun popBackStack() {
        viewLifecycleOwner.lifecycleScope.launch {
            scrollToTopChannel.emit(Unit)
        }
    }

    companion object {

        private const val ARG_LAST_SELECTED_SPORT = "lastSelectedLiveSport"

        fun newInstance(
            lastSelectedSport: String? = null
        ) = FentaLioContainerFragment().apply {
            arguments = Bundle().apply {
                // A null sport is stored as null, so getString in onViewCreated returns null for
                // it.
                putString(ARG_LAST_SELECTED_SPORT, lastSelectedSport)
            }
        }
    }
}
