/*
 * Renders a titled chip text field whose title, chips, typed text and hint all come from a
 * ChipTextViewState. Text edits and chip clicks go back to callbacks on that state. Focus is not
 * held in the state: the caller owns the FocusRequester and receives each focus change through
 * onFocusChanged.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.compose.ui.chiptextfield.ChipStyle
import fortuna.core.compose.ui.chiptextfield.ChipTextField

import melnotro.chips.Chip
import melnotro.chips.ChipList
import fortuna.core.compose.state.ChipTextViewState
import melnotro.theme.FortunaTheme

@Composable
fun FortunaChipTextView(
    state: ChipTextViewState,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
) {
    // Stacks the title above the field, and the title's 16 dp bottom padding makes the gap between
    // them.
    Column {
        Text(
            text = state.title,
            modifier = Modifier.padding(bottom = 16.dp),
            style = FortunaTheme.typography.titleMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            ),
            color = FortunaTheme.colors.primary,
        )

        // The ChipList is rebuilt from state.chipItems on every recomposition and keeps only each
        // item's title, so a clicked chip is matched back to its item by title alone. The click
        // runs the onClick of the first item with an equal title, if that onClick is non-null.
        // With duplicate titles only the first item's handler runs, and if nothing matches the
        // click does nothing. Start and end content padding are 0 dp, while the placeholder text
        // adds its own 16 dp horizontal padding.
        ChipTextField(
            chipList = ChipList(state.chipItems.map { Chip(it.title) }),
            textValue = state.text,
            onTextChanged = { state.onTextChanged(it) },
            onFocusChanged = onFocusChanged,
            focusRequester = focusRequester,
            textStyle = FortunaTheme.typography.titleMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = FortunaTheme.colors.primary,
                cursorColor = FortunaTheme.colors.primary,
                focusedIndicatorColor = FortunaTheme.colors.accent,
                unfocusedIndicatorColor = FortunaTheme.colors.outline,
            ),
            chipStyle = ChipStyle.default(
                shape = RoundedCornerShape(8.dp),
                backgroundColor = FortunaTheme.colors.surface,
                iconColor = FortunaTheme.colors.onSurfaceVariant,
                textColor = FortunaTheme.colors.onSurface,
            ),
            placeholder = {
                Text(
                    text = state.hint,
                    color = FortunaTheme.colors.onPrimarySurface,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = FortunaTheme.typography.titleMedium.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )
            },
            // Less vertical padding once chips are shown
            contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                start = 0.dp,
                top = if (state.chipItems.isEmpty()) 16.dp else 12.dp,
                end = 0.dp,
                bottom = if (state.chipItems.isEmpty()) 16.dp else 12.dp,
            ),
            chipSpacing = 8.dp,
            chipTrailingIcon = {},
            chipClick = { state.chipItems.firstOrNull { chip -> chip.title == it.title }?.onClick?.invoke() },
        )
    }
}
