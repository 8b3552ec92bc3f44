package cz.pelvalin.fortuna.activities.base

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.deeplink.Navigator
import cz.pelvalin.fortuna.databinding.ActivityContentContainerBinding
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.TicketFabStyles
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.SimpleTicketViewModel
import cz.pelvalin.fortuna.viewmodel.SnackbarViewModel
import cz.pelvalin.fortuna.widgets.AccountActionProvider
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

/**
 * Base of both navigation activities (the tabbed MultiNavigationActivity and the single-screen
 * SingleNavigationActivity). [contentViewLayout] is the activity's own layout, [binding] the
 * shared content container inside it (toolbar, screen container, ticket FAB, toast anchor). Both
 * are set by the subclass before super.onCreate.
 */
abstract class NavigationActivity<B : ViewBinding> : BaseActivity(), KoinComponent {

    val persistentData: PersistentData by inject()
    val translationsRepository: TranslationsRepository by inject()
    val dataHelper: TicketFabStyles by lazy(TicketFabStylesLookup(this, null, null))
    val snackbarViewModel: SnackbarViewModel by viewModel()
    val simpleTicketViewModel: SimpleTicketViewModel by viewModel()

    lateinit var contentViewLayout: B
    lateinit var binding: ActivityContentContainerBinding
    lateinit var navigationController: Navigator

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

    fun setContentViewLayout(layout: B) {
        contentViewLayout = layout
    }

    fun setBinding(binding: ActivityContentContainerBinding) {
        this.binding = binding
    }

    fun setNavigationController(controller: Navigator) {
        navigationController = controller
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewLayout.root)
        setSupportActionBar(binding.toolbar)
        if (themeResource != 0) applyTheme(themeResource)
    }

    /** Shows or hides the up button; subclasses choose the icons. */
    open fun setBackButtonVisible(visible: Boolean) {
        setSearchVisible(visible)
    }

    /** Shows the back indicator when visible, the close indicator otherwise. */
    open fun setSearchVisible(visible: Boolean) {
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
        Navigation.openTicket(this, kind)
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
        Navigation.openTicket(this, TicketKind.COMBINED)
    }
}
