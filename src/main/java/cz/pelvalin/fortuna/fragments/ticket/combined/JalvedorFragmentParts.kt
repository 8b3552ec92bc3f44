package cz.pelvalin.fortuna.fragments.ticket.combined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.pelvalin.fortuna.ro.R
import fortuna.core.compose.theme.AppTheme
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
