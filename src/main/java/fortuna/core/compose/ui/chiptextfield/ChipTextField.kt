/*
 * Lays out the chips and an input box in one wrapping flow. It keeps a local TextFieldValue, which
 * holds the caret and selection that the caller's plain String cannot. Every edit, whether typed
 * or applied by the tap handler, goes through one onValueChange that writes the local value first
 * and then reports only the text outward. The tap detector and the text and focus handlers share
 * one coroutine scope and one bring-into-view requester, which sits on the input's box, so each of
 * them scrolls to the same target.
 */
package fortuna.core.compose.ui.chiptextfield

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import melnotro.chip.ChipScope
import melnotro.chips.Chip
import melnotro.chips.ChipList

/**
 * A text field with chips in front of the text, wrapping onto further rows. A tap on the free
 * area focuses the field and moves the caret to the end (EditableTapHandler); typing and focus
 * bring the text into view (TextValueChangeHandler, FocusChangeHandler); a tap on a chip reports
 * it (ChipClickAction). The text is the caller's: each edit goes to onTextChanged.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun ChipTextField(
    chipList: ChipList,
    textValue: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    chipStyle: ChipStyle = ChipStyle.default(),
    placeholder: @Composable () -> Unit = {},
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    chipSpacing: Dp = 4.dp,
    chipTrailingIcon: @Composable (ChipScope) -> Unit = ComposableSingletonsChipTextFieldKt.noTrailingIcon,
    chipClick: ((Chip) -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    val bringLastIntoViewRequester = remember { BringIntoViewRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed by textValue: a new text from the caller rebuilds the value with the caret at its end,
    // so "abc" gives TextRange(3). While textValue stays the same, the local value and its
    // selection are kept across recompositions.
    var value by remember(textValue) { mutableStateOf(TextFieldValue(textValue, TextRange(textValue.length))) }
    // Writing value before calling onTextChanged means the field already shows the edit, even if
    // the caller's text comes back later.
    val onValueChange: (TextFieldValue) -> Unit = {
        value = it
        onTextChanged(it.text)
    }
    // Handed to BasicTextField below, so typed edits reach onValueChange through this handler,
    // which also holds the requester.
    val textValueChange = TextValueChangeHandler(scope, onValueChange, bringLastIntoViewRequester)
    // Called as a function from the field's onFocusChanged below, with the field's isFocused flag.
    val focusChange = FocusChangeHandler(scope, onFocusChanged, bringLastIntoViewRequester)
    FlowRow(
        modifier = modifier
            .background(colors.backgroundColor(enabled).value)
            .padding(contentPadding)
            .pointerInput(value, enabled) {
                // Keyed by value and enabled, so the tap detector restarts with the current text
                // and selection after each edit. With a fixed key it would keep acting on the
                // value it started with.
                detectEditableTapsImpl(enabled, keyboardController, focusRequester, value, onValueChange, scope, bringLastIntoViewRequester)
            },
        horizontalArrangement = Arrangement.spacedBy(chipSpacing),
        verticalArrangement = Arrangement.spacedBy(chipSpacing),
    ) {
        // Chips come first in the flow and the input box last, so the input always follows the
        // final chip and wraps to a new row when it does not fit. Each chip's style is read with
        // the one shared interaction source.
        chipList.chips.forEach { chip ->
            val shape = chipStyle.shape(enabled, interactionSource).value
            // Order matters here. clip comes before background and border so both follow the
            // shape, and clickable comes before padding so the padded area is part of the tap
            // target.
            Row(
                modifier = Modifier
                    .clip(shape)
                    .background(chipStyle.backgroundColor(enabled, interactionSource).value)
                    .border(chipStyle.borderWidth(enabled, interactionSource).value, chipStyle.borderColor(enabled, interactionSource).value, shape)
                    .clickable(enabled = enabled, onClick = ChipClickAction(chipClick, chip))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = chip.title, style = textStyle, color = chipStyle.textColor(enabled, interactionSource).value)
                chipTrailingIcon(ChipScope(chip))
            }
        }
        // The requester sits on this last box, not on any chip, so bringing it into view scrolls
        // to the input.
        Box(modifier = Modifier.bringIntoViewRequester(bringLastIntoViewRequester)) {
            // The placeholder shows only while there is no text.
            if (value.text.isEmpty()) placeholder()
            // The placeholder above is drawn first, so the field paints over it. focusRequester
            // lets both the caller and the tap handler focus this field, and the 40.dp minimum
            // width keeps a tappable input when the text is empty. The cursor uses the non-error
            // cursor color.
            BasicTextField(
                value = value,
                onValueChange = textValueChange::onTextValueChange,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusChange(it.isFocused) }
                    .widthIn(min = 40.dp),
                enabled = enabled,
                textStyle = textStyle.copy(color = colors.textColor(enabled).value),
                cursorBrush = SolidColor(colors.cursorColor(false).value),
            )
        }
    }
}
