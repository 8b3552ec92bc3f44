/*
 * Hosts a Compose screen that lists prematch leagues for one sport inside the fragment's
 * compose_container layout. newInstance packs the sport id, name, icon resource and optional
 * filter id into the arguments bundle, and onViewCreated reads them back to build a toolbar and
 * the PrematchLeagues content. The theme follows PersistentData's dark-theme flag and the brand
 * exposed by BrandInfoViewModel. hasBackNavigation, isFullScreen and toolbarTitle are public vars
 * that this class never assigns; the overridden isTicketScreen, isTopLevel and titleKey read them
 * at access time.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.material.Scaffold
import androidx.compose.ui.res.painterResource
import androidx.core.os.bundleOf
import cz.pelvalin.fortuna.databinding.ComposeContainerBinding
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.theme.AppTheme
import fortuna.core.ticket.data.TicketKind
import fortuna.core.toolbar.ui.LightFortunaToolbar
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.prematch.ui.PrematchLeagues
import melnotro.theme.FortunaTheme
import melnotro.viewmodel.BrandInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrematchLeaguesContainerFragment : NavigationFragment(
    R.layout.compose_container,
) {

    var hasBackNavigation = false

    var toolbarTitle: String? = null

    override val ticketKind = TicketKind.MAIN
    /**
     * A getter rather than a stored value, so a later change to isFullScreen is seen by whoever
     * queries isTopLevel.
     */
    override val isTopLevel: Boolean
        get() = isFullScreen

    override val isTicketScreen: Boolean
        get() = hasBackNavigation
    override val webMessageSource = WebMessageSource.PREMATCH

    var isFullScreen = false

    override val titleKey: String?
        get() = toolbarTitle

    private val binding by viewBinding(ComposeContainerBinding::bind)

    private val leaguesViewModel by viewModel<BrandInfoViewModel>()

    override val persistentData by inject<PersistentData>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read with the literal key "filterId", which must match the literal used in newInstance
        // because there is no constant for it.
        val filterId = arguments?.getString("filterId")

        // A missing id or name falls back to an empty string, while filterId stays nullable
        // because newInstance accepts null.
        val sportId = arguments?.getString(SPORT_ID) ?: ""
        val sportName = arguments?.getString(SPORT_NAME) ?: ""
        // Bundle.getInt returns 0 for an absent key, so sportIcon is null only when the fragment
        // has no arguments at all.
        val sportIcon = arguments?.getInt(SPORT_ICON)

        binding.composeView.setContent {
            AppTheme(
                darkTheme = persistentData.isDarkThemeEnabled,
                brand = leaguesViewModel.brand,
            ) {
                Scaffold(
                    topBar = {
                        LightFortunaToolbar(
                            titleWidget = {
                                sportIcon?.let {
                                    renderEmpty()
                                    Image(painter = painterResource(it), contentDescription = "")
                                }
                                renderTitle(sportName)
                            },
                            actionsWidget = {},
                            screenName = ScreenName.FILTER_LEAGUES,
                        )
                    },
                    backgroundColor = FortunaTheme.colors.backgroundSecond,
                ) {
                    // Gets the same sport name and icon that the toolbar shows, plus the optional
                    // filter id.
                    PrematchLeagues(sportId, filterId, sportIcon, sportName)
                }
            }
        }
    }

    override val toolbarTitleRes: Int
        get() = R.style.ToolbarTheme

    companion object {

        private const val SPORT_ID = "sportId"

        private const val SPORT_NAME = "sportName"

        private const val SPORT_ICON = "sportIcon"

        fun newInstance(
            sportId: String,
            sportName: String,
            sportIcon: Int,
            filterId: String?,
        ) = PrematchLeaguesContainerFragment().apply {
            arguments = bundleOf(SPORT_ID to sportId, SPORT_NAME to sportName, SPORT_ICON to sportIcon, "filterId" to filterId)
        }
    }
}
