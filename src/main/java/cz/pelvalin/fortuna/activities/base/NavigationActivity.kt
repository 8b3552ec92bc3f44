package cz.pelvalin.fortuna.activities.base

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.runtime.collectAsState
import app.ticket3.TicketData
import fortuna.core.compose.theme.AppTheme
import melnotro.viewbinding.LegacyFabBinding
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.lifecycleScope
import app.branch.detail.GravityOverlay
import app.callbacks.IntPairCallback
import app.callbacks.ToolbarController
import app.callbacks.WebMessageCallback
import app.deeplink.Navigator
import android.view.Gravity
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.QrTicketData
import androidx.fragment.app.Fragment
import cz.pelvalin.fortuna.databinding.ActivityContentContainerBinding
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.CombinedJalvedorRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.copyTicket
import cz.pelvalin.fortuna.utils.TicketFabStyles
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.SimpleTicketViewModel
import cz.pelvalin.fortuna.viewmodel.SnackbarViewModel
import cz.pelvalin.fortuna.widgets.AccountActionProvider
import cz.pelvalin.fortuna.model.WebMessageSource
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import melnotro.navigation.NavigationController
import melnotro.snackbar.WebMessageSnackbars
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

/**
 * Base of both navigation activities (the tabbed MultiNavigationActivity and the single-screen
 * SingleNavigationActivity). [contentViewLayout] is the activity's own layout, [binding] the
 * shared content container inside it (toolbar, screen container, ticket FAB, toast anchor). Both
 * are set by the subclass before super.onCreate.
 */
abstract class NavigationActivity<B : ViewBinding> : BaseActivity(), KoinComponent, Navigator, ToolbarController,
    WebMessageCallback {

    val persistentData: PersistentData by inject()
    val dataHelper: TicketFabStyles by lazy(TicketFabStylesLookup(this, null, null))
    val snackbarViewModel: SnackbarViewModel by viewModel()
    val simpleTicketViewModel: SimpleTicketViewModel by viewModel()
    private val combinedJalvedorRepository: CombinedJalvedorRepository by inject()

    lateinit var contentViewLayout: B
    lateinit var binding: ActivityContentContainerBinding
    lateinit var navigationController: NavigationController

    /** While true, back presses are ignored (a screen closes itself). */
    var isAutoClose = false

    /** Theme applied again after the toolbar indicator changes. */
    var themeResource = 0

    private var accountHolderListener: ((AccountActionProvider.AccountActionViewHolder?) -> Unit)? = null

    /** The progress bar of the content container. */
    val progressBar = ProgressBarState()

    inner class ProgressBarState {
        var isShown: Boolean
            get() = binding.progressBar.visibility == View.VISIBLE
            set(value) {
                binding.progressBar.visibility = if (value) View.VISIBLE else View.GONE
            }
    }

    @JvmName("assignContentViewLayout") // the property keeps the JVM name setX for its own setter
    fun setContentViewLayout(layout: B) {
        contentViewLayout = layout
    }

    @JvmName("assignBinding") // the property keeps the JVM name setX for its own setter
    fun setBinding(binding: ActivityContentContainerBinding) {
        this.binding = binding
    }

    @JvmName("assignNavigationController") // the property keeps the JVM name setX for its own setter
    fun setNavigationController(controller: NavigationController) {
        navigationController = controller
    }

    // The screens (NavigationFragment) navigate through their host activity, which hands each call
    // to the current tab or single-screen host.
    override fun navigate(fragment: Fragment, tag: String?) = navigationController.navigate(fragment, tag)

    override fun canNavigateUp(): Boolean = navigationController.canNavigateUp()

    override fun popBackStack() = navigationController.popBackStack()

    override fun isNavigationLocked(): Boolean = navigationController.isNavigationLocked()

    override fun isStateSaved(): Boolean = navigationController.isStateSaved()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewLayout.root)
        setSupportActionBar(binding.toolbar)
        if (themeResource != 0) applyTheme(themeResource)
        snackbarViewModel.currentItem.observe(this, ::showSnackbar)
        setupTicketFab()
    }

    // WebMessageCallback: each screen of a tab names the page whose web messages the snackbar shows (onStart).

    override fun onMessage(source: WebMessageSource?) = snackbarViewModel.setSource(source)

    /** A log-in or log-out (or the search screen) changes what the drawer shows: it reads the user's state again. */
    override fun onToggled(enabled: Boolean) = refreshDrawer()

    private var snackbar: Snackbar? = null

    /** Shows the snackbar view model's current item; closing it (its close icon, a swipe, its time) shows the next. */
    private fun showSnackbar(item: SnackbarViewModel.SnackbarItem?) {
        snackbar?.dismiss()
        snackbar = null
        val closed = object : Snackbar.Callback() {
            override fun onDismissed(shown: Snackbar, event: Int) {
                if (shown === snackbar && event != DISMISS_EVENT_MANUAL && event != DISMISS_EVENT_CONSECUTIVE) {
                    snackbar = null
                    snackbarViewModel.closeCurrentMessage()
                }
            }
        }
        val view = binding.frameLayoutContainer
        snackbar = when (item) {
            is SnackbarViewModel.SnackbarItem.WebMessageItem ->
                WebMessageSnackbars.factory.makeForMessage(this, view, item.webMessage, closed)
            is SnackbarViewModel.SnackbarItem.MessageItem ->
                WebMessageSnackbars.factory.makeTranslated(this, view, item.stringKey, closed, null, translationsRepository)
            null -> null
        }
        snackbar?.show()
    }

    /**
     * The ticket FAB over the content: the legacy FAB (old design) from the tickets of the selected
     * kind, or the betslip bar from their summary. A tap opens the betslip.
     */
    private fun setupTicketFab() {
        if (persistentData.isLegacyFabEnabled()) {
            val fab = LegacyFabBinding.bind(binding.fab)
            fab.ticketFab.setOnClickListener { tryOpenTicketByState() }
            val slideUp = AnimationUtils.loadAnimation(this, androidx.appcompat.R.anim.abc_slide_in_bottom)
            val slideDown = AnimationUtils.loadAnimation(this, androidx.appcompat.R.anim.abc_slide_out_bottom)
            @Suppress("UNCHECKED_CAST") // a kind without data reads as a missing ticket either way
            lifecycleScope.launch { simpleTicketViewModel.ticketsFlow.collect { applyLegacyFab(it as Map<TicketKind, TicketData>?, fab, slideUp, slideDown) } }
        } else {
            binding.ticketFabContainer.composeView.setContent {
                AppTheme(isDarkTheme = persistentData.isDarkThemeEnabled(), brand = simpleTicketViewModel.brand) {
                    setupFabContent(simpleTicketViewModel.fabData.collectAsState(null).value, this@NavigationActivity)()
                }
            }
        }
    }

    /** Shows or hides the up button; subclasses choose the icons. */
    open fun setBackButtonVisible(visible: Boolean) {
        setSearchVisible(visible)
    }

    /** Shows the back indicator when visible, the close indicator otherwise. */
    override fun setSearchVisible(visible: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    open fun refreshDrawer() {}

    fun applyTheme(themeRes: Int) {
        if (themeRes != 0) theme.applyStyle(themeRes, true)
    }

    /** The toolbar's navigation (up) button, when it is shown. */
    fun findToolbarBackButton(): ImageButton? {
        val toolbar: Toolbar = binding.toolbar
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is ImageButton && child.drawable === toolbar.navigationIcon) return child
        }
        return null
    }

    fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
    }

    fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
        // The collapsing toolbar takes its minimum height from the toolbar's measured height, which a gone view keeps.
        binding.toolbar.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY))
        binding.collapsingToolbar.minimumHeight = 0
    }

    /** Selects the ticket kind that the FAB and ticket actions use; null keeps the default. */
    fun bindTicketKind(kind: TicketKind?) {
        simpleTicketViewModel.selectKind(kind)
    }

    /**
     * Opens the ticket of the current kind when one is selected. Returns false when no ticket
     * can be opened.
     */
    fun tryOpenTicketByState(): Boolean {
        val kind = simpleTicketViewModel.getTicketKind() ?: return false
        Navigation.openTickets(this, kind)
        return true
    }

    fun ticketModeIcon(mode: TicketMode?): Int = simpleTicketViewModel.getModeIcon(mode) ?: 0

    fun setAccountHolderListener(listener: (AccountActionProvider.AccountActionViewHolder?) -> Unit) {
        accountHolderListener = listener
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        for (i in 0 until menu.size()) {
            (menu.getItem(i).actionProvider as? AccountActionProvider)?.onAccountHolderChangedListener = accountHolderListener
        }
        return result
    }

    fun openJalvedor() {
        Navigation.openTickets(this, TicketKind.COMBINED)
    }

    /** Copies a shared ticket into the user's betslip, then calls onCopied. */
    fun copyTicket(ticketId: String, onCopied: () -> Unit) {
        lifecycleScope.launch {
            combinedJalvedorRepository.copyTicket(ticketId) // the copy by id (the two-argument member copies nothing)
            onCopied()
        }
    }

    /** Puts a ticket template (a scanned or linked ticket) into the betslip and opens it. */
    fun addJalvedorTemplate(template: QrTicketData) {
        lifecycleScope.launch {
            combinedJalvedorRepository.copyTicket(template)
            openJalvedor()
        }
    }

    /** Puts a betslip from an event (push, deep link) into the betslip and opens it. */
    fun addJalvedor(jalvedor: Jalvedor2) {
        lifecycleScope.launch {
            combinedJalvedorRepository.copyTicket(jalvedor)
            openJalvedor()
        }
    }

    // ToolbarController: the screens put their headers (scoreboards, market titles) into the
    // collapsing toolbar and follow the app bar's offset.

    private val toolbarOverlays = mutableListOf<GravityOverlay>()
    private val offsetListeners = mutableListOf<IntPairCallback>()
    private var offsetListenerAdded = false

    private fun watchAppBarOffset() {
        if (offsetListenerAdded) return
        offsetListenerAdded = true
        binding.errorMapper.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            val range = appBar.totalScrollRange
            toolbarOverlays.toList().forEach { it.onPairChanged(verticalOffset, range) }
            // the collapsed bar keeps the top header's content (toolbar height with margins is the bar's minimum)
            val keep = toolbarOverlays.filter { it.view.parent === binding.collapsingToolbar && it.view.visibility == View.VISIBLE }.maxOfOrNull { it.contentHeight } ?: 0
            (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).takeIf { it.bottomMargin != keep }?.let { it.bottomMargin = keep; binding.toolbar.requestLayout() }
            offsetListeners.toList().forEach { it.onPairChanged(verticalOffset, range) }
        })
    }

    override fun bindItem(branchOutletDetailItem: GravityOverlay, enabled: Boolean) {
        val view = branchOutletDetailItem.view
        if (view.parent == null) {
            if (branchOutletDetailItem.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
                // under the (pinned) toolbar; the header stays put as the bar collapses (its onOffsetChanged slides its parts)
                binding.collapsingToolbar.addView(view, 0, CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX; parallaxMultiplier = 1f })
            } else {
                val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.BOTTOM
                (binding.root as ViewGroup).addView(view, params)
            }
        }
        view.visibility = if (enabled) View.VISIBLE else View.GONE
        if (branchOutletDetailItem !in toolbarOverlays) toolbarOverlays.add(branchOutletDetailItem)
        watchAppBarOffset()
    }

    override fun showItem(branchOutletDetailItem: GravityOverlay) {
        if (branchOutletDetailItem !in toolbarOverlays) bindItem(branchOutletDetailItem, true)
        branchOutletDetailItem.view.visibility = View.VISIBLE
    }

    override fun consumeTouch(touchConsumer: IntPairCallback): Boolean {
        if (touchConsumer !in offsetListeners) offsetListeners.add(touchConsumer)
        watchAppBarOffset()
        return true
    }

    /** Inflates a header layout for the collapsing toolbar; bindItem attaches it. */
    override fun findMenuView(id: Int): View =
        layoutInflater.inflate(id, binding.collapsingToolbar, false)

    /** Inflates a layout into the collapsing toolbar (removeCollapsingScrimContent takes it out). */
    override fun findViewById2(id: Int): View =
        layoutInflater.inflate(id, binding.collapsingToolbar, false).also {
            binding.collapsingToolbar.addView(it, CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

    override fun getMenu(): Menu = binding.toolbar.menu

    override fun removeCollapsingScrimContent(view: View) {
        toolbarOverlays.removeAll { it.view === view }
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun setElevation(enabled: Boolean, animated: Boolean) {
        val elevation = if (enabled) resources.displayMetrics.density * TOOLBAR_ELEVATION_DP else 0f
        if (animated) binding.errorMapper.animate().translationZ(elevation - binding.errorMapper.elevation).start()
        else {
            binding.errorMapper.animate().cancel()
            binding.errorMapper.translationZ = 0f
            binding.errorMapper.elevation = elevation
        }
    }

    /** The scoreboard style: the collapsing toolbar takes the colour; the label names the style. */
    override fun setMenuItemLabel(itemId: Int, label: String) {
        binding.collapsingToolbar.setContentScrimColor(itemId)
        binding.collapsingToolbar.contentDescription = label
    }

    override fun setNavigationVisible(visible: Boolean) {
        if (visible) showToolbar() else hideToolbar()
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        supportActionBar?.subtitle = subtitle
    }

    override fun setTitle(title: CharSequence?, animated: Boolean) {
        supportActionBar?.title = title
    }

    override fun setupToolbarStyle(addToolbarSpacer: Boolean, pageStyle: Int, backgroundColor: Int) {
        if (pageStyle != 0) applyTheme(pageStyle)
        if (backgroundColor != 0) binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, backgroundColor))
        (binding.frameLayoutContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            it.behavior = if (addToolbarSpacer) AppBarLayout.ScrollingViewBehavior() else null
            binding.frameLayoutContainer.layoutParams = it
        }
    }

    private companion object {
        const val TOOLBAR_ELEVATION_DP = 4f
    }
}
