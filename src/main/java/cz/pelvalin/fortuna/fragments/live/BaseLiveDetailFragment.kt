package cz.pelvalin.fortuna.fragments.live

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.callbacks.ToggleCallback
import app.callbacks.ToolbarController
import app.callbacks.WebMessageCallback
import app.cms.chat.ConfigurationHolder
import com.bumptech.glide.Glide
import cz.pelvalin.fortuna.activities.FullScreenActivity
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.repository.StreamRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.view.ScoreboardToolbarContent
import cz.pelvalin.fortuna.viewmodel.LiveDetailViewModel
import cz.pelvalin.fortuna.viewmodel.SharedLiveDetailViewModel
import cz.pelvalin.fortuna.viewmodel.StreamViewModel
import melnotro.stream.StreamHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * A live match's detail screen (LiveDetailFragment): the match, sport and stream channel from the
 * arguments ("matchId", "channelId", "liveSport"), its scoreboard in the toolbar, the stream
 * player's callbacks and the view models the detail and its tabs share.
 */
abstract class BaseLiveDetailFragment(@LayoutRes layoutId: Int) : NavigationFragment(layoutId),
    cz.pelvalin.fortuna.utils.forum.ForumInputControls.ViewProvider {

    /** The forum input that floats over the forum tab. */
    abstract var forumControlsView: ViewGroup

    /** The forum tab (LiveForumFragment) puts its input controls here. */
    override fun getParentView(): ViewGroup = forumControlsView
    abstract val statisticsEnabled: Boolean
    abstract val toolbarThemeRes: Int
    abstract val subtitle: String?
    abstract val webSource: WebMessageSource
    abstract val isLiveEvent: Boolean?
    abstract val sharedViewModel: SharedLiveDetailViewModel

    override val webMessageSource: WebMessageSource? get() = webSource
    override val titleKey: String? get() = subtitle
    override val toolbarTitleRes: Int get() = toolbarThemeRes
    override val isTicketScreen: Boolean = false
    override val isTopLevel: Boolean = false

    /** The live match id, or the stream channel when the screen was opened for a channel. */
    val detailId: Int?
        get() = arguments?.let { args ->
            when {
                args.containsKey("matchId") -> args.getInt("matchId")
                args.containsKey("channelId") -> args.getInt("channelId")
                else -> null
            }
        }

    val matchIdString: String?
        get() = detailId?.toString()

    val sportName: String?
        get() = arguments?.getString("liveSport")

    val streamChannelId: String?
        get() = arguments?.takeIf { it.containsKey("channelId") }?.getInt("channelId")?.toString()

    /** The scope the search opened from the toolbar looks in. */
    val searchScope: String = "liveDetail"

    val streamViewModel: StreamViewModel by viewModel()

    /**
     * Opened for a channel (no match id), the detail follows the channel's remaining time. The bell's topic code is the
     * sport as the configuration's notification prefixes spell it, the enum name (a ticket's live leg hands "football").
     */
    val liveDetailViewModel: LiveDetailViewModel by viewModel {
        parametersOf(detailId ?: 0, arguments?.containsKey("matchId") != true, sportName?.uppercase(Locale.ROOT), ConfigurationHolder.configuration)
    }

    val currentMatch: LiveMatch?
        get() = liveDetailViewModel.liveMatch.value

    val toolbarController: ToolbarController?
        get() = hostListener

    val webMessageCallback: WebMessageCallback?
        get() = navigationListener

    var scoreboardContent: ScoreboardToolbarContent? = null
        private set

    /** Shows the scoreboard in the host's toolbar. */
    fun setScoreboard(content: ScoreboardToolbarContent) {
        scoreboardContent = content
        hostListener?.showItem(content)
    }

    /** Loads the sport's picture into the toolbar's header image, where the host has one. */
    fun setHeaderImage(url: String?) {
        val imageView = activity?.findViewById<android.view.View>(R.id.toolbar_header_image) as? ImageView ?: return
        Glide.with(this).load(url).into(imageView)
    }

    fun hideKeyboard(windowToken: IBinder) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }

    /** Reloads the stream (a logged-out user's stream needs it after each user event). */
    open fun refreshStream() {
        streamViewModel.reloadStream()
    }

    /**
     * Each scoreboard the detail loads goes to the scoreboard and, as the match's data (its stream channel among them),
     * to the shared view model, which loads the match's markets by that channel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the forum tab's comment bar (forumControlsView, shown while the forum page is) goes under the pages
        (view as ViewGroup).addView(forumControlsView)
        liveDetailViewModel.liveMatch.observe(viewLifecycleOwner) { match ->
            onLoadingMatch(match)
            match ?: return@observe
            sharedViewModel.updateLiveMatchData(match)
        }
    }

    /** A match (or none) arrived for the detail: the scoreboard shows it. */
    open fun onLoadingMatch(match: LiveMatch?) {
        scoreboardContent?.setMatch(match)
    }

    /** The stream page's player controls. */
    val scoreboardDataSource = object : StreamHolder.StreamCallback {
        override fun onPlaybackChanged(enabled: Boolean) {
            if (!enabled) streamViewModel.disconnect()
        }

        // The full-screen player answers with request code 453 (see onActivityResult).
        override fun onFullscreenClicked() {
            val channel = streamChannelId?.toIntOrNull() ?: return
            context?.let {
                startActivityForResult(
                    FullScreenActivity.createIntent(it, StreamRepository.StreamId.LiveStreamId(channel), true),
                    453,
                )
            }
        }

        override fun onPlayClicked() {
            streamChannelId?.let { streamViewModel.loadStreamByPosition(it.toInt()) }
        }

        override fun onPauseClicked() {
            streamViewModel.disconnect()
        }

        override fun onReload() {
            refreshStream()
        }
    }

    /** The statistics page's toggle: showing statistics loads the match's statistics. */
    val streamIdentifier = object : ToggleCallback {
        override fun onReset() {
            sharedViewModel.reloadMatchData()
        }

        override fun onStateChanged(enabled: Boolean, value: Int) {
            if (enabled && statisticsEnabled) sharedViewModel.reloadMatchData()
        }
    }
}
