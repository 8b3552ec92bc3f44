package cz.pelvalin.fortuna.fragments.live

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.brand.BrandLoader
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import fortuna.core.compose.theme.AppTheme
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.live.ui.LiveDetail
import melnotro.databinding.ComposeContainerBinding
import melnotro.holder.ForumInputs
import melnotro.holder.ForumProvider
import melnotro.holder.ScoreboardHolder
import melnotro.livedetail2.LiveDetailController
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The new live match detail: the compose LiveDetail screen (scoreboard, markets, statistics,
 * forum) for the match, event or group in the arguments.
 */
class LiveDetailContainerFragment : NavigationFragment(R.layout.compose_container) {

    override val webMessageSource: WebMessageSource = WebMessageSource.LIVE
    override val ticketKind: TicketKind = TicketKind.LIVE
    override val titleKey: String? = null
    override val toolbarTitleRes: Int = R.style.ToolbarTheme
    override val isTicketScreen: Boolean = false
    override val isTopLevel: Boolean = false

    private val binding by viewBinding(ComposeContainerBinding::bind)
    private val brandLoader: BrandLoader by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val controller: LiveDetailController = get {
            parametersOf(args.getString(ARG_MATCH_ID), args.getString(ARG_EVENT_ID), args.getString(ARG_GROUP_ID), args.getString(ARG_PAGE))
        }
        val forumProvider: ForumProvider = get()
        val scoreboardHolder: ScoreboardHolder = get()
        val forumInputs: ForumInputs = get()
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        binding.composeView.setContent {
            AppTheme(darkTheme = persistentData.isDarkThemeEnabled(), brand = brandLoader.loadBrand()) {
                LiveDetail(
                    viewModel = controller,
                    forumProvider = forumProvider,
                    scoreboardHolder = scoreboardHolder,
                    forumInputs = forumInputs,
                    onRefresh = {},
                    onSendResult = {},
                    onFlagResult = {},
                    onCommentResponse = { _, _ -> },
                )
            }
        }
    }

    companion object {
        const val ARG_MATCH_ID = "matchId"
        const val ARG_EVENT_ID = "eventId"
        const val ARG_GROUP_ID = "groupId"
        const val ARG_PAGE = "page"
        const val ARG_SPORT_ID = "sportId"

        /** A live match by its id; page is the page to open, or the place id it came from. */
        fun newInstance(matchId: String, page: String?) = create(bundleOf(ARG_MATCH_ID to matchId, ARG_PAGE to page))

        /** A live match by its match number. */
        fun newInstanceForMatch(page: String?, matchNumber: Int) =
            create(bundleOf(ARG_MATCH_ID to matchNumber.toString(), ARG_PAGE to page))

        fun newInstanceFromEventId(eventId: String, sportId: String?) =
            create(bundleOf(ARG_EVENT_ID to eventId, ARG_SPORT_ID to sportId))

        fun newGroupInstance(page: String?, groupId: Int) = create(bundleOf(ARG_GROUP_ID to groupId.toString(), ARG_PAGE to page))

        @Suppress("FunctionName")
        fun NewInstanceNavigatorParams(liveId: String, marketKind: String?) = newInstance(liveId, marketKind)

        private fun create(args: Bundle) = LiveDetailContainerFragment().apply { arguments = args }
    }
}
