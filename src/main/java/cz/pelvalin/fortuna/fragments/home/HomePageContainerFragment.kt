/*
 * Hosts the Compose home screen inside a fragment, themed by the persisted dark-mode setting and
 * the brand from BrandViewModel. When the view is created it records an analytics screen view,
 * sets the composable content and starts watching user events. Login and logout events turn
 * toolbar navigation on or off. The search menu item opens SearchFragment, and scrollToTop reaches
 * HomeContainer through a shared flow that the composable collects.
 */
package cz.pelvalin.fortuna.fragments.home

import cz.pelvalin.fortuna.model.WebMessageSource
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.theme.AppTheme
import fortuna.core.ticket.data.TicketKind
import fortuna.core.user.domain.UserEventType
import fortuna.feature.home.ui.HomeContainer
import app.deeplink.Navigator
import melnotro.viewmodel.BrandViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout has to contain the ComposeView with id compose_view that onViewCreated looks up.
 */
public class HomePageContainerFragment : NavigationFragment(R.layout.compose_container) {
    /**
     * The same key names the screen for analytics and is passed to SearchFragment as its origin.
     */
    private val screenName = "homepage"

    private val topLevel = false
    private val ticketScreen = false
    private val title: String? = null
    override val webMessageSource: WebMessageSource? = null

    override val isTopLevel: Boolean
        get() = topLevel

    override val isTicketScreen: Boolean
        get() = ticketScreen

    override val ticketKind: TicketKind = TicketKind.COMBINED

    override val titleKey: String?
        get() = title

    override val toolbarTitleRes: Int
        get() = R.style.ToolbarTheme

    override val persistentData: PersistentData by inject()
    private val brandViewModel: BrandViewModel by viewModel()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.toolbar_main_search, menu)
        // If the menu has no search item, no listener is set; returning true marks the click as
        // handled.
        menu.findItem(R.id.action_search)?.setOnMenuItemClickListener {
            navigate(SearchFragment(screenName))
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the chat screen is set again whenever the user comes back
        // to the home page.
        setChatScreen(ScreenName.HOMEPAGE)
    }

    override fun onStart() {
        super.onStart()
        setupToolbar(null)
    }

    // Emitting to this flow makes the home content scroll back to the top
    private val scrollToTopChannel = MutableSharedFlow<Unit>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            Analytics.trackScreen(it, screenName)
        }

        view.findViewById<ComposeView>(R.id.compose_view).apply {
            // The composition is tied to the view lifecycle, so it is disposed when the fragment's
            // view is destroyed, not when it is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )

            setContent {
                AppTheme(
                    isDarkTheme = persistentData.isDarkThemeEnabled,
                    brand = brandViewModel.brand,
                ) {
                    HomeContainer(scrollToTopChannel)
                }
            }
        }

        // asLiveData collects only while the view lifecycle is at least started, and the observer
        // goes away with the view.
        userViewModel.userEvents.asLiveData().observe(viewLifecycleOwner) {
            handleUserEvent(it)
        }
    }

    private fun handleUserEvent(userEvent: UserRepository.UserEvent) {
        // Any other event type leaves navigation unchanged.
        when (userEvent.type) {
            UserEventType.LOGGED ->
                setNavigationEnabled(true)
            UserEventType.LOGGED_OUT ->
                setNavigationEnabled(false)
            else -> Unit
        }
    }

    override fun scrollToTop() {
        // The shared flow has no replay or buffer, so an emit with no active collector is lost.
        // The coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            scrollToTopChannel.emit(Unit)
        }
    }

    public companion object {
        public fun newInstance(): HomePageContainerFragment = HomePageContainerFragment()
    }
}
