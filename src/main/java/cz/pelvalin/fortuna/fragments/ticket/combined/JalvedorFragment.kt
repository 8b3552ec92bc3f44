/*
 * Hosts a Compose screen for a combined ticket and drives it from JalvedorViewModel. The view
 * model talks back through three channels: successEvents closes the screen via finishOrPop, a
 * non-null jalvedorIdState opens a web view for a result, and that result (request code 667)
 * returns through onActivityResult into submitIfConfirmed. Back handling is decided by the view
 * model's resolveBackButtonHandling. Data is reloaded on every resume except the first, and the UI
 * is drawn inside a BottomSheetWrapper typed to JalvedorDialog.
 */
package cz.pelvalin.fortuna.fragments.ticket.combined

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.pelvalin.fortuna.collectWithLifecycle
import cz.pelvalin.fortuna.databinding.ComposeContainerBinding
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.theme.AppTheme
import fortuna.core.compose.ui.bottomSheet.BottomSheetWrapper
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind
import fortuna.core.toolbar.ui.DarkFortunaToolbar
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.feature.jalvedor.presentation.BackButtonHandling
import fortuna.feature.jalvedor.presentation.JalvedorDialog
import fortuna.feature.jalvedor.presentation.JalvedorViewModel
import fortuna.feature.jalvedor.ui.JalvedorScreen
import fortuna.feature.jalvedor.ui.SnackbarState
import app.jalvedor.settings.JalvedorNavigator
import app.brand.BrandLoader
import melnotro.localisation.LocalisationService
import melnotro.theme.FortunaTheme
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class JalvedorFragment : NavigationFragment(R.layout.compose_container) {
    companion object {
        fun newInstance(): JalvedorFragment = JalvedorFragment().apply {
            // The ticket kind is stored as the enum's name string under the "ticketKind-enum" key,
            // so a reader must turn it back with valueOf.
            arguments = bundleOf("ticketKind-enum" to TicketKind.COMBINED.name)
        }
    }

    private val binding: ComposeContainerBinding by viewBinding(ComposeContainerBinding::bind)

    /**
     * This style resource is what toolbarTitleRes returns below.
     */
    private val themeRes: Int = R.style.ToolbarTheme

    /**
     * These fixed values feed the overridden properties further down, so every instance reports
     * isTopLevel false, isTicketScreen false and a null titleKey.
     */
    private val dismissible: Boolean = false
    override val ticketKind: TicketKind? = null
    private val loginRequired = false
    private val title: String? = null

    override val webMessageSource: WebMessageSource? = null
    override val persistentData: PersistentData by inject()
    private val localisation: LocalisationService by inject()
    private val themeColors: BrandLoader by inject()
    private val navigator: JalvedorNavigator by inject()
    private val viewModel: JalvedorViewModel by viewModel()

    /**
     * DEFAULT returns false and does nothing itself. NAVIGATE_BACK closes this screen first and
     * then returns true. DENY returns true without navigating.
     */
    override fun canNavigateUp(): Boolean {
        return when (viewModel.resolveBackButtonHandling()) {
            BackButtonHandling.DEFAULT -> false
            BackButtonHandling.NAVIGATE_BACK -> {
                finishOrPop()
                true
            }
            BackButtonHandling.DENY -> {
                true
            }
        }
    }

    /**
     * Pops within the fragment navigation when canGoBack allows it, and otherwise finishes the
     * whole host activity, so a root instance closes its activity.
     */
    fun finishOrPop() {
        if (canGoBack()) {
            goBack()
        } else {
            activity?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 667 are forwarded. RESULT_OK becomes true, and every other
        // result code, cancel included, becomes false.
        if (requestCode == 667) {
            viewModel.submitIfConfirmed(resultCode == Activity.RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // refresh data after every resume but the first
        lifecycleScope.launch {
            // The flag lives only inside this coroutine, which is started once per onCreate. For
            // example, on create and then resume there is no reload, while pause then resume calls
            // reload(true). A recreated fragment starts with false again, so its first resume is
            // skipped.
            var hasAlreadyBeenRefreshed = false
            // The block runs each time the lifecycle enters RESUMED and is cancelled when it drops
            // below that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (hasAlreadyBeenRefreshed) {
                    viewModel.reload(true)
                }
                hasAlreadyBeenRefreshed = true
            }
        }
    }

    override val isTopLevel: Boolean get() = dismissible

    override val isTicketScreen: Boolean get() = loginRequired

    override val toolbarTitleRes: Int get() = themeRes

    override val titleKey: String? get() = title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeOtpNavigation()

        // The collector is scoped to the view lifecycle, so it stops with the view and starts
        // again when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.successEvents.collect {
                finishOrPop()
            }
        }

        // The composition is disposed when the view lifecycle is destroyed.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        )
        binding.composeView.setContent {
            AppTheme(
                isDarkTheme = persistentData.isDarkThemeEnabled(),
                brand = themeColors.loadBrand(),
            ) {
                BottomSheetWrapper<JalvedorDialog>(
                    bottomSheetContent = { jalvedorSheet(it) },
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                    backgroundColor = FortunaTheme.colors.background,
                    // a status dialog can't be confirmed away while it is still loading
                    canConfirm = { dialog ->
                        if (dialog !is JalvedorDialog.Result2) {
                            // Every dialog type other than Result2 can always be confirmed.
                            true
                        } else {
                            dialog.state !is SnackbarState.LoadingState
                        }
                    },
                ) { dialogState ->
                    Column {
                        DarkFortunaToolbar(
                            title = {
                                IconButton(
                                    onClick = { requireActivity().onBackPressed() },
                                    content = { toolbarCloseIcon() },
                                )
                                Text(
                                    text = localisation(StringKey.BETSLIPCONTAINER_CONTENT_TITLE),
                                    color = FortunaTheme.colors.text,
                                    style = FortunaTheme.typography.headline.copy(fontSize = 18.sp),
                                )
                            },
                            content = { toolbarContent() },
                            screenName = ScreenName.COMBINED_JALVEDOR,
                            showChat = true,
                        )
                        // The screen is given the wrapper's current dialogState and the view model
                        // that raises the dialogs and events.
                        JalvedorScreen(dialogState, viewModel)
                    }
                }
            }
        }
    }

    /**
     * This is called from onViewCreated and collects against viewLifecycleOwner, so each new view
     * subscribes again.
     */
    private fun subscribeOtpNavigation() {
        val otpState = viewModel.jalvedorIdState
        otpState.collectWithLifecycle(viewLifecycleOwner) { otp ->
            otp?.let {
                navigator.openWebViewForResult(this@JalvedorFragment, otp)
                // Setting the state back to null after opening the web view means a later
                // collection sees null and does not open the same web view again.
                viewModel.jalvedorIdState.value = null
            }
        }
    }
}
