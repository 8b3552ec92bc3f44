/*
 * Base class for screens shown inside a NavigationActivity: it wires each screen to its host
 * activity's toolbar, web-message and navigation callbacks, and switches toolbar and scroll
 * behaviour by screen type. Callbacks are taken from the attached context in onAttach and cleared
 * in onDetach, so every call made through them does nothing while detached. Toolbar styling,
 * ticket-kind binding, web messages and the API-error observer only run when the direct parent
 * fragment is a NavHostFragment. Navigation requests are passed on to the activity's Navigator
 * rather than handled here.
 */
package cz.pelvalin.fortuna.fragments.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import cz.pelvalin.fortuna.activities.base.ErrorWebViewActivity
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.observers.CommonUserEventObserver
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.ConnectivityRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.chat.presentation.ChatViewModel
import fortuna.core.log.FortunaLogger
import fortuna.core.ticket.data.TicketKind
import melnotro.navigation2.NavHostFragment as NavigationHostFragment
import app.callbacks.ToolbarController
import app.callbacks.WebMessageCallback
import app.deeplink.Navigator
import melnotro.viewmodel.ConnectivityViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class NavigationFragment(layoutId: Int) : Fragment(layoutId), Navigator {

    companion object

    val userViewModel by viewModel<UserViewModel>()
    /**
     * Stays null when the new design is enabled, so setChatScreen then tracks nothing.
     */
    private var chatViewModel: ChatViewModel? = null

    /**
     * Set only when the attached context implements ToolbarController; menu, title and subtitle
     * calls go through it.
     */
    var hostListener: ToolbarController? = null
        private set
    private var parentListener: Navigator? = null
    var navigationListener: WebMessageCallback? = null
        private set

    open val isTitleVisible = false

    abstract val webMessageSource: WebMessageSource?
    abstract val ticketKind: TicketKind?
    abstract val titleKey: String?
    @get:StringRes
    abstract val toolbarTitleRes: Int

    abstract val isTicketScreen: Boolean

    open val isTopLevel: Boolean = true

    /**
     * True only when the immediate parent is the NavHostFragment. This is the guard for every
     * toolbar, ticket and message side effect below.
     */
    val isNestedInNavigation: Boolean
        get() = parentFragment != null && parentFragment is NavigationHostFragment

    val menu: Menu?
        get() = hostListener?.menu

    val translations: TranslationsRepository
            by inject()

    /**
     * Only an exact true expands errorMapper in onResume; null and false both collapse it.
     */
    open val ticketKindOverride: Boolean? = null

    open val persistentData: PersistentData
            by inject()

    private val navigationViewModel: ConnectivityViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FortunaLogger.log("I am fragment named ${javaClass.simpleName}")
        // Each as? cast leaves its listener null when the activity lacks that interface, instead
        // of throwing.
        hostListener = context as? ToolbarController
        navigationListener = context as? WebMessageCallback
        parentListener = context as? Navigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDetach() {
        super.onDetach()
        hostListener = null
        navigationListener = null
        parentListener = null
    }

    override fun onPause() {
        super.onPause()
        (activity as? NavigationActivity<*>)?.hideFabTutorial()
    }

    override fun onResume() {
        super.onResume()
        // Unlike onPause, this cast is unchecked and throws ClassCastException if the host is not
        // a NavigationActivity.
        val activity = activity as NavigationActivity<*>
        if (isTopLevel) {
            // Top-level screens let content scroll with the app bar and show the toolbar; other
            // screens drop the scrolling behaviour and hide it.
            activity.binding.frameLayoutContainer setContentScrollable true
            activity.showToolbar()
        } else {
            activity.binding.frameLayoutContainer setContentScrollable false
            activity.hideToolbar()
        }

        activity.binding.errorMapper.setExpanded(ticketKindOverride == true, false)

        if (isNestedInNavigation) {
            activity.bindTicketKind(ticketKind)
        } else {
            FortunaLogger.log("setting ticketkind from nested NavigationFragment is not available")
        }
    }

    override fun onStart() {
        super.onStart()
        if (isNestedInNavigation) {
            // Sends the screen's webMessageSource, which may be null, each time the fragment
            // starts.
            navigationListener?.onMessage(webMessageSource)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!persistentData.isNewDesignEnabled) {
            chatViewModel = getSharedViewModel()
        }

        if (isNestedInNavigation) {
            hostListener?.setupToolbarStyle(isTicketScreen, toolbarTitleRes, R.color.toolbarBg)
            // Bound to viewLifecycleOwner, so observation ends with the view. Each ERROR value
            // received opens a new ErrorWebViewActivity.
            navigationViewModel.apiState.observe(
                    viewLifecycleOwner,
                    Observer {
                        if (it == ConnectivityRepository.ApiState.ERROR) {
                            context?.let { ctx ->
                                ctx.startActivity(Intent(ctx, ErrorWebViewActivity::class.java))
                            }
                        }
                    }
            )
            // The returned observer is not kept here; subclasses may override creation.
            createUserEventObserver()
        }
        // The key goes through the translations lookup, and isTitleVisible decides whether the
        // title shows.
        titleKey?.let {
            setToolbarTitle(translations.lookup(it), isTitleVisible)
        }
    }

    fun setChatScreen(name: ScreenName) {
        chatViewModel?.trackScreen(name)
    }

    /**
     * With no parent navigator, such as after detach, the request is dropped.
     */
    override fun navigate(fragment: Fragment, tag: String?) {
        parentListener?.navigate(fragment, tag)
    }

    /**
     * Back-stack popping is not handled at this level.
     */
    override fun popBackStack() {}

    /** The screen's tab was picked again: its content scrolls to the top. */
    open fun scrollToTop() {}

    override fun canNavigateUp() = false

    /**
     * Defaults to unlocked when no parent navigator is attached.
     */
    override fun isNavigationLocked(): Boolean =
        parentListener?.isNavigationLocked() ?: false

    /**
     * True when the host can step back from this screen.
     */
    open fun canGoBack(): Boolean = parentListener?.canNavigateUp() ?: false

    /**
     * Steps back as the system back button does.
     */
    fun goBack() {
        // Going through the dispatcher lets any registered back callbacks intercept it, as a real
        // back press would.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    internal open fun createUserEventObserver(): CommonUserEventObserver = CommonUserEventObserver(this)

    fun applyScoreboardStyle(style: String?) {
        if (isNestedInNavigation) {
            context?.let {
                val typedValue = TypedValue()
                val theme = it.theme
                // With resolveRefs true, typedValue.data holds the resolved background colour,
                // which is passed along with the label. A null style becomes an empty label.
                theme.resolveAttribute(R.attr.scoreboardBgColor, typedValue, true)
                hostListener?.setMenuItemLabel(typedValue.data, style ?: "")
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        if (isNestedInNavigation) {
            hostListener?.setSubtitle(title)
        }
    }

    fun setToolbarTitle(title: CharSequence?, showTitle: Boolean = false) {
        if (isNestedInNavigation) {
            hostListener?.setTitle(title, showTitle)
        }
    }

    /**
     * Sets the toolbar title when the screen starts; the home screens pass null for no title.
     */
    fun setupToolbar(title: CharSequence?) = setToolbarTitle(title, isTitleVisible)

    /** The old home screen's name for setupToolbar. */
    fun show(title: CharSequence?) = setupToolbar(title)

    /**
     * The flag is forwarded unchanged to onToggled; the result is null when no listener is
     * attached.
     */
    fun setNavigationEnabled(shouldDisable: Boolean) = navigationListener?.onToggled(shouldDisable)

    /**
     * Requires the frame's layoutParams to be CoordinatorLayout.LayoutParams, or the cast throws.
     * For example, true installs ScrollingViewBehavior and false removes any behavior.
     */
    infix fun FrameLayout.setContentScrollable(scroll: Boolean) {
        (layoutParams as CoordinatorLayout.LayoutParams).behavior = if (scroll) AppBarLayout.ScrollingViewBehavior() else null
        // Re-layout is requested so the behavior change takes effect.
        requestLayout()
    }
}
