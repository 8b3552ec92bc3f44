/*
 * Fragment that shows a top bettor's profile as Compose content inside a view-binding container.
 * `newInstance` packs the bettor and an optional origin into the arguments, and the getters read
 * them back on every access. `onViewCreated` sets the toolbar title, then renders a themed
 * Scaffold around `EvlaFenUserProfileScreen`. The Scaffold adds its own dark toolbar only when the
 * new design is enabled. On destroy the fragment closes its Koin scope unless the view model's
 * arena fragment is the overview.
 */
package cz.pelvalin.fortuna.fragments.evlaFen

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import cz.pelvalin.fortuna.databinding.ComposeContainerBinding
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.theme.AppTheme
import fortuna.core.ticket.data.TicketKind
import fortuna.core.toolbar.ui.DarkFortunaToolbar
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.evlaFen.di.getEvlaFenScope
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.ui.profile.EvlaFenUserProfileScreen
import melnotro.viewmodel.EvlaFenViewModel2 as EvlaFenViewModel
import melnotro.search.TopBettor
import melnotro.userprofile.UserProfileArgs
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

internal class EvlaFenUserProfileFragment : ToolbarThemedFragment(R.layout.compose_container) {

    override val titleKey: String? = null
    override val webMessageSource: WebMessageSource? = null

    /**
     * Fixed, so `ticketKind` always reports MAIN.
     */
    private val kind = TicketKind.MAIN

    override val ticketKind: TicketKind get() = kind

    /**
     * Fetched once, when the fragment is constructed, and possibly closed in `onDestroy`.
     */
    private val koinScope: Scope = getKoin().getEvlaFenScope()

    private val binding by viewBinding(ComposeContainerBinding::bind)

    private val viewModel: EvlaFenViewModel by viewModel()

    /**
     * Computed once at construction, so a later change to the design flag does not affect an
     * existing instance.
     */
    override val isTopLevel: Boolean = !persistentData.isNewDesignEnabled

    /**
     * Optional argument. It is null when absent or when the stored value is not a
     * EvlaFenOrigin.
     */
    private val origin: EvlaFenOrigin? get() = requireArguments().get(ARG_ORIGIN) as? EvlaFenOrigin
    /**
     * Precondition: the fragment must be created through `newInstance`, or this throws a
     * NullPointerException.
     */
    private val topBettor: TopBettor get() = requireArguments().getParcelable(ARG_TOP_BETTOR)!!


    /**
     * The scope is closed before `super.onDestroy` runs.
     */
    override fun onDestroy() {
        // The scope is closed unless the current arena fragment is the overview
        if (viewModel.arenaFragment !is EvlaFenOverviewFragment) {
            koinScope.close()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // This title is always set through the base toolbar, even when the Compose toolbar below
        // also shows the username.
        setToolbarTitle(
            title = topBettor.username,
            showTitle = true,
        )
        binding.composeView.setContent {
            AppTheme(
                darkTheme = persistentData.isDarkThemeEnabled,
                brand = viewModel.brand,
            ) {
                Scaffold(
                    topBar = {
                        if (persistentData.isNewDesignEnabled) {
                            DarkFortunaToolbar(
                                {
                                    renderEmpty()
                                    renderTitle(topBettor.username)
                                },
                                {},
                                screenName = ScreenName.TICKET_ARENA,
                                showBackButton = true,
                            )
                        }
                    },
                ) {
                    // Applying the Scaffold's padding keeps the profile from drawing under the
                    // dark toolbar.
                    Box(
                        modifier = Modifier
                            .padding(it),
                    ) {
                        EvlaFenUserProfileScreen(
                            args = UserProfileArgs(
                                topBettor = topBettor,
                                origin = origin,
                            ),
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_TOP_BETTOR = "ARG_TOP_BETTOR"
        private const val ARG_ORIGIN = "ARG_ORIGIN"

        /**
         * A null origin is stored as a null entry, and the `origin` getter then returns null.
         */
        fun newInstance(topBettor: TopBettor, origin: EvlaFenOrigin?) = EvlaFenUserProfileFragment().apply {
            arguments = bundleOf(ARG_TOP_BETTOR to topBettor, ARG_ORIGIN to origin)
        }
    }
}
