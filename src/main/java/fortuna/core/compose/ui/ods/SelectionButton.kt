/*
 * Builds a selector: an outlined button shows the title of the selected item, and tapping it opens
 * a modal bottom sheet listing every item with a radio button. SelectionButtonLayout owns the
 * sheet state and a coroutine scope. It hands render a copy of the state whose onClicked shows the
 * sheet, and gives the sheet body an onClose that hides it. Picking a row hides the sheet first
 * and then runs that item's own onClicked, while the close icon only hides the sheet.
 */
package fortuna.core.compose.ui.ods

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.compose.ui.FortunaRadioButton

import melnotro.assets.ODSAssets
import melnotro.theme.FortunaTheme

import kotlinx.coroutines.launch

// Wraps the rendered button in a bottom sheet; the state handed to render opens the sheet on click.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectionButtonLayout(
    state: SelectionButtonState?,
    render: @Composable (SelectionButtonState) -> Unit
) {
    // The sheet starts hidden, so nothing appears until the button is clicked, and
    // skipHalfExpanded makes show() open it fully rather than halfway.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()
    // A null state composes nothing at all, neither the sheet nor the button.
    state?.let {
        ModalBottomSheetLayout(
            sheetContent = {
                SelectionButton(
                    state = state,
                    onClose = {
                        scope.launch {
                            // hide() and show() are suspending animations, so they run in this
                            // composition's scope rather than directly in the click lambda.
                            modalBottomSheetState.hide()
                        }
                    }
                )
            },
            sheetState = modalBottomSheetState,
            sheetShape = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            ),
            sheetBackgroundColor = FortunaTheme.colors.l50
        ) {
            // Only onClicked is replaced in the copy, so the caller's original onClicked is never
            // reached from the button, while the sheet body still gets the unmodified state.
            render(
                state.copy(
                    onClicked = {
                        scope.launch {
                            modalBottomSheetState.show()
                        }
                    }
                )
            )
        }
    }
}

/**
 * The sheet body stacks the title row, a 30dp gap and the item rows, all inside 16dp padding.
 */
@Composable
fun SelectionButton(
    state: SelectionButtonState,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        Title(state, onClose)
        Spacer(modifier = Modifier.height(30.dp))
        Items(state, onClose)
    }
}

@Composable
private fun Title(state: SelectionButtonState, onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = state.title,
            fontWeight = FontWeight.Bold,
            color = FortunaTheme.colors.secondary,
            fontSize = 20.sp
        )
        // Tapping the close icon only runs onClose, which in the layout hides the sheet and leaves
        // the selection untouched.
        Icon(
            painter = painterResource(ODSAssets.ic_close_card),
            contentDescription = "",
            modifier = Modifier.clickable { onClose() },
            tint = FortunaTheme.colors.primary
        )
    }
}

@Composable
fun Items(state: SelectionButtonState, onClose: () -> Unit) {
    state.items.forEach {
        // This returns the item itself, refreshed whenever a different item arrives at this
        // position.
        val selectionItemState = remember(it) { it }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The close runs before the item's callback, so the sheet starts hiding first;
                    // the hide is launched, so it does not wait for the animation.
                    onClose()
                    selectionItemState.onClicked()
                }
                .padding(
                    vertical = 14.dp,
                    horizontal = 16.dp
                )
        ) {
            FortunaRadioButton(
                fortunaRadioButtonState = selectionItemState.radioButtonState
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = selectionItemState.title,
                fontWeight = FontWeight.Normal,
                color = FortunaTheme.colors.secondary,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * This overload is the trigger button, with no onClose; inside the layout, its onClicked is the
 * show-sheet lambda.
 */
@Composable
fun SelectionButton(
    state: SelectionButtonState,
    modifier: Modifier = Modifier
) {
    // The label is the first item whose isSelected is true, or empty when none is: for items A
    // (unselected) and B (selected) it reads "B", and if several are selected the earliest in the
    // list wins.
    Button(
        onClick = { state.onClicked() },
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = FortunaTheme.colors.buttonBackground,
            contentColor = FortunaTheme.colors.secondary
        ),
        content = {
            Text(
                text = state.items.find { item -> item.radioButtonState.isSelected }?.title
                    ?: "",
                lineHeight = 20.sp,
                style = FortunaTheme.typography.button.copy(fontWeight = FontWeight.Black)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Icon(
                painterResource(ODSAssets.ic_expansion_arrow),
                contentDescription = null,
                tint = FortunaTheme.colors.primary
            )
        }
    )
}
