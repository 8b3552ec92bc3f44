/*
 * Lays out a stake entry section on the section background: an odds-change row, then a row with a
 * payment-kind picker beside an amount field, then a row of quick amount buttons. All text,
 * sub-states and callbacks are read from StakeInputState, and the composable only forwards taps
 * and the keyboard Done action back to it. Focus and software keyboard handles are taken from
 * composition locals so the Done action can dismiss input after notifying the state.
 */
package fortuna.core.jalvedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.ui.FortunaButton
import fortuna.core.compose.ui.FortunaTextField
import melnotro.resources.Drawables
import fortuna.core.compose.theme.AppTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JalvedorStakeInput(
    state: StakeInputState,
) {
    // Nullable because a software keyboard controller may not be available, so the Done handler
    // calls hide() through a safe call and skips it in that case.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(AppTheme.colors.sectionBackground)
            .padding(16.dp)
            .wrapContentHeight(),
    ) {
        OddValueChanges(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            state = state.oddChanges,
        )

        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // A fixed 96dp column holds the payment-kind label and button, so the amount column
            // beside it gets the rest of the row width.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .width(96.dp),
            ) {
                Text(
                    style = AppTheme.typography.label,
                    text = state.paymentTypeLabel,
                    color = AppTheme.colors.labelText,
                )
                Spacer(
                    modifier = Modifier.height(4.dp),
                )
                // Tapping only reports to state.onPaymentKindClicked, and the title shown comes
                // from state.selectedPaymentTitle, so a change of kind appears only once the state
                // updates.
                Button(
                    onClick = { state.onPaymentKindClicked() },
                    shape = RoundedCornerShape(2.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = AppTheme.colors.outlinedButtonBackground,
                        contentColor = AppTheme.colors.outlinedButtonContent,
                    ),
                ) {
                    Text(
                        style = AppTheme.typography.label.copy(fontWeight = FontWeight.Bold),
                        lineHeight = 20.sp,
                        text = state.selectedPaymentTitle,
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Icon(
                        painter = painterResource(id = Drawables.paymentKindIcon),
                        contentDescription = null,
                        tint = AppTheme.colors.labelText,
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // This column has no weight, so it is measured after the fixed column and spacer and
            // gets the remaining width, which the text field then fills.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    style = AppTheme.typography.label,
                    text = state.amountLabel,
                    color = AppTheme.colors.labelText,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // On Done the state is notified first, then focus is cleared and the keyboard
                // hidden, so the state sees the entry before the field loses focus.
                FortunaTextField(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.amountTextFieldState,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            state.onDoneClicked()
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        },
                    ),
                )
            }
        }
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // Each quick amount button gets weight 1f, so the row width is split equally among
            // them, and an empty list leaves the row empty.
            state.quickAmountButtons.forEachIndexed { index, amountButton ->
                FortunaButton(
                    state = amountButton,
                    modifier = Modifier
                        .weight(1f)
                        .run {
                            // End padding of 4dp goes on every button except the last, so gaps
                            // appear only between buttons; with three buttons, indices 0 and 1 get
                            // padding and index 2 does not.
                            if (index < state.quickAmountButtons.size - 1) padding(
                                end = 4.dp
                            ) else this
                        },
                )
            }
        }
    }
}
