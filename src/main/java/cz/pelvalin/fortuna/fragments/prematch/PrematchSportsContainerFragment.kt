/*
 * Hosts a Compose screen with a dark toolbar above the prematch sports list, themed from the
 * stored dark-theme setting and the view model's brand. An optional filter id goes from
 * newInstance into the fragment arguments, then onViewCreated reads it and passes it to
 * PrematchSports. scrollToTop emits into a shared flow, and that same flow is handed to
 * PrematchSports as its scroll event.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.databinding.ComposeContainerBinding
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.theme.AppTheme
import fortuna.core.ticket.data.TicketKind
import fortuna.core.toolbar.ui.DarkFortunaToolbar
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.prematch.ui.PrematchSports
import melnotro.theme.FortunaTheme
import melnotro.viewmodel.PrematchTitleViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrematchSportsContainerFragment : NavigationFragment(R.layout.compose_container) {
    private val viewModel: PrematchTitleViewModel by viewModel()
    private val binding by viewBinding(ComposeContainerBinding::bind)
    /**
     * Koin resolves this lazily on first access, which here happens when the content is composed
     * to read the dark-theme setting.
     */
    override val persistentData: PersistentData by inject()

    // Emits whenever the sports list should scroll back to the top
    private val scrollChannel = MutableSharedFlow<Unit>()
    val backHandled: Boolean
        get() = false
    val addTicket: Boolean
        get() = false

    override val webMessageSource: WebMessageSource
        get() = WebMessageSource.PREMATCH

    override val toolbarTitleRes: Int
        get() = R.style.ToolbarTheme

    val analyticsPageId: String
        get() = "prematch.sports"

    override val ticketKind: TicketKind
        get() = TicketKind.MAIN

    override val titleKey: String? = null

    override val isTicketScreen: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when newInstance received no filter, because then no arguments bundle
        // exists, and PrematchSports then gets a null filterId.
        val filterId = arguments?.getString(KEY_FILTER_ID)

        binding.composeView.apply {
            // The composition is tied to the view lifecycle, not the fragment's, so a view
            // recreated from the back stack builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AppTheme(isDarkTheme = persistentData.isDarkThemeEnabled(), brand = viewModel.brand) {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .background(FortunaTheme.colors.background),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title comes from the view model, and the actions slot holds the
                        // sports toolbar content.
                        DarkFortunaToolbar(
                            title = {
                                renderTitle(viewModel.title)
                            },
                            actions = { sportsToolbarContent() },
                            screenName = ScreenName.FILTER_SPORTS
                        )

                        // The same scrollChannel instance that scrollToTop emits into is passed
                        // here.
                        PrematchSports(scrollEvent = scrollChannel, filterId = filterId)
                    }
                }
            }
        }
    }

    override fun scrollToTop() {
        // This must run only while a view exists, since viewLifecycleOwner throws otherwise; the
        // launched job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // With no replay or buffer, emit waits for subscribers to take the event; if there are
            // none, the event is dropped.
            scrollChannel.emit(Unit)
        }
    }

    companion object {
        private const val KEY_FILTER_ID = "filterId"

        /**
         * For example, newInstance(null) leaves arguments null, while newInstance("x") stores "x"
         * under KEY_FILTER_ID.
         */
        fun newInstance(filterId: String?): PrematchSportsContainerFragment {
            return PrematchSportsContainerFragment().apply {
                if (filterId != null) {
                    arguments = bundleOf(KEY_FILTER_ID to filterId)
                }
            }
        }
    }
}
