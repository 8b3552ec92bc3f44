package cz.pelvalin.fortuna.fragments.ticket.combined

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import fortuna.feature.jalvedor.ui.CombinationErrors
import fortuna.feature.jalvedor.presentation.JalvedorDialog
import fortuna.feature.jalvedor.ui.BonusDetailScreen
import fortuna.feature.jalvedor.ui.DeleteConfirmationScreen
import fortuna.feature.jalvedor.ui.JalvedorResultScreen
import fortuna.feature.jalvedor.ui.OveraskScreen
import fortuna.feature.jalvedor.ui.PaymentKindScreen
import fortuna.feature.jalvedor.ui.settings.JalvedorSettingsScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.pelvalin.fortuna.ro.R
import fortuna.core.compose.theme.AppTheme
import fortuna.core.compose.ui.ods.SelectionButton
import melnotro.composeui.WidgetRenderer

/** The close icon of the betslip toolbar (source form of ComposableSingletons' toolbarCloseIcon). */
@Composable
internal fun toolbarCloseIcon() {
    Icon(painterResource(R.drawable.ic_toolbar_close), null, tint = AppTheme.theme.toolbarItemTint)
}

/** The betslip toolbar's content: only its loading state (source form of ComposableSingletons' toolbarContent). */
@Composable
internal fun WidgetRenderer.toolbarContent() {
    renderLoading()
}

/**
 * The betslip's bottom sheet: the screen of each dialog the view model opens (source form of ComposableSingletons'
 * bottomSheetContent). The Selection dialog's SelectionContent is the sheet form of SelectionButton (state, onClose).
 */
@Composable
internal fun ColumnScope.jalvedorSheet(state: JalvedorDialog) {
    when (state) {
        is JalvedorDialog.Settings2 -> JalvedorSettingsScreen(state.onApply)
        is JalvedorDialog.Selection -> SelectionButton(state.state, state.onClose)
        is JalvedorDialog.Confirmation -> DeleteConfirmationScreen(state.state, state.onClose)
        is JalvedorDialog.PaymentKind2 -> PaymentKindScreen(state.state, state.onClose)
        is JalvedorDialog.Result2 -> JalvedorResultScreen(state.state)
        is JalvedorDialog.Overask -> OveraskScreen(state.state, state.onClose)
        is JalvedorDialog.BonusDetail -> BonusDetailScreen(state.state, state.onClose)
        is JalvedorDialog.CombinationErrors -> CombinationErrors(state.state)
        else -> Unit
    }
}
