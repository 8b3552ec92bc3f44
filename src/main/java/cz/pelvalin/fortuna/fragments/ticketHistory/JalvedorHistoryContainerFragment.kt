/*
 * Hosts the Jalvedor history Compose screen inside a fragment that uses the compose container
 * layout. Koin supplies the brand loader, persisted settings and localisation, which feed both the
 * properties the NavigationFragment base reads and the themed content. When the view is created,
 * the fragment logs the screen to Analytics and sets AppTheme content that passes the view model,
 * the localised title and the new-design flag to the screen.
 */
package cz.pelvalin.fortuna.fragments.ticketHistory

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.databinding.ComposeContainerBinding
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import app.brand.BrandLoader
import melnotro.localisation.LocalisationService
import fortuna.core.compose.theme.AppTheme
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.jalvedorHistory.presentation.JalvedorHistoryViewModel
import fortuna.feature.jalvedorHistory.ui.JalvedorHistoryScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class JalvedorHistoryContainerFragment : NavigationFragment(R.layout.compose_container) {

    private val themeProvider: BrandLoader by inject()

    override val persistentData: PersistentData by inject()

    private val localisation: LocalisationService by inject()

    /**
     * Evaluated once at construction, so changing the new-design setting later does not affect
     * this instance.
     */
    override val isTopLevel: Boolean = !persistentData.isNewDesignEnabled

    override val webMessageSource: Nothing? = null

    override val isTicketScreen: Boolean
        get() = false

    override val ticketKind: TicketKind
        get() = TicketKind.COMBINED

    override val toolbarTitleRes: Int
        get() = R.style.ToolbarTheme

    /**
     * Resolved at construction, which works only because localisation is declared above and its
     * delegate already exists.
     */
    override val titleKey: String = localisation.getString(StringKey.JALVEDOR_HISTORY_TITLE)

    // The view model gets a callback that switches the activity to the home tab
    val viewModel by viewModel<JalvedorHistoryViewModel> {
        // requireActivity runs when the callback fires and throws if the fragment is detached by
        // then, while the safe cast makes it a no-op in other activities.
        parametersOf({
            (requireActivity() as? MultiNavigationActivity)?.selectTab(R.id.homepage)
        })
    }

    private val binding by viewBinding(ComposeContainerBinding::bind)

    private val screenName = "ticketHistory"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment has no activity, tracking is skipped.
        activity?.let { Analytics.trackScreen(it, screenName) }

        binding.composeView.apply {
            // Ties the composition to the view lifecycle, so it is disposed when the view is
            // destroyed even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AppTheme(
                    persistentData.isDarkThemeEnabled,
                    themeProvider.loadBrand()
                ) {
                    JalvedorHistoryScreen(
                        viewModel,
                        localisation.getString(StringKey.JALVEDOR_HISTORY_TITLE),
                        persistentData.isNewDesignEnabled
                    )
                }
            }
        }
    }

    companion object {
        fun create() = JalvedorHistoryContainerFragment()
    }
}
