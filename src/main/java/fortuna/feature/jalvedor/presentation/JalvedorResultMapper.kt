/*
 * Builds the snackbar states shown for each stage of a jalvedor submission: preparing, failed,
 * succeeded with a Jalvedor2, and succeeded with a QR ticket. Each method reads its localised
 * texts from the LocalisationService when it is called. It wraps the caller's callbacks in button
 * click lambdas without invoking them, so the mapper keeps no state beyond its two dependencies.
 * The two success variants build detail, recreate and share-style buttons, but they differ in
 * text, mode, which buttons are enabled and whether the share button can be left out.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.localisation.domain.StringKey
import fortuna.feature.jalvedor.ui.JalvedorResultSuccessSnackbarState
import fortuna.feature.jalvedor.ui.SnackbarState
import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.OveraskData
import app.jalvedor.data.QrTicketData
import app.payment.JalvedorResultButtonState
import melnotro.executor.ButtonIcons
import melnotro.localisation.LocalisationService
import app.jalvedor.settings.Condition
import kotlinx.collections.immutable.toImmutableList

/**
 * Turns jalvedor submission outcomes into snackbar states. Error, loading and both success states
 * share the PREPARE_TITLE title.
 */
class JalvedorResultMapper(
    private val string: LocalisationService,
    private val evlaFenEnabledUseCase: Condition,
) {
    /**
     * The error text becomes the message unchanged, and only the title is localised. The cancel
     * callback is passed through untouched.
     */
    fun mapError(
        error: String,
        onCancelClick: () -> Unit,
    ): SnackbarState.ErrorState {
        return SnackbarState.ErrorState(
            title = string.getString(StringKey.BETSLIPCONTAINER_PREPARE_TITLE),
            message = error,
            onCancelClick = onCancelClick,
        )
    }

    /**
     * Carries only the title, so a loading state gets no message, buttons or cancel callback.
     */
    fun mapPreparing(): SnackbarState.LoadingState {
        return SnackbarState.LoadingState(
            title = string.getString(StringKey.BETSLIPCONTAINER_PREPARE_TITLE)
        )
    }

    /**
     * When isShared is true, the snackbar text switches to the ticket-arena message and the share
     * button is disabled. The detail button passes the first jalvedor number, or "" when
     * overaskData is null or holds no numbers.
     */
    fun mapSuccess(
        data: Jalvedor2,
        overaskData: OveraskData?,
        cancelAnimationDurationMs: Int,
        isShared: Boolean,
        onShareToEvlaFen: (Jalvedor2) -> Unit,
        onShowDetail: (String) -> Unit,
        onRecreate: (Jalvedor2) -> Unit,
        onCancelClick: () -> Unit,
    ): SnackbarState.SuccessState {

        // The detail and recreate buttons are always present and enabled. The share button is
        // built first and then removed by listOfNotNull when the feature condition is off, which
        // leaves two buttons.
        return SnackbarState.SuccessState(
            title = string.getString(StringKey.BETSLIPCONTAINER_PREPARE_TITLE),
            snackbarState =
                JalvedorResultSuccessSnackbarState(
                    text =
                        if(isShared)
                            string.getString(StringKey.BETSLIPCONTAINER_MODAL_EVLAFEN_SHARED)
                        else
                            string.getString(StringKey.BETSLIPCONTAINER_PREPARE_SUCCESS_TITLE),
                    mode = JalvedorResultSuccessSnackbarState.Mode.POSITIVE,
                ),
            buttons =
                listOfNotNull(
                    JalvedorResultButtonState(
                        icon = ButtonIcons.DETAIL,
                        text = string.getString(StringKey.BETSLIPCONTAINER_MODAL_BUTTON_OPEN_DETAIL),
                        isEnabled = true,
                        onClick = {
                            onShowDetail(
                                overaskData?.jalvedorNumbers?.firstOrNull().orEmpty()
                            )
                        },
                    ),
                    JalvedorResultButtonState(
                        icon = ButtonIcons.RECREATE,
                        text = string.getString(StringKey.BETSLIPCONTAINER_MODAL_BUTTON_RECREATE),
                        isEnabled = true,
                        onClick = { onRecreate(data) },
                    ),
                    JalvedorResultButtonState(
                        icon = ButtonIcons.SHARE,
                        text = string.getString(StringKey.BETSLIPCONTAINER_MODAL_BUTTON_SHARE),
                        isEnabled = !isShared,
                        onClick = { onShareToEvlaFen(data) },
                    ).takeIf {
                        // The condition is read once while the state is built, not at click time,
                        // so a change in its value shows only after mapSuccess is called again.
                        // When it returns false, takeIf turns the share button into null.
                        evlaFenEnabledUseCase()
                    },
                ).toImmutableList(),
            cancelAnimationDurationMs = cancelAnimationDurationMs,
            onCancelClick = onCancelClick,
        )
    }

    /**
     * Unlike mapSuccess, the text embeds the ticket's shortcode, and a null shortcode is formatted
     * as an empty string. The mode is POSITIVE_QR, and all three buttons are always present and
     * enabled. The third button opens the branch list under the retail label, and no cancel
     * animation duration is set.
     */
    fun mapSuccessQr(
        data: QrTicketData,
        overaskData: OveraskData?,
        onShowBranches: () -> Unit,
        onShowDetail: (String) -> Unit,
        onRecreate: (QrTicketData) -> Unit,
        onCancelClick: () -> Unit,
    ): SnackbarState.SuccessState {
        // The detail button follows the same rule as in mapSuccess: it passes the first jalvedor
        // number from overaskData, or an empty string when overaskData or its numbers are missing.
        return SnackbarState.SuccessState(
            title = string.getString(StringKey.BETSLIPCONTAINER_PREPARE_TITLE),
            snackbarState =
                JalvedorResultSuccessSnackbarState(
                    text =
                        string.getFormattedString(StringKey.BETSLIPCONTAINER_MODAL_PREPARED_TEXT, data.shortcode.orEmpty()),
                    mode = JalvedorResultSuccessSnackbarState.Mode.POSITIVE_QR,
                ),
            buttons =
                listOfNotNull(
                    JalvedorResultButtonState(
                        icon = ButtonIcons.DETAIL,
                        text = string.getString(StringKey.BETSLIPCONTAINER_MODAL_BUTTON_OPEN_DETAIL),
                        isEnabled = true,
                        onClick = {onShowDetail(overaskData?.jalvedorNumbers?.firstOrNull().orEmpty())}
                    ),
                    JalvedorResultButtonState(
                        icon = ButtonIcons.RECREATE,
                        text = string.getString(StringKey.BETSLIPCONTAINER_MODAL_BUTTON_RECREATE),
                        isEnabled = true,
                        onClick = { onRecreate(data) },
                    ),
                    JalvedorResultButtonState(
                        icon = ButtonIcons.SHARE,
                        text = string.getString(StringKey.BETSLIPCONTAINER_MODAL_BUTTON_RETAIL),
                        isEnabled = true,
                        onClick = onShowBranches,
                    ),
                ).toImmutableList(),
            cancelAnimationDurationMs = null,
            onCancelClick = onCancelClick,
        )
    }
}
