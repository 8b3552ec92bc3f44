/*
 * Shows the menu screen as Compose content inside the fragment's compose_container layout, wrapped
 * in the app theme and a Scaffold with a toolbar above MenuContainer. The toolbar's search action
 * opens SearchFragment, and onResume marks the chat screen as the menu. Scroll requests reach the
 * Compose content only through scrollToTopFlow, which scrollToTop writes to and MenuContainer
 * receives as its scrollEvent.
 */
package cz.pelvalin.fortuna.fragments.menu

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.brand.model.Brand
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.theme.AppTheme
import fortuna.core.ticket.data.TicketKind
import fortuna.core.toolbar.ui.DarkFortunaToolbar
import fortuna.feature.menu.ui.MenuContainer
import melnotro.viewmodel.BrandViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The `MenuContainerFragment` class represents a fragment that contains a menu view
 * and interacts with other components such as navigation, analytics, and persistent data.
 */
class MenuContainerFragment : NavigationFragment(R.layout.compose_container) {

    // Dependency injection fields
    override val persistentData : PersistentData by inject()
    private val brand: Brand by inject()
    private val viewModel: BrandViewModel by viewModel()

    // Properties
    private var isSearchEnabled: Boolean = false
    override val toolbarTitleRes: Int = R.style.ToolbarTheme
    override var ticketKind: TicketKind? = null
    override val webMessageSource = WebMessageSource.HOMEPAGE
    override val isTicketScreen: Boolean = false
    private val screenTag: String = "menu"
    override var titleKey: String? = null

    // Emits an event whenever the menu content should scroll back to the top
    private val scrollToTopFlow = MutableSharedFlow<Unit>()

    companion object {
        /**
         * Creates a new instance of [MenuContainerFragment].
         *
         * @return Returns a new instance of [MenuContainerFragment].
         */
        fun newInstance() = MenuContainerFragment()
    }

    /**
     * Reads isSearchEnabled on every access instead of storing a copy, so it always reflects the
     * field's current value.
     */
    override val isTopLevel: Boolean get() = isSearchEnabled

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_main_search, menu)
        // The safe call skips attaching the listener if the inflated menu has no action_search
        // item.
        menu.findItem(R.id.action_search)?.setOnMenuItemClickListener {
            onSearchMenuItemClick(it)
        }
    }

    private fun onSearchMenuItemClick(item: MenuItem): Boolean {
        // Passes the screen tag "menu" to SearchFragment, and returning true marks the click as
        // handled.
        navigate(SearchFragment(screenTag))
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the chat screen is set again each time the menu returns to the
        // foreground.
        setChatScreen(ScreenName.MENU)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment has no activity, the screen is not tracked.
        activity?.let { Analytics.trackScreen(it, screenTag) }

        val composeView: ComposeView = view.findViewById(R.id.compose_view)
        // Ties disposal to the view lifecycle rather than the fragment's, so the composition is
        // released when the view is destroyed and built again in the next onViewCreated.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        composeView.setContent {
            // The dark-theme flag and the brand are read when this content is composed.
            AppTheme(persistentData.isDarkThemeEnabled(), viewModel.getBrand()) {
                Scaffold(
                    topBar = {
                        DarkFortunaToolbar(
                            {
                                renderError()
                            },
                            {
                                renderRetry()
                                renderLoading()
                            },
                            screenName = ScreenName.MENU
                        )
                    },
                    content = { padding ->
                        MenuContainer(
                            scrollEvent = scrollToTopFlow
                        )
                    }
                )
            }
        }
    }

    override fun scrollToTop() {
        // Must run only while the view exists, because viewLifecycleOwner throws otherwise, and
        // the launched coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow has no replay, so an emit made while nothing is collecting is lost.
            scrollToTopFlow.emit(Unit)
        }
    }
}
