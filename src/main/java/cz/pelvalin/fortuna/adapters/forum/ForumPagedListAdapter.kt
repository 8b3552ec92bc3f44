/*
 * Shows a paged forum thread in a RecyclerView: paged items are either posts or placeholders that
 * expand hidden replies, and one extra loading row follows them whenever the load state is not 1.
 * Post rows share one menu listener that opens a popup with comment, like and flag, and the chosen
 * action goes to the ServiceListener with the adapter position. The adapter keeps the selected
 * post id, a one-shot highlight id with its timestamp, and the open popup. Selection and highlight
 * become visible only when a row is rebound after notifyItemChanged.
 */
package cz.pelvalin.fortuna.adapters.forum

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import cz.pelvalin.fortuna.widgets.Label

import melnotro.callback2.ServiceListener
import melnotro.callback2.StringCallback
import melnotro.forum2.DiffableItem
import melnotro.forum2.ExpandPlaceholder
import melnotro.forum2.ForumPost
import androidx.paging.PagedListAdapter
import androidx.core.content.ContextCompat
import melnotro.viewholders.ForumPostViewHolder
import melnotro.viewholders.ShowRestViewHolder

class ForumPagedListAdapter(
    private val actionListener: ServiceListener,
    private val expandListener: StringCallback,
    private val userViewModel: UserViewModel,
    private val translations: TranslationsRepository
) : PagedListAdapter<DiffableItem, RecyclerView.ViewHolder>(DiffableItem.DIFF_CALLBACK) {
    //
    // Public
    //
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * View type ids returned by getItemViewType and dispatched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_POST = 0
        private const val VIEW_TYPE_SHOW_REST = 1
        private const val VIEW_TYPE_LOADING = 2
    }


    /**
     * The loading row is not in the paged list, so it is added to the paged count: with 10 paged
     * items and a loading row this returns 11.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasLoadingItem()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The loading row is checked first because it sits past the paged items, where getItem
        // would be out of range. Any paged item that is not a ForumPost is treated as an expand
        // placeholder.
        return if (hasLoadingItem() && position == itemCount - 1) VIEW_TYPE_LOADING else if (getItem(position) is ForumPost) VIEW_TYPE_POST else VIEW_TYPE_SHOW_REST
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have no branch here and keep their layout as inflated.
        when (holder.itemViewType) {
            VIEW_TYPE_POST -> {
                (getItem(position) as ForumPost).let { post ->
                    val selected = post.id == selectedPostId
                    // 2e9 ns is two seconds after the last updateHighlightTime call. With that
                    // call at time t, a bind at t+1.5s marks the liked post negative and a bind at
                    // t+2.5s does not.
                    val negative = System.nanoTime() < highlightTime + 2e9 && post.id == highlightPostId // 2sec

                    (holder as ForumPostViewHolder).bind(post,selected, negative)

                    // The highlight is used for one bind only. The id is cleared whether or not
                    // the two-second window was still open, so a later rebind shows the post
                    // normally.
                    if( post.id == highlightPostId ) {
                        highlightPostId = null
                    }
                }
            }

            VIEW_TYPE_SHOW_REST -> {
                ( getItem(position) as ExpandPlaceholder).let { placeholder ->
                    (holder as ShowRestViewHolder).bind(placeholder.postCount, placeholder.root, expandListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every post holder gets the same postMenuListener. The lambda reads the nickname each
            // time it is called, not once at creation.
            VIEW_TYPE_POST -> ForumPostViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.adapter_forum_post_item, parent, false),
                postMenuListener,
                translations,
                { userViewModel.nickname }
            )

            VIEW_TYPE_SHOW_REST -> ShowRestViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.btn_forum_post_loader, parent, false), translations
            )

            VIEW_TYPE_LOADING -> LoadingViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.adapter_loading,
                    parent, false
                )
            )

            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * Post to show as negative on its next bind; onLikeClick sets it and onBindViewHolder clears
     * it.
     */
    private var highlightPostId : String? = null
    /**
     * System.nanoTime of the last updateHighlightTime call, compared with the current nanoTime in
     * onBindViewHolder.
     */
    private var highlightTime: Long = 0
    /**
     * Positions this listener receives index currentList directly.
     */
    private val postMenuListener = object : ForumPostViewHolder.PostMenuListener {
        override fun onMenuRequested(position: Int, x: Int, y: Int, view: View) {
            val windowToken = view.windowToken
            // The keyboard is hidden before any branch runs, so it also closes when the menu ends
            // in a login or registration offer.
            actionListener.hideKeyboard(windowToken)

            // The checks run in order. A guest gets the login offer; next, on site PL, a user who
            // has accepted terms or is in registered status gets the registration-finish offer.
            // Only other users can reach the menu.
            if (!userViewModel.isLoggedIn()) {
                actionListener.offerLogin()
            } else if (LocalConfig.isSite("PL") && (userViewModel.isTermsAccepted() || userViewModel.isStatusRegistered())) {
                actionListener.offerRegistrationFinish()
            } else if (position >= 0 && currentList?.let {
                    position < it.size
                } == true) {
                val post = currentList?.get(position) as ForumPost
                // No menu opens while menus are disabled through setMenuEnabled, or for the post
                // already selected for commenting.
                if (isMenuEnabled() && selectedPostId != post.id) {

                    // Only one popup is kept: the previous one is dismissed before the reference
                    // is replaced.
                    popupWindow?.dismiss()
                    popupWindow = showPopupMenu(x, y, view)

                    val ownPost = userViewModel.nickname == post.author

                    popupWindow?.let { menu ->

                        //
                        // Comment
                        //
                        menu.contentView.findViewById<Label>(R.id.label_popupMenuResponse).apply {
                            text = translations.lookup("popup.forum.post.comment")
                            setOnClickListener {
                                onCommentClick(position, post, menu, it)
                            }
                        }

                        //
                        // Like
                        //
                        menu.contentView.findViewById<Label>(R.id.label_popupMenuLike).apply {
                            text = translations.lookup("popup.forum.post.like")
                            // A post the user already liked, or the user's own post, gets a dimmed
                            // Like with no click listener. The popup is inflated fresh each time,
                            // so no listener is left over from another post.
                            if (post.likedBy(userViewModel.nickname!!) == true || ownPost) {
                                alpha = 0.5f
                            } else {
                                setOnClickListener {
                                    onLikeClick(post, position, menu, it)
                                }
                                alpha = 1.0f
                            }
                        }

                        //
                        // Flag
                        //
                        menu.contentView.findViewById<Label>(R.id.label_popupMenuFlag).apply {
                            text = translations.lookup("popup.forum.post.flag")
                            // Flag is dimmed and inert in the same way once the user has flagged
                            // the post, but the user's own posts can still be flagged.
                            if (post.flaggedBy(userViewModel.nickname!!) == true) {
                                alpha = 0.5f
                            } else {
                                setOnClickListener {
                                    onFlagClick(position, menu, it)
                                }
                                alpha = 1.0f
                            }
                        }
                    }
                }
            }
        }

        private fun onCommentClick(
            position: Int,
            post: ForumPost,
            menu: PopupWindow,
            view: View
        ) {
            // clearSelection runs before the new id is stored, so it still finds and rebinds the
            // previously selected row; notifyItemChanged then rebinds this row as selected.
            actionListener.commentOnPost(position, true)
            clearSelection()
            selectedPostId = post.id
            notifyItemChanged(position)
            menu.dismiss()
        }

        private fun onLikeClick(
            post: ForumPost,
            position: Int,
            menu: PopupWindow,
            view: View
        ) {
            // The id is stored before the like is forwarded. The row shows negative only if
            // updateHighlightTime was called within two seconds before the rebind.
            highlightPostId = post.id
            actionListener.likePost(position)
            menu.dismiss()
        }

        private fun onFlagClick(position: Int, menu: PopupWindow, view: View) {
            actionListener.flagPost(position)
            menu.dismiss()
        }
    }

    /**
     * Id of the post chosen for commenting; it is bound as selected, and its menu does not open.
     */
    private var selectedPostId: String? = null
    private var popupWindow: PopupWindow? = null
    private var menuEnabled = true

    /**
     * The menu layout is inflated with no parent, which the lint suppression allows. The popup is
     * focusable and is placed at the absolute x and y from the holder, with no gravity.
     */
    @SuppressLint("InflateParams")
    fun showPopupMenu(x: Int, y: Int, view: View): PopupWindow {
        val inflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupWindow = PopupWindow(
            inflater.inflate(R.layout.context_menu_forum_post, null),
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(view.context, R.color.thirdLevelTextColor)
            )
        )
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
        return popupWindow
    }

    /**
     * The return leaves the whole function at the first match, so only that row is cleared and
     * rebound. If no item matches, selectedPostId keeps its value.
     */
    fun clearSelection() {
        currentList?.forEachIndexed { index, current: DiffableItem ->
            if( current.id == selectedPostId ) {
                selectedPostId = null
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Returns -1 when nothing matches or currentList is null.
     */
    fun findSelectedIndex(): Int {
        currentList?.forEachIndexed { index, current: DiffableItem ->
            if( current.id == selectedPostId )
                return index
        }
        return -1
    }

    fun isMenuEnabled(): Boolean = menuEnabled
    /**
     * Starts the two-second window in which a rebind of highlightPostId shows that post as
     * negative.
     */
    fun updateHighlightTime() {
        highlightTime = System.nanoTime()
    }

    fun setMenuEnabled(value: Boolean) {
        menuEnabled = value
    }

    fun setLoadState(state: Int) {
        // itemCount is read after loadState is changed, so below it already reflects the new
        // state.
        val oldState = loadState
        val hadLoadingItem = hasLoadingItem()
        loadState = state
        val hasLoadingItem = hasLoadingItem()
        // If the row appears or disappears it is reported as an insert or removal at the last
        // position. If it stays shown, a changed state only rebinds the last position.
        if (hadLoadingItem != hasLoadingItem) {
            if (hadLoadingItem) {
                // Example: with 10 paged items the row sat at 10. After hiding, itemCount is 10,
                // which is the removed position.
                notifyItemRemoved(itemCount)
            } else {
                // Example: with 10 paged items itemCount is now 11, and the new row is at 10.
                notifyItemInserted(itemCount - 1)
            }
        } else if (hasLoadingItem && oldState != state) {
            notifyItemChanged(itemCount - 1)
        }
    }


    //
    // Loading state
    //
    fun hasLoadingItem(): Boolean {
        // Any value other than 1 shows the loading row.
        return loadState != 1
    }

    // 1 means no loading item is shown
    private var loadState = 1


}
