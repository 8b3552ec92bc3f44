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
import app.callbacks.ToggleCallback
import app.cms.chat.ConfigurationHolder
import app.sport.live.LiveEventTreeItem
import android.view.ViewGroup
import android.os.IBinder
import app.callbacks.ViewWindowCallback
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.widgets.KeyBoardAwareEditText
import melnotro.forum.ForumCommentInput
import melnotro.forum.TicketLinkEditor
import cz.pelvalin.fortuna.view.ScoreboardForComposeContent
import cz.pelvalin.fortuna.viewmodel.ComposeSharedLiveDetailViewModelImpl
import cz.pelvalin.fortuna.viewmodel.LiveDetailViewModel
import cz.pelvalin.fortuna.viewmodel.SharedLiveDetailViewModel
import melnotro.scoreboard.view.ScoreboardCallback
import melnotro.stream.StreamHolder
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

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

    /** The match number: the "matchId" argument (a number or a live event id) or the event id's number. */
    private val matchNumber: Int
        get() = requireArguments().let { args ->
            args.getString(ARG_MATCH_ID)?.toIntOrNull()
                ?: (args.getString(ARG_MATCH_ID) ?: args.getString(ARG_EVENT_ID))?.let { runCatching { LiveEventTreeItem.eventIdToMatchId(it) }.getOrNull() }
                ?: 0
        }

    private val liveDetailViewModel: LiveDetailViewModel by viewModel {
        parametersOf(matchNumber, false, arguments?.getString(ARG_SPORT_ID), ConfigurationHolder.configuration)
    }

    private val controller: ComposeSharedLiveDetailViewModelImpl by viewModel {
        parametersOf(
            matchNumber,
            liveDetailViewModel,
            getKoin().getOrCreateScope("SHARED_LIVE_DETAIL_VIEWMODEL", named("SHARED_LIVE_DETAIL_VIEWMODEL")).get<SharedLiveDetailViewModel>(),
        )
    }

    /** The embedded scoreboard's stream page controls (the new detail's stream isn't wired here). */
    private val streamCallback = object : StreamHolder.StreamCallback {
        override fun onPlaybackChanged(enabled: Boolean) {}
        override fun onFullscreenClicked() {}
        override fun onPlayClicked() {}
        override fun onPauseClicked() {}
        override fun onReload() {}
    }

    /** The scoreboard's statistics toggle reloads the match, as in the old design. */
    private val statisticsToggle = object : ToggleCallback {
        override fun onReset() = controller.refresh()
        override fun onStateChanged(enabled: Boolean, value: Int) {
            if (enabled) controller.refresh()
        }
    }

    /**
     * The forum input views under the chat page: the comment bar (ForumCommentInput, as the old design's forum page
     * builds it); a logged-in user's text goes to the chat page's listener as a post by the user's nickname, a
     * logged-out user is asked to log in.
     */
    private fun forumInputsOf(view: ViewGroup) = object : ForumInputs {
        private var listener: ScoreboardCallback? = null
        val input = ForumCommentInput(view, object : ForumCommentInput.PostInputListener {
            override fun onClose() {}
            override fun onPickTicket(keyBoardAwareEditText: KeyBoardAwareEditText) {}
            override fun onSend() {}
            override fun onTicketLinkClick(str: String, str2: String?, str3: String?) {
                if (userViewModel.isBlocked() && str.isNotEmpty()) listener?.onResult(userViewModel.nickname!!, str, str2, str3)
                else if (!userViewModel.isBlocked()) AlertDialogFactory.loginRequestGeneralDialog(requireContext()) { _, _ -> Navigation.startUserLogin(requireActivity()) }.show()
            }
        }, { _, _ -> false }, object : ViewWindowCallback {
            override fun onViewAttached(view: View) {}
            override fun onViewDetached(view: View) {}
            override fun onWindowTokenReady(windowToken: IBinder) {}
        }, userViewModel.getRepository(), object : TicketLinkEditor.TextLimitListener {
            override fun onTextFull() {}
            override fun onTextLimitExceeded() {}
        }, translations)

        override fun setListener(scoreboardCallback: ScoreboardCallback) {
            listener = scoreboardCallback
        }
        override fun getContainerView(): ViewGroup = view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller: LiveDetailController = this.controller
        val forumProvider: ForumProvider = get()
        val scoreboardHolder: ScoreboardHolder =
            ScoreboardForComposeContent(requireContext(), hostListener!!, streamCallback, statisticsToggle, translations)
        liveDetailViewModel.liveMatch.observe(viewLifecycleOwner) { scoreboardHolder.setMatch(it) }
        val forumInputs = forumInputsOf(layoutInflater.inflate(R.layout.layout_forum_edit_text, null) as ViewGroup)
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        binding.composeView.setContent {
            AppTheme(darkTheme = persistentData.isDarkThemeEnabled(), brand = brandLoader.loadBrand()) {
                LiveDetail(
                    viewModel = controller,
                    forumProvider = forumProvider,
                    scoreboardHolder = scoreboardHolder,
                    forumInputs = forumInputs,
                    onRefresh = {},
                    onSendResult = { if (it == 1) forumInputs.input.clearInput() },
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

        /** A live match by its id and its sport (as the old design's LiveDetailFragment.createForEvent takes them). */
        fun newInstance(matchId: String, sportId: String?) = create(bundleOf(ARG_MATCH_ID to matchId, ARG_SPORT_ID to sportId))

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
