package cz.pelvalin.fortuna.fragments.forum

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.activities.base.BaseActivity
import cz.pelvalin.fortuna.adapters.forum.ForumPagedListAdapter
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.live.LiveDetailFragment
import cz.pelvalin.fortuna.fragments.webview.NativeFormWebViewFragment
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.widgets.FtnToast
import cz.pelvalin.fortuna.widgets.KeyBoardAwareEditText
import melnotro.callback2.ServiceListener
import melnotro.callback2.StringCallback
import melnotro.progress.DownloadProgressDialog
import melnotro.forum.ForumCommentInput
import melnotro.forum.TicketLinkEditor
import melnotro.forum2.DiffableItem
import melnotro.forum2.ForumPost
import melnotro.forum2.PostRequest
import app.callbacks.ViewWindowCallback
import app.ticket.LightTicketPreview
import melnotro.util.scrollToTop
import melnotro.viewbinding.FragmentForumBaseBinding
import melnotro.viewmodel.ForumViewModel
import melnotro.viewmodel.KeyboardViewModel
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.core.ui.widgets.SensitiveSwipeRefreshLayout
import fortuna.core.user.domain.UserEventType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Base class for forum fragments
 */
abstract class BaseForumFragment : NavigationFragment(R.layout.fragment_forum_base) {

    override val toolbarTitleRes: Int
        get() = R.style.ToolbarTheme

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefresh: SensitiveSwipeRefreshLayout
    private lateinit var newFeedsButton: Button
    private lateinit var adapter: ForumPagedListAdapter
    var forumController: ForumCommentInput? = null
    /** Whether the page shows the comment input; the live match's forum page sets it. */
    open var showInputControls: Boolean? = null

    /** Tells the user that a ticket was shared to this forum. */
    private fun showShareMessage(message: String) {
        context?.let { FtnToast.create(it, message).show() }
    }
    private var dialog: DownloadProgressDialog? = null
    val feedViewModel by viewModel<ForumViewModel> {
        // The "forum" key is shared with newArguments and hasForumArgument. A missing key reaches
        // the view model as an empty name, but requireArguments still throws when the fragment has
        // no arguments at all.
        parametersOf(requireArguments().getString("forum", ""))
    }
    private val keyboardHelper by viewModel<KeyboardViewModel>()
    val binding by viewBinding(FragmentForumBaseBinding::bind)

    /**
     * This reuses popBackStack, so the delayed refresh both scrolls to the top and clears the
     * submitted state, which ends the postSubmitted branch for later deliveries.
     */
    private val refreshRunnable = Runnable { popBackStack() }
    private val showNewFeedsRunnable = Runnable {
        // The button is shown only when the content is at least as tall as the list. A list that
        // fits on screen never gets it.
        if (recyclerView.height <= recyclerView.computeVerticalScrollRange()) {
            newFeedsButton.visibility = View.VISIBLE
        }
    }
    private val handler = Handler()

    private var pendingReload: Boolean = false

    private var forumName: String? = null

    /**
     * Ticket kind for displaying
     */
    private var ticketKindValue: TicketKind? = null

    /**
     * Always null
     */
    override val webMessageSource: Nothing?
        get() = null

    override val isTicketScreen: Boolean get() {
        return pendingReload
    }

    override val ticketKind: TicketKind? get() {
        return ticketKindValue
    }

    /**
     * Scrolls the list to the top and clears the submitted state
     */
    override fun popBackStack() {
        recyclerView.scrollToTop()
        feedViewModel.clearSubmitted()
    }

    override val titleKey: String? get() {
        return forumName
    }

    /**
     * Passes the tickets picked for a post to the forum controller
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //Retrieving tickets
        if (resultCode == Activity.RESULT_OK && requestCode == 666 && data != null) {
            // The "tickets" extra and request code 666 must match the picker started in
            // onPickTicket.
            val preselected = data.getParcelableArrayListExtra<LightTicketPreview>("tickets")
            if (preselected != null && preselected.isNotEmpty()) {
                // Requires the result of createController to have been stored in forumController;
                // the non-null assertion throws otherwise.
                forumController!!.setItems(preselected)
            }
        }
    }

    /**
     * Handles resource release
     */
    override fun onDestroy() {
        super.onDestroy()
        // Dropping the controller releases its views; every other use goes through ?. except the
        // two !! calls, which need it set.
        forumController = null
    }

    /**
     * Refreshing the share message, user state and input padding
     */
    override fun onResume() {
        super.onResume()
        if (isNestedInNavigation) {
            val forum = arguments?.getString("forum")

            val shareMessage = when (forum) {
                "main" -> translations.translate("dialog.ticket.share.forum.main")
                "live" -> translations.translate("dialog.ticket.share.forum.live")
                else -> null
            }

            // Display message for share action when exists
            shareMessage?.let {
                showShareMessage(it)
            }
        }
        //Refreshing forum controller status
        forumController?.setInputEnabled(userViewModel.isLoggedIn())
        refreshLoggedInState()
        //Dismissing the dialog when it is still showing
        dialog?.let { if (it.isShowing) it.dismiss() }
        // Adjust recycler bottom padding (for LiveDetailFragment)
        updateBottomPadding()
    }

    /**
     * After view created setup of this fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeded before the adapter exists so the first onResume finds no change and does not
        // redraw. refreshLoggedInState needs the adapter, which onViewCreated always sets before
        // onResume runs.
        lastLoggedIn = userViewModel.isLoggedIn()
        //Retrieving important views

        recyclerView = binding.recyclerViewContent
        swipeRefresh = binding.swipeRefreshForum
        newFeedsButton = binding.buttonNewFeeds

        //Setup for refresh layout
        swipeRefresh.setOnRefreshListener {
            //Resetting feed, fetching data
            feedViewModel.reset()
        }

        /**
         * New feeds button - scrolling to top on click and hiding the button
         */
        newFeedsButton.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_up_inverse
            ), null, null, null
        )
        newFeedsButton.text = translations.translate("button.forum.new.feeds")
        newFeedsButton.setOnClickListener {
            recyclerView.scrollToTop()
            hideNewFeedsButton()
        }

        /**
         * Creating adapter of recycler view, setting callbacks
         */
        adapter = ForumPagedListAdapter(
            object : ServiceListener {

                //Offers to finish the registration
                override fun offerRegistrationFinish() {
                    context?.let {
                        AlertDialogFactory.registrationFinishDialog(it,
                            DialogInterface.OnClickListener { _, _ ->
                                // Open finish registration form
                                Navigation.openWebView(it, NativeFormWebViewFragment.createArguments("6"))
                            })
                            .show()
                    }
                }

                override fun hideKeyboard(windowToken: IBinder) {
                    keyboardHelper.hideKeyboardFromWindow(windowToken)
                }

                //Offers to log in
                override fun offerLogin() {
                    context?.let {
                        AlertDialogFactory.loginRequestGeneralDialog(it,
                            DialogInterface.OnClickListener { _, _ ->
                                activity?.let { activity -> Navigation.startUserLogin(activity) }
                            })
                            .show()
                    }
                }

                // Requires forumController to be set; the item at this position must be a
                // ForumPost.
                override fun commentOnPost(position: Int, showKeyboard: Boolean) {
                    forumController!!.showPostResponse(
                        adapter.currentList!![position] as ForumPost,
                        showKeyboard
                    )
                    // Scroll to current item when it behind the keyboard
                    recyclerView.postDelayed({ recyclerView.scrollToPosition(position) }, 300)
                    // The host activity must be a BaseActivity; the hard cast throws otherwise.
                    val act = activity as BaseActivity
                    act.hideFabTutorial()
                }

                override fun likePost(position: Int) {
                    // The item at this position must be a DiffableItem; currentList must be
                    // non-null.
                    val item = adapter.currentList!![position] as DiffableItem
                    feedViewModel.likePost(item.id)
                }

                override fun flagPost(position: Int) {
                    val item = adapter.currentList!![position] as DiffableItem
                    feedViewModel.flagPost(item.id)
                }
            },
            object : StringCallback {
                override fun onResult(s: String?) {
                    feedViewModel.expandPost(s)
                }
            },
            userViewModel,
            translations
        )

        //Hiding the new feeds button once the top of the list is reached
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast holds because a LinearLayoutManager is set below, before any scroll can
                // occur.
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                    hideNewFeedsButton()
                }
            }
        })

        //Setting adapter for recycler view
        recyclerView.adapter = adapter
        //Layout manager for recycler view
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Each delivery ends a swipe refresh, since the refresh listener only calls reset.
        feedViewModel.pagedPosts.observe(viewLifecycleOwner) { items ->
            swipeRefresh.isRefreshing = false
            // Without a stored id (the first delivery) the list always scrolls to the top 200 ms
            // later. After that, the last item's id is compared with the stored one. Example:
            // stored "a", new list ends with "b": with postSubmitted set the list scrolls to the
            // top, otherwise the new feeds button check runs. An empty list or an unchanged last
            // id does neither.
            adapter.submitList(items)
            //Without a stored id the list is scrolled to the top after 200ms
            if (feedViewModel.postIdentifier.isEmpty()) {
                handler.postDelayed(refreshRunnable, 200)
            } else {
                //When the compared item changed - scrolling to the top or showing the new feeds button
                val itemsEndId = if (items.isEmpty()) null else items.last().id
                if (itemsEndId != null && feedViewModel.postIdentifier != itemsEndId) {
                    if (feedViewModel.postSubmitted) {
                        handler.postDelayed(refreshRunnable, 200)
                    } else {
                        handler.postDelayed(showNewFeedsRunnable, 200)
                    }
                }
            }

            //Storing the id for the next compare
            if (items.isNotEmpty()) {
                // Only a non-empty list replaces the stored id, so an empty delivery keeps the
                // previous id for the next comparison.
                feedViewModel.postIdentifier = items.last().id
            }
        }


        //Displaying loading dialog for whole list, empty screen and retry button
        val progress = binding.progressBarLoading

        val buttonNoDataTryAgain = binding.buttonNoDataTryAgain
        buttonNoDataTryAgain.text = translations.translate("forum.placeholder.nodata.tryagain")
        buttonNoDataTryAgain.setOnClickListener { feedViewModel.reset() }

        // loadState codes: -1 error, 2 loaded but empty, 0 loading, 1 loaded. Only 1 makes the
        // list visible.
        feedViewModel.loadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                //On error processing data
                -1 -> {
                    progress.hide()
                    binding.placeholder.visibility = View.VISIBLE
                    binding.headerText.text = translations.translate("forum.placeholder.error")
                    // The body is cleared so text from an earlier "no data" state is not left
                    // under the error header.
                    binding.bodyText.text = ""
                }

                //On processed data, but no data from service
                2 -> {
                    progress.hide()
                    binding.placeholder.visibility = View.VISIBLE
                    binding.headerText.text = translations.translate("forum.placeholder.header.nodata")
                    binding.bodyText.text = translations.translate("forum.placeholder.nodata")
                }

                //On loading data, showing whole progress dialog
                0 -> {
                    binding.placeholder.visibility = View.GONE
                    //When the list is refreshing or shown - no whole progress
                    if (swipeRefresh.isRefreshing || recyclerView.visibility != View.GONE) {
                        progress.hide()
                    } else {
                        progress.show()
                    }
                }
                //On success complete showing forum list
                1 -> {
                    progress.hide()
                    binding.placeholder.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Progress for loading more (according to paging)
         */
        feedViewModel.appendState.observe(viewLifecycleOwner) { state ->
            //Error state - showing toast
            if (state == -1) {
                context?.let {
                    FtnToast.create(it, translations.translate("forum.load.next.error")).show()
                }
            }
            // The state reaches the adapter in every case, including after the error toast.
            adapter.setLoadState(state)
        }

        feedViewModel.updateState.observe(viewLifecycleOwner) { state ->
            when (state) {
                //Not updated
                -1 -> {
                    context?.let {
                        FtnToast.create(it, translations.translate("forum.placeholder.update")).show()
                    }
                }
            }
        }

        feedViewModel.likeState.observe(viewLifecycleOwner) { state ->

            when (state) {
                1 -> adapter.updateHighlightTime()

                -1 -> context?.let {
                    FtnToast.create(it, translations.translate("dialog.forum.like.failed")).show()
                }
            }
        }

        /**
         * Flag result - error toast, info dialog shown once, otherwise vibration
         */
        feedViewModel.flagState.observe(viewLifecycleOwner) { state ->
            when (state) {
                -1 -> context?.let {
                    FtnToast.create(it, translations.translate("dialog.forum.flag.failed")).show()
                }
                // The flag is stored only from the dialog's button. Any other dismissal leaves it
                // unset, so the dialog is shown again next time. clearFlagState runs on every
                // dismissal.
                1 -> if (!persistentData.isForumFlagInfoShown) {
                    context?.let {
                        val flagDialog = AlertDialogFactory.forumFlagDialog(it,
                            DialogInterface.OnClickListener { _, _ -> persistentData.isForumFlagInfoShown = true })
                        flagDialog.setOnDismissListener { feedViewModel.clearFlagState() }
                        flagDialog.show()
                    }
                } else {
                    val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // VibrationEffect exists from API 26; older versions use the vibrate(long)
                    // overload with the same 500 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(500)
                    }
                }
            }
        }

        feedViewModel.addPostState.observe(viewLifecycleOwner) { error ->
            when (error) {
                // 0 means a post is in progress.
                0 -> {
                    forumController?.showLoading()
                    adapter.setMenuEnabled(false)
                }

                -1 -> {
                    forumController?.hideLoading()
                    adapter.setMenuEnabled(true)
                    context?.let {
                        FtnToast.create(it, translations.translate("forum.post.failed")).show()
                    }
                }

                // Only success clears the text, both in the adapter and in the controller.
                1 -> {
                    forumController?.hideLoading()
                    adapter.setMenuEnabled(true)
                    adapter.clearSelection()
                    forumController?.clearInput()
                    //Clearing input response after success
                    forumController?.clearResponse()
                }
            }
        }

        // Any event type other than LOGGED or REFRESHED disables the input.
        userViewModel.userState.asLiveData().observe(viewLifecycleOwner) { state ->
            //Input is enabled only for a logged in or refreshed user
            forumController?.setInputEnabled(state.type == UserEventType.LOGGED || state.type == UserEventType.REFRESHED)
        }
    }

    private var lastLoggedIn = false

    private var paddingLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Update recycler view bottom padding according to input view height (for LiveDetailFragment)
     * Called on resume
     */
    fun updateBottomPadding() {
        // Only a LiveDetailFragment parent places the input view over the list; other parents keep
        // the original padding.
        if (parentFragment is LiveDetailFragment) {
            // Add input view height to bottom padding
            paddingLayoutListener?.let { forumController?.container?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
            forumController?.container?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                var lastPadding = 0
                init {
                    paddingLayoutListener = this
                }
                override fun onGlobalLayout() {
                    // While the controller is null the pass is skipped and the old padding stays.
                    val newPadding = forumController?.containerHeight ?: return
                    // Padding is set only when the height changes. Calling setPadding on every
                    // global layout pass would request another layout each time.
                    if (newPadding != lastPadding) {
                        lastPadding = newPadding
                        // Example: a container height of 120 gives the list 120 bottom padding and
                        // the placeholder 120 plus forum_empty_view_bottom_padding.
                        recyclerView.setPadding(0, 0, 0, newPadding)
                        // Use same padding for "no data" view
                        binding.placeholder.setPadding(
                            0,
                            0,
                            0,
                            newPadding + resources.getDimension(R.dimen.forum_empty_view_bottom_padding).toInt()
                        )
                    }
                }
            })
        }
    }

    /**
     * Refresh logged state
     */
    fun refreshLoggedInState() {
        // Only a change since the last check triggers work. notifyDataSetChanged rebinds every
        // row, because the adapter holds userViewModel and rows can differ with this flag.
        if (lastLoggedIn != userViewModel.isLoggedIn()) {
            lastLoggedIn = userViewModel.isLoggedIn()
            adapter.notifyDataSetChanged()
            forumController?.setInputEnabled(lastLoggedIn)
        }
    }

    /**
     * Hide new feeds button
     */
    private fun hideNewFeedsButton() {
        newFeedsButton.visibility = View.GONE
    }

    /**
     * Create controller that processes the forum inputs
     * (posting, ticket picking and text limits)
     *
     * @param viewGroup
     * @return forum controller for handling the inputs
     */
    @SuppressLint("ClickableViewAccessibility")
    fun createController(viewGroup: ViewGroup): ForumCommentInput {
        //Touch listener - for handling touches on input field
        val touchHandler = View.OnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (userViewModel.isLoggedIn()) {
                        // && binds before ||. Off the PL site the field always opens. On the PL
                        // site it opens only while both isStatusRegistered and isTermsAccepted are
                        // false; otherwise the registration dialog is shown instead.
                        if (!LocalConfig.isSite("PL") || !userViewModel.isStatusRegistered() && !userViewModel.isTermsAccepted()) {
                            //Focusing the input field and showing the keyboard, the event stays unconsumed
                            (activity as? BaseActivity)?.hideFabTutorial()
                            if (view is KeyBoardAwareEditText) {
                                view.requestFocus()
                                // Same guard as onViewAttached: no keyboard request once the
                                // fragment is detached.
                                if (isAdded) {
                                    keyboardHelper.showKeyboard(view)
                                }
                            }
                            // Returning false leaves the touch unconsumed, so the edit text still
                            // handles it itself after focus and keyboard are requested.
                            return@OnTouchListener false
                        }
                        //Display alert dialog to allow the user to either cancel or finish registration
                        context?.let {
                            AlertDialogFactory.registrationFinishDialog(it,
                                DialogInterface.OnClickListener { _, _ ->
                                    context?.let { ctx ->
                                        Navigation.openWebView(
                                            ctx, NativeFormWebViewFragment.createArguments("6")
                                        )
                                    }
                                })
                                .show()
                        }
                    } else {
                        context?.let {
                            AlertDialogFactory.loginRequestGeneralDialog(it,
                                DialogInterface.OnClickListener { _, _ ->
                                    activity?.let { activity -> Navigation.startUserLogin(activity) }
                                })
                                .show()
                        }
                    }
                }

                //Cancel events
                MotionEvent.ACTION_CANCEL -> view.requestFocus()
                //All other events not handled
                else -> return@OnTouchListener false
            }
            // Reached by the dialog branches of ACTION_DOWN and by ACTION_CANCEL, so those touches
            // are consumed.
            true
        }

        //Listener for posting and ticket picking
        val postItemListener = object : ForumCommentInput.PostInputListener {

            //On close click - clearing the input state
            override fun onClose() {
                adapter.clearSelection()
            }

            override fun onSubmitPost(message: String, prefix: String?, suffix: String?) {
                //If user is blocked and nonempty message to send
                if (userViewModel.isLoggedIn() && message.isNotEmpty()) {
                    //Send post comment
                    feedViewModel.submitPost(
                        PostRequest(
                            userViewModel.nickname!!, message, prefix, suffix
                        )
                    )

                    //Clearing the post input
                    adapter.clearSelection()
                } else if (!userViewModel.isLoggedIn()) {
                    context?.let {
                        AlertDialogFactory.loginRequestGeneralDialog(it,
                            DialogInterface.OnClickListener { _, _ ->
                                activity?.let { activity -> Navigation.startUserLogin(activity) }
                            })
                            .show()
                    }
                }

            }

            override fun onResponsePanelClick() {
                recyclerView.scrollToPosition(adapter.findSelectedIndex())
            }

            override fun onPickTicket(inputField: KeyBoardAwareEditText) {
                keyboardHelper.hideKeyboardFromWindow(inputField.windowToken)

                if (userViewModel.isLoggedIn()) {
                    //Picking tickets
                    val bundle = bundleOf("filterRepository" to "forum")
                    // Request code 666 must match the check in onActivityResult.
                    Navigation.startUriForResult(
                        this@BaseForumFragment, 666, Navigation.buildUri("ticketpicker"), bundle
                    )
                } else {
                    context?.let { context ->
                        AlertDialogFactory.loginRequestGeneralDialog(context,
                            DialogInterface.OnClickListener { _, _ ->
                                activity?.let { activity -> Navigation.startUserLogin(activity) }
                            })
                            .show()
                    }
                }
            }
        }
        //Listener for text limits of the input
        val linkEditorLimitListener = object : TicketLinkEditor.TextLimitListener {
            override fun onTextFull() {
                val dialog = context?.let {
                    AlertDialog.Builder(it, R.style.BaseDialog)
                }

                dialog?.setMessage(translations.translate("forum.message.endoflimit"))
                dialog?.setPositiveButton(translations.translate("forum.ok")) { dialog, _ -> dialog.cancel() }
                // Not cancelable, so only the OK button closes it. Without a context no dialog is
                // built and every call is skipped.
                dialog?.setCancelable(false)
                dialog?.show()
            }

            override fun onTextLimitExceeded() {
                val dialog = context?.let {
                    AlertDialog.Builder(it, R.style.BaseDialog)
                }

                dialog?.setMessage(translations.translate("forum.message.overlimit"))
                dialog?.setPositiveButton(translations.translate("forum.ok")) { dialog, _ -> dialog.cancel() }
                // Same rule as onTextFull: OK is the only way out, and nothing is shown without a
                // context.
                dialog?.setCancelable(false)
                dialog?.show()
            }
        }

        //Window callback for showing and hiding the keyboard
        val windowCallback: ViewWindowCallback = object : ViewWindowCallback {
            override fun onViewAttached(v: View) {
                // Guarded so the keyboard is not requested after the fragment is detached.
                if (isAdded) {
                    keyboardHelper.showKeyboard(v)
                }
            }

            override fun onWindowTokenReady(windowToken: IBinder) {
                keyboardHelper.hideKeyboardFromWindow(windowToken)
            }

            override fun onViewDetached(v: View) {
                keyboardHelper.hideKeyboard(v)
            }
        }

        //Creating forum controller
        return ForumCommentInput(
            viewGroup,
            postItemListener,
            touchHandler,
            windowCallback,
            userViewModel.getRepository(),
            linkEditorLimitListener,
            translations
        )
    }


    fun getToolbarResId(): Int {
        return toolbarTitleRes
    }

    companion object {

        /**
         * Checking if arguments has forum field in it
         * @param bundle arguments to check
         * @return true when these arguments are for some forum fragment
         */
        fun hasForumArgument(bundle: Bundle): Boolean {
            // Matches the "forum" key written by newArguments and read by feedViewModel.
            return bundle.containsKey("forum")
        }

        /**
         * @param forum Forum name for this fragment
         * @param preselectedTickets Preselected tickets for displaying
         * @return arguments for default forum base fragment
         */
        fun newArguments(
            forum: String, preselectedTickets: ArrayList<LightTicketPreview>? = null
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("forum", forum)
            //Preselected tickets in forum - added when present
            preselectedTickets?.let {
                // The key is written only when a list is given, so readers must handle its
                // absence.
                bundle.putParcelableArrayList("tickets", it)
            }
            return bundle
        }
    }
}
