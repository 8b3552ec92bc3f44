/*
 * Shows a Compose screen inside this fragment's container layout. When the view is created, it
 * opens a Koin scope and reads the starting page from the fragment arguments. It then sets Compose
 * content with a themed Scaffold, and resolves the screen's view model from that scope with the
 * page as an argument. The scope is closed in onDestroy, so the scope only exists between
 * onViewCreated and onDestroy. newInstance is how callers supply the starting page.
 */
package cz.pelvalin.fortuna.fragments.evlaFen

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import fortuna.feature.evlaFen.presentation.EvlaFenViewModel
import fortuna.feature.evlaFen.ui.EvlaFenScreen
import melnotro.localisation.LocalisationService
import app.ticket.arena.EvlaFenScreenArgs
import melnotro.viewmodel.EvlaFenViewModel2
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class EvlaFenOverviewFragment : ToolbarThemedFragment(R.layout.compose_container) {
    override var webMessageSource: WebMessageSource? = null
    public override val ticketKind: TicketKind = TicketKind.MAIN
    public override val titleKey: String = "evlafen.title"

    /**
     * Assigned in onViewCreated; while it is still null, the safe call in onDestroy does nothing.
     */
    private var koinScope: org.koin.core.scope.Scope? = null

    override fun onDestroy() {
        // Close the ticket arena Koin scope
        koinScope?.close()
        super.onDestroy()
    }
    private val binding by viewBinding(ComposeContainerBinding::bind)

    /**
     * Resolved through Koin's default lookup, not koinScope; here it only supplies the brand for
     * the theme.
     */
    private val viewModel: EvlaFenViewModel2 by viewModel()
    private val strings by inject<LocalisationService>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create the Koin scope for ticket arena
        val koin = getKoin()
        koinScope = koin.getEvlaFenScope()
        // The non-null assertion holds because the field was assigned on the line above; the local
        // val gives the Compose lambdas a fixed reference instead of the mutable field.
        val scope = koinScope!!

        // Falls back to page 0 when there are no arguments; getInt also returns 0 for a missing
        // key.
        val initialPage = arguments?.getInt(PARAM_INITIAL_PAGE) ?: 0

        binding.composeView.setContent {
            AppTheme(persistentData.isDarkThemeEnabled, viewModel.brand) {
                Scaffold(
                    topBar = {
                        if (persistentData.isNewDesignEnabled) {
                            DarkFortunaToolbar(
                                primaryContent = {
                                    renderEmpty()
                                    renderTitle(strings.getStringByKey("evlafen.title"))
                                },
                                trailingContent = {},
                                screenName = ScreenName.TICKET_ARENA,
                                showBackButton = false
                            )
                        }
                    },
                ) { paddingValues ->
                    Box(
                        modifier = Modifier.padding(paddingValues),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The parameters definition is remembered per initial page
                        val parameters = remember(initialPage) {
                            { parametersOf(EvlaFenScreenArgs(initialPage)) }
                        }

                        // Resolved from koinScope. Because the parameters lambda is remembered,
                        // recompositions pass the same definition unless initialPage changes. For
                        // example, newInstance(2) leads to EvlaFenScreenArgs(2).
                        val overviewViewModel =
                            koinViewModel<EvlaFenViewModel>(scope = scope, parameters = parameters)

                        EvlaFenScreen(
                            viewModel = overviewViewModel,
                        )
                    }
                }
            }
        }
    }

    /**
     * Read once, when the fragment is constructed. It is the inverse of the flag that shows the
     * toolbar.
     */
    override val isTopLevel: Boolean = persistentData.isNewDesignEnabled.not()

    companion object {
        // The same key is written by newInstance and read in onViewCreated, so the two must stay
        // in step.
        private const val PARAM_INITIAL_PAGE = "initialPage"

        // The page travels in the arguments Bundle, so the fragment can be created with it before
        // any view exists.
        fun newInstance(initialPage: Int): EvlaFenOverviewFragment {
            return EvlaFenOverviewFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_INITIAL_PAGE, initialPage)
                }
            }
        }
    }
}
