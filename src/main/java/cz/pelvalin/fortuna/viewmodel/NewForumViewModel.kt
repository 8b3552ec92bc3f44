/*
 * Presents forum posts to the UI by turning repository LiveData into one StateFlow of ForumState
 * plus a flow of scroll requests. Two coroutines started at construction feed that state: one maps
 * integer load codes to loading, error and no-data states, and the other maps each paged-list
 * emission into immutable item states and, after a post is sent, finds it in the list to request a
 * scroll. Each post item carries popup actions built from the current user's nickname, and its
 * like and flag actions call back into the repository.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import cz.pelvalin.fortuna.repository.ForumRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.chat.presentation.ForumState
import fortuna.core.localisation.domain.StringKey
import melnotro.datetime.DateFormatter
import melnotro.forum2.DiffableItem
import melnotro.forum2.ExpandPlaceholder
import melnotro.forum2.ForumPost
import app.ui.state.EmptyState
import app.ui.state.ForumItemState
import app.ui.state.ForumNextItemState
import app.ui.state.ForumState2
import app.ui.state.PopupAction
import melnotro.localisation.LocalisationService
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewForumViewModel(
    val stringProvider: LocalisationService,
    private val dateTimeFormat: DateFormatter,
    private val userRepository: UserRepository,
    private val forumRepository: ForumRepository,
) : ViewModel() {
    /**
     * Not a data class, so equality is by identity: each emitted instance differs from the last,
     * and the StateFlow delivers a repeated index such as 4 then 4 again.
     */
    class ScrollPosition(val index: Int)

    /**
     * Starts with only the first flag set, the same flag that load code 0 sets; load code 1 or any
     * paged emission clears it.
     */
    private val stateFlow = MutableStateFlow(ForumState(true))
    /**
     * An index of -1 means no scroll has been requested yet.
     */
    private val scrollPositionState = MutableStateFlow(ScrollPosition(-1))

    val scrollPosition: StateFlow<ScrollPosition> = scrollPositionState

    // Draft state
    private var replyDraft = ""

    private val unreadCountState = forumRepository.appendState
    private val newPostCountState = forumRepository.updateState

    /**
     * Exposes the repository's LiveData as a Flow, which is active only while a collector is
     * subscribed.
     */
    val unreadCountLive = forumRepository.flagState.asFlow()
    val newPostCountLive = forumRepository.addPostState.asFlow()

    init {
        viewModelScope.launch {
            // Codes 0 and 1 toggle the first flag, and -1 and 2 set the second flag and swap in a
            // placeholder. Any other code leaves the state unchanged, and every branch keeps the
            // current items.
            forumRepository.loadState.asFlow().collect { state ->
                when (state) {
                    0 -> stateFlow.update {
                        ForumState(true, false, it.items, it.empty)
                    }
                    1 -> stateFlow.update {
                        ForumState(false, false, it.items, it.empty)
                    }
                    -1 -> stateFlow.update {
                        // The error placeholder has an empty middle text, and its action runs
                        // clearDraft as the retry.
                        val empty = EmptyState(
                            stringProvider.getString(StringKey.FORUM_PLACEHOLDER_ERROR),
                            "",
                            stringProvider.getString(StringKey.FORUM_PLACEHOLDER_NODATA_TRY_AGAIN),
                            { clearDraft() })

                        ForumState(false, true, it.items, empty)
                    }
                    2 -> stateFlow.update {
                        // Unlike the error variant, this one has a body text and upper-cases the
                        // action label.
                        val empty = EmptyState(
                            stringProvider.getString(StringKey.FORUM_PLACEHOLDER_HEADER_NODATA),
                            stringProvider.getString(StringKey.FORUM_PLACEHOLDER_NODATA),
                            stringProvider.getString(StringKey.FORUM_PLACEHOLDER_NODATA_TRY_AGAIN).uppercase(),
                            { clearDraft() })

                        ForumState(false, true, it.items, empty)
                    }
                }
            }
        }

        // binding items
        viewModelScope.launch {
            // Declared outside collect so that a matcher set on one emission can still match on a
            // later one.
            var pendingMatch: ((DiffableItem) -> Boolean)? = null
            forumRepository.pagedPosts.asFlow().collect { items ->
                stateFlow.update {
                    // Keeps the previous placeholder, so an empty PagedList gives
                    // ForumState(false, true, [], earlier placeholder).
                    ForumState(false, items.isEmpty(), mapToItems(items), it.empty)
                }

                // scroll to the post that was just sent, once it shows up in the list
                forumRepository.takePendingPost()?.let { pending ->
                    pendingMatch = { item -> item is ForumPost && item.author == pending.author && item.body == pending.body }
                }
                // Whenever takePendingPost returns a post, its matcher replaces any earlier one
                // that had not yet matched.
                pendingMatch?.let { match ->
                    items.indexOfFirst(match)
                        .takeIf { it >= 0 }
                        ?.let {
                            // The index points into the raw paged list, and it is emitted only
                            // when a post with the same author and body is found. The pending post
                            // is kept across emissions until a match exists.
                            pendingMatch = null
                            scrollPositionState.emit(ScrollPosition(it))
                        }
                }
            }
        }
    }

    /**
     * Read-only view of the backing MutableStateFlow, so only the collectors in init change the
     * state.
     */
    val state: StateFlow<ForumState>
        get() = stateFlow

    /**
     * Serves as the retry action of both placeholders: it empties the draft and then clears the
     * repository.
     */
    fun clearDraft() {
        replyDraft = ""
        forumRepository.clear()
    }

    /**
     * Passed as a function reference to the Flag popup action.
     */
    fun flagPost(postId: String) {
        forumRepository.flagPost(postId)
    }

    /**
     * Called by an expand placeholder's click with that placeholder's root id.
     */
    fun openPost(postId: String) {
        forumRepository.expandPost(postId)
    }

    /**
     * Reachable only through the Like popup action's function reference.
     */
    private fun toggleLike(postId: String) {
        forumRepository.likePost(postId)
    }

    /**
     * Keeps the paged order but emits items only for ForumPost and ExpandPlaceholder entries.
     * Entries of other types are skipped, so positions can shift relative to the raw list.
     */
    private fun mapToItems(posts: PagedList<DiffableItem>): ImmutableList<ForumState2> {
        val forumPostItems = mutableListOf<ForumState2>()
        posts.forEach { post: DiffableItem ->
            when (post) {
                is ForumPost -> {
                    // A blocked post shows the flagged-post text instead of its body, a null body
                    // becomes "", and null likes count as 0. The own-post flag compares the author
                    // with the current nickname.
                    val item = ForumItemState(
                        post.id,
                        dateTimeFormat.formatTime(post.created),
                        post.author,
                        post.nickname,
                        if (post.blocked) stringProvider.getString(StringKey.FORUM_FLAGGED_POST) else post.body.orEmpty(),
                        post.level,
                        post.root,
                        post.parent,
                        post.blocked,
                        post.containsTicketLink,
                        post.likes?.size ?: 0,
                        post.author == userRepository.nickname,
                        getPopupActions(post),
                    )
                    forumPostItems.add(item)
                }
                is ExpandPlaceholder -> {
                    // The label passes postCount twice to the plural formatter and is upper-cased.
                    // When root is null, clicking the placeholder does nothing.
                    val item = ForumNextItemState(
                        post.id,
                        stringProvider
                            .getPluralFormatted(
                                StringKey.FORUM_POST_BUTTON_EXPAND,
                                post.postCount,
                                post.postCount
                            )
                            .uppercase(),
                        { post.root?.let { openPost(it) } }
                    )
                    forumPostItems.add(item)
                }
            }
        }
        return forumPostItems.toImmutableList()
    }

    /**
     * Returns the popup menu actions for a given [post]: "Comment Response", "Like" and "Flag".
     *
     * All three items are always returned. "Comment Response" is always enabled,
     * "Like" is enabled only if the current user neither liked nor wrote the post,
     * and "Flag" is enabled only if the current user has not flagged the post yet.
     */
    fun getPopupActions(post: ForumPost): ImmutableList<PopupAction> {
        // With no nickname, both isFlagged and isLiked fall back to false, which enables Flag and
        // leaves Like dependent only on isOwnPost.
        val isFlagged = userRepository.nickname?.let { post.flaggedBy(it) } ?: false
        val isLiked = userRepository.nickname?.let { post.likedBy(it) } ?: false
        // Compares the nickname directly, without the null fallback used for the two checks above.
        val isOwnPost = userRepository.nickname == post.author
        return persistentListOf(
            PopupAction(
                R.drawable.ic_reply,
                stringProvider.getString(StringKey.FORUM_POST_POPUP_MENU_COMMENT_RESPONSE),
                true,
                {},
                true
            ),
            PopupAction(
                R.drawable.ic_thumbsup,
                stringProvider.getString(StringKey.FORUM_POST_POPUP_MENU_LIKE),
                !isLiked && !isOwnPost,
                ::toggleLike, false
            ),
            PopupAction(
                R.drawable.ic_flag,
                stringProvider.getString(StringKey.FORUM_POST_POPUP_MENU_FLAG),
                !isFlagged,
                ::flagPost, false
            )
        )
    }
}
