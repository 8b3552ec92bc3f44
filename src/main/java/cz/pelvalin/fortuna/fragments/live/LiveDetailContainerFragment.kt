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
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ticket.LightTicketPreview
import app.util.ScreenUtils
import cz.pelvalin.fortuna.activities.FullScreenActivity
import cz.pelvalin.fortuna.fragments.prematch.PrematchDetailFragment
import cz.pelvalin.fortuna.fragments.ticket.QuickBetFragment
import cz.pelvalin.fortuna.repository.StreamRepository
import cz.pelvalin.fortuna.viewmodel.StreamViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import kotlinx.coroutines.launch
import melnotro.result.Outcome
import melnotro.viewmodel.KeyboardViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import java.util.Locale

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

    /** The match number: the "matchId" argument (a number or a live event id) or the event id's number (0 for a group). */
    private val matchNumber: Int
        get() = requireArguments().let { args ->
            args.getString(ARG_MATCH_ID)?.toIntOrNull()
                ?: (args.getString(ARG_MATCH_ID) ?: args.getString(ARG_EVENT_ID))?.let { runCatching { LiveEventTreeItem.eventIdToMatchId(it) }.getOrNull() }
                ?: 0
        }

    /** A group's detail: its live channel (the old design's createForLiveSport takes the ticket's group id as it). */
    private val channelId: Int?
        get() = arguments?.getString(ARG_GROUP_ID)?.toIntOrNull()

    /**
     * The bell's topic code: the sport as the configuration's notification prefixes and the live overview spell it, the
     * enum name (a ticket's live leg and the prematch detail's live link hand it on lowercase: "football").
     */
    private val liveDetailViewModel: LiveDetailViewModel by viewModel {
        parametersOf(channelId ?: matchNumber, channelId != null, arguments?.getString(ARG_SPORT_ID)?.uppercase(Locale.ROOT), ConfigurationHolder.configuration)
    }

    private val shared: SharedLiveDetailViewModel
        get() = getKoin().getOrCreateScope("SHARED_LIVE_DETAIL_VIEWMODEL", named("SHARED_LIVE_DETAIL_VIEWMODEL")).get()

    private val controller: ComposeSharedLiveDetailViewModelImpl by viewModel {
        parametersOf(matchNumber, liveDetailViewModel, shared)
    }

    private val streamViewModel: StreamViewModel by viewModel()

    /** The stream's channel: the group's (a channel) or the loaded match's. */
    private val streamChannel: Int?
        get() = channelId ?: liveDetailViewModel.liveMatch.value?.channel

    /** The embedded scoreboard's stream page controls, as the old design's (BaseLiveDetailFragment). */
    private val streamCallback = object : StreamHolder.StreamCallback {
        override fun onPlaybackChanged(enabled: Boolean) {
            if (!enabled) streamViewModel.disconnect()
        }

        // The full-screen player answers with request code 453, as in the old design.
        override fun onFullscreenClicked() {
            val channel = streamChannel ?: return
            startActivityForResult(FullScreenActivity.createIntent(requireContext(), StreamRepository.StreamId.LiveStreamId(channel), true), 453)
        }

        override fun onPlayClicked() {
            streamChannel?.let { streamViewModel.loadStreamByPosition(it) }
        }

        override fun onPauseClicked() = streamViewModel.disconnect()

        override fun onReload() = streamViewModel.reloadStream()
    }

    /** The scoreboard's statistics toggle reloads the match, as in the old design. */
    private val statisticsToggle = object : ToggleCallback {
        override fun onReset() = controller.refresh()
        override fun onStateChanged(enabled: Boolean, value: Int) {
            if (enabled) controller.refresh()
        }
    }

    /**
     * The forum input views under the chat page: the comment bar (ForumCommentInput), joined as the old design's forum
     * page (BaseForumFragment.createController) joins it: a logged-in user's text goes to the chat page's listener as a
     * post by the user's nickname (an answer with the answered post's ids), a logged-out user is asked to log in; the
     * ticket button opens the ticket picker (its tickets come back in onActivityResult).
     */
    private fun forumInputsOf(view: ViewGroup) = object : ForumInputs {
        private var listener: ScoreboardCallback? = null
        private fun askLogIn() = AlertDialogFactory.loginRequestGeneralDialog(requireContext()) { _, _ -> Navigation.startUserLogin(requireActivity()) }.show()
        val input = ForumCommentInput(view, object : ForumCommentInput.PostInputListener {
            // the answered post's panel is closed by the bar itself (clearResponse); the keyboard goes with it
            override fun onClose() = keyboard.hideKeyboardFromWindow(view.windowToken)
            override fun onPickTicket(keyBoardAwareEditText: KeyBoardAwareEditText) {
                keyboard.hideKeyboardFromWindow(keyBoardAwareEditText.windowToken)
                // request code 666: onActivityResult hands the picked tickets to the bar
                if (userViewModel.isLoggedIn()) Navigation.startUriForResult(this@LiveDetailContainerFragment, 666, Navigation.buildUri("ticketpicker"), bundleOf("filterRepository" to "forum"))
                else askLogIn()
            }
            // a tap on the answered post's panel brings the keyboard back to the answer
            override fun onResponsePanelClick() = keyboard.showKeyboard(view.findViewById(R.id.editText_forumComment))
            override fun onSubmitPost(message: String, prefix: String?, suffix: String?) {
                if (userViewModel.isLoggedIn() && message.isNotEmpty()) listener?.onResult(userViewModel.nickname!!, message, prefix, suffix)
                else if (!userViewModel.isLoggedIn()) askLogIn()
            }
        }, { _, _ -> false }, object : ViewWindowCallback {
            override fun onViewAttached(view: View) { if (isAdded) keyboard.showKeyboard(view) }
            override fun onViewDetached(view: View) = keyboard.hideKeyboard(view)
            override fun onWindowTokenReady(windowToken: IBinder) = keyboard.hideKeyboardFromWindow(windowToken)
        }, userViewModel.getRepository(), object : TicketLinkEditor.TextLimitListener {
            override fun onTextFull() = limitDialog("forum.message.endoflimit")
            override fun onTextLimitExceeded() = limitDialog("forum.message.overlimit")
        }, translations).apply { setInputEnabled(userViewModel.isLoggedIn()) }

        override fun setListener(scoreboardCallback: ScoreboardCallback) {
            listener = scoreboardCallback
        }
        override fun getContainerView(): ViewGroup = view
    }

    private val keyboard by viewModel<KeyboardViewModel>()
    private var forumInput: ForumCommentInput? = null

    private fun limitDialog(key: String) {
        AlertDialog.Builder(requireContext(), R.style.BaseDialog).setMessage(translations[key])
            .setPositiveButton(translations["forum.ok"]) { dialog, _ -> dialog.cancel() }.setCancelable(false).show()
    }

    /** A post's result (ForumRepository.addPostState), as the old forum page shows it: 0 sending, -1 failed, 1 sent. */
    private fun onSendResult(input: ForumCommentInput, state: Int) {
        when (state) {
            0 -> input.showLoading()
            -1 -> { input.hideLoading(); FtnToast.create(requireContext(), translations["forum.post.failed"]).show() }
            1 -> { input.hideLoading(); input.clearInput(); input.clearResponse() }
        }
    }

    /** A flag's result (ForumRepository.flagState), as the old forum page shows it: the info dialog until dismissed for good, then a vibration. */
    private fun onFlagResult(state: Int) {
        when (state) {
            -1 -> FtnToast.create(requireContext(), translations["dialog.forum.flag.failed"]).show()
            1 -> if (!persistentData.isForumFlagInfoShown) {
                AlertDialogFactory.forumFlagDialog(requireContext()) { _, _ -> persistentData.isForumFlagInfoShown = true }.show()
            } else {
                (requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }

    /** The ticket picker's tickets (666) go into the comment bar; the full-screen stream's return (453) resizes the stream. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 666) data?.getParcelableArrayListExtra<LightTicketPreview>("tickets")?.takeIf { it.isNotEmpty() }?.let { forumInput?.setItems(it) }
        if (requestCode == 453) streamViewModel.setSize(StreamRepository.StreamSize(ScreenUtils.width(context), ScreenUtils.height(context)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller: LiveDetailController = this.controller
        val forumProvider: ForumProvider = get()
        val scoreboardHolder: ScoreboardHolder =
            ScoreboardForComposeContent(requireContext(), hostListener!!, streamCallback, statisticsToggle, translations)
        liveDetailViewModel.liveMatch.observe(viewLifecycleOwner) { scoreboardHolder.setMatch(it) }
        // the stream page shows the loaded stream's player (or its loading, or its error)
        streamViewModel.getPlayer().observe(viewLifecycleOwner) { res ->
            val page = scoreboardHolder.getPagerAdapter().findStreamPage() ?: return@observe
            when (res) {
                is Outcome.Content -> page.setPlayer(res.value)
                is Outcome.Loading, is Outcome.Empty -> page.showLoading()
                is Outcome.Failure -> page.showError(res.message ?: translations["stream.connection.error"], null, null)
                else -> {}
            }
        }
        // a long-pressed odd opens its quick bet (one at a time), as the old design's odd buttons (OddButtonClickHandler)
        viewLifecycleOwner.lifecycleScope.launch {
            this@LiveDetailContainerFragment.controller.quickBets.collect { odd ->
                val manager = requireActivity().supportFragmentManager
                if (manager.findFragmentByTag("QuickBet") == null) manager.beginTransaction()
                    .add(QuickBetFragment.newInstance(TicketKind.LIVE, odd.tipId, odd.info, odd.value, shared.detailDataLiveData.value), "QuickBet").commitAllowingStateLoss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@LiveDetailContainerFragment.controller.prematchDetails.collect { navigate(PrematchDetailFragment.newInstance(it, arguments?.getString(ARG_SPORT_ID))) }
        }
        val forumInputs = forumInputsOf(layoutInflater.inflate(R.layout.layout_forum_edit_text, null) as ViewGroup)
        forumInput = forumInputs.input
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        binding.composeView.setContent {
            AppTheme(darkTheme = persistentData.isDarkThemeEnabled(), brand = brandLoader.loadBrand()) {
                LiveDetail(
                    viewModel = controller,
                    forumProvider = forumProvider,
                    scoreboardHolder = scoreboardHolder,
                    forumInputs = forumInputs,
                    onRefresh = {},
                    onSendResult = { onSendResult(forumInputs.input, it) },
                    onFlagResult = ::onFlagResult,
                    // "answer" in a post's menu: the bar shows the answered post and sends the answer under it
                    onCommentResponse = { post, showKeyboard -> forumInputs.input.showTicketResponse(post, showKeyboard) },
                )
            }
        }
    }

    companion object {
        const val ARG_MATCH_ID = "matchId"
        const val ARG_EVENT_ID = "eventId"
        const val ARG_GROUP_ID = "groupId"
        const val ARG_SPORT_ID = "sportId"

        /** A live match by its id and its sport (as the old design's LiveDetailFragment.createForEvent takes them). */
        fun newInstance(matchId: String, sportId: String?) = create(bundleOf(ARG_MATCH_ID to matchId, ARG_SPORT_ID to sportId))

        /** A live match by its match number and its sport (as the old design's createForMatch takes them). */
        fun newInstanceForMatch(sportId: String?, matchNumber: Int) =
            create(bundleOf(ARG_MATCH_ID to matchNumber.toString(), ARG_SPORT_ID to sportId))

        fun newInstanceFromEventId(eventId: String, sportId: String?) =
            create(bundleOf(ARG_EVENT_ID to eventId, ARG_SPORT_ID to sportId))

        /** A live channel's match by the channel (a ticket's group id) and the sport, as the old design's createForLiveSport. */
        fun newGroupInstance(sportId: String?, groupId: Int) = create(bundleOf(ARG_GROUP_ID to groupId.toString(), ARG_SPORT_ID to sportId))

        @Suppress("FunctionName")
        fun NewInstanceNavigatorParams(liveId: String, marketKind: String?) = newInstance(liveId, marketKind)

        private fun create(args: Bundle) = LiveDetailContainerFragment().apply { arguments = args }
    }
}
