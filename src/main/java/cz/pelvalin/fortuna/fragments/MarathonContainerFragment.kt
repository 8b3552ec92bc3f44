/*
 * Shows the marathon screen as Compose content inside the compose_container XML layout. When the
 * view is created, it records an analytics screen view and then sets the Compose content. That
 * content is MarathonContainerRoute wrapped in AppTheme, which gets the dark-theme flow from the
 * injected persistentData and the brand from BrandViewModel. onResume sets the chat screen each
 * time the fragment comes back to the foreground.
 */
package cz.pelvalin.fortuna.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.theme.AppTheme
import fortuna.core.ticket.data.TicketKind
import melnotro.viewmodel.BrandViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Marathon container fragment hosting Compose content.
 */
class MarathonContainerFragment :
    ToolbarThemedFragment(R.layout.compose_container) {
    override val titleKey: String? = "marathon.detail.title"
    override val webMessageSource: WebMessageSource? = null
    /**
     * Screen-name format handed to Analytics.trackScreen in onViewCreated.
     */
    private val analyticsNameFormat = "marathon%1\$sdetail"

    override var ticketKind: TicketKind? = null

    override val persistentData: PersistentData by inject()
    private val viewModel: BrandViewModel by viewModel()

    companion object {
        /**
         * Creates an instance of this fragment.
         */
        fun create() = MarathonContainerFragment()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the chat screen is set again when the
        // user returns to this fragment.
        setChatScreen(ScreenName.MARATHON_DETAIL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracking is skipped when the fragment has no attached activity.
        activity?.let {
            Analytics.trackScreen(
                it,
                analyticsNameFormat
            )
        }

        // If the layout has no view with id compose_view, findViewById returns null and no content
        // is set.
        view.findViewById<ComposeView>(R.id.compose_view)?.setContent {
            AppTheme(
                persistentData.isDarkThemeEnabledFlow,
                viewModel.brand,
                content = {
                    MarathonContainerRoute()
                }
            )
        }
    }
}
