/*
 * Holds three composable lambdas as properties of a nested object, so each lambda is built once on
 * first access and then shared by every caller. The bottom-sheet lambda picks one screen from the
 * runtime type of a JalvedorDialog and feeds that screen the dialog's state and callbacks. The
 * close-icon lambda draws a fixed drawable in the theme's toolbar icon colour. The toolbar lambda
 * only asks its WidgetRenderer for a loading rendering. None of them keeps state of its own, so
 * what they draw comes from their arguments, the theme and app resources.
 */
package cz.pelvalin.fortuna.fragments.ticket.combined

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import fortuna.core.compose.ui.ods.SelectionButtonState
import fortuna.core.compose.ui.ods.SelectionContent
import fortuna.feature.jalvedor.presentation.JalvedorDialog
import fortuna.feature.jalvedor.ui.JalvedorResultScreen
import fortuna.feature.jalvedor.presentation.CombinationErrors
import fortuna.feature.jalvedor.ui.OveraskScreen
import fortuna.feature.jalvedor.ui.PaymentKindScreen
import fortuna.feature.jalvedor.ui.bonusDetailScreen
import fortuna.feature.jalvedor.ui.deleteConfirmationScreen
import fortuna.feature.jalvedor.ui.settings.jalvedorSettingsScreen
import app.jalvedor.ui.ListOfErrors
import melnotro.composeui.WidgetRenderer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.foundation.layout.ColumnScope
import app.payment.BonusDetailState
import app.payment.ConfirmationLayoutState
import app.payment.OveraskState
import app.payment.PaymentKindState
import fortuna.core.compose.theme.AppTheme

@Suppress("ktlint:standard:class-naming")
object ComposableSingletons {
    object JalvedorFragmentKt {
        /**
         * Receives the sheet's column scope, the dialog to show, the composer and the changed
         * flags, and renders at most one screen per call.
         */
        val bottomSheetContent: Function4<ColumnScope, JalvedorDialog, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
            798157828,
            false,
        ) { bottomSheetScope: ColumnScope, state: JalvedorDialog, composer: Composer, changed: Int ->
            if (ComposerKt.O()) ComposerKt.Z(798157828, changed, -1, "cz.pelvalin.fortuna.fragments.ticket.combined.ComposableSingletons\$JalvedorFragmentKt.lambda-1.<anonymous> (JalvedorFragment.kt:102)")
            // Branches are tried in order by runtime type, and each passes the dialog's own state,
            // plus its close callback where it has one, to the matching screen. For example, a
            // JalvedorDialog.Overask reaches OveraskScreen with its state and onClose.
            when (state) {
                is JalvedorDialog.Settings2 -> {
                    // Every branch places its screen call between composer.x, with a constant
                    // unique to that branch, and composer.O.
                    composer.x(30477059)
                    // The settings screen receives the dialog's onApply callback instead of a
                    // state and a close callback.
                    jalvedorSettingsScreen(state.onApply, composer, 0)
                    composer.O()
                }
                is JalvedorDialog.Selection -> {
                    composer.x(30477167)
                    SelectionContent(state.state, state.onClose, composer, SelectionButtonState.f)
                    composer.O()
                }
                is JalvedorDialog.Confirmation -> {
                    composer.x(30477282)
                    deleteConfirmationScreen(
                        state.state,
                        state.onClose,
                        composer,
                        ConfirmationLayoutState.e,
                    )
                    composer.O()
                }
                is JalvedorDialog.PaymentKind2 -> {
                    composer.x(30477500)
                    PaymentKindScreen(
                        state.state,
                        state.onClose,
                        composer,
                        PaymentKindState.e,
                    )
                    composer.O()
                }
                is JalvedorDialog.Result2 -> {
                    composer.x(30477611)
                    // The result screen, like the combination errors screen, gets only the state
                    // and no close callback.
                    JalvedorResultScreen(state.state, composer, 8)
                    composer.O()
                }
                is JalvedorDialog.Overask -> {
                    composer.x(30477721)
                    OveraskScreen(state.state, state.onClose, composer, OveraskState.h)
                    composer.O()
                }
                is JalvedorDialog.BonusDetail -> {
                    composer.x(30477841)
                    bonusDetailScreen(state.state, state.onClose, composer, BonusDetailState.e)
                    composer.O()
                }
                is JalvedorDialog.CombinationErrors -> {
                    composer.x(30478066)
                    CombinationErrors(state.state, composer, ListOfErrors.d)
                    composer.O()
                }
                else -> {
                    // Any other dialog type draws nothing, and only the bracketing pair of
                    // composer calls runs.
                    composer.x(30478128)
                    composer.O()
                }
            }
            if (ComposerKt.O()) ComposerKt.Y()
        } as Function4<ColumnScope, JalvedorDialog, Composer, Int, Unit>

        /**
         * Takes only the composer and the changed flags, so its output depends solely on the theme
         * and the close drawable resource.
         */
        val toolbarCloseIcon: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-1840963635, false) { composer: Composer, changed: Int ->
            // Skip the body when no input changed and the composer allows skipping
            if ((changed and 0x0000000b) == 0x00000002 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(-1840963635, changed, -1, "cz.pelvalin.fortuna.fragments.ticket.combined.ComposableSingletons\$JalvedorFragmentKt.lambda-2.<anonymous> (JalvedorFragment.kt:131)")
                }
                // Passes the close drawable's painter, two nulls, the toolbar icon colour from
                // AppTheme, the composer and two integer flags.
                IconKt.a(
                    PainterResources_androidKt.painterResource(cz.pelvalin.fortuna.ro.R.drawable.ic_toolbar_close, composer, 0),
                    null,
                    null,
                    AppTheme.colors(composer, AppTheme.b).toolbarIcon(),
                    composer,
                    56,
                    4,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        } as Function2<Composer, Int, Unit>

        /**
         * The toolbar argument is used only to render its loading state, and nothing else is
         * drawn.
         */
        val toolbarContent: Function3<WidgetRenderer, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(-1421637232, false) { toolbar: WidgetRenderer, composer: Composer, changed: Int ->
            if (ComposerKt.O()) ComposerKt.Z(-1421637232, changed, -1, "cz.pelvalin.fortuna.fragments.ticket.combined.ComposableSingletons\$JalvedorFragmentKt.lambda-3.<anonymous> (JalvedorFragment.kt:144)")
            toolbar.renderLoading(composer, 8)
            if (ComposerKt.O()) ComposerKt.Y()
        } as Function3<WidgetRenderer, Composer, Int, Unit>
    }
}
