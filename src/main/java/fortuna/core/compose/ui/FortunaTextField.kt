/*
 * Binds OutlinedTextField to a state holder in two overloads, one for plain text and one for
 * amounts with a currency, both coloured by fortunaTextFieldColors. The field is controlled: it
 * shows state.value and sends every edit to state.onValueChange. Only the holder's own handling of
 * that edit changes what is displayed. An error is shown only through the error border colour,
 * because state.error is checked for null and its text is never drawn.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import fortuna.core.compose.state.CurrencyTextFieldState
import fortuna.core.compose.state.TextFieldState
import fortuna.core.compose.theme.AppTheme

/** The outlined text field colours of the theme, with [textColor] for the text. */
@Composable
fun fortunaTextFieldColors(textColor: Color): TextFieldColors =
    TextFieldDefaults.outlinedTextFieldColors(
        textColor = textColor,
        focusedBorderColor = AppTheme.colors.primary,
        unfocusedBorderColor = AppTheme.colors.border,
        errorBorderColor = AppTheme.colors.errorBackground,
        cursorColor = AppTheme.colors.primary,
    )

/** A one-line text field showing [state]'s value and error; typing calls its onValueChange. */
@Composable
fun FortunaTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.body,
    colors: TextFieldColors = fortunaTextFieldColors(AppTheme.colors.textPrimary),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // If onValueChange does not update state.value, the typed character disappears on the next
    // recomposition, because the field always renders state.value. singleLine keeps the text on
    // one line and stops Enter from inserting a newline.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.onValueChange.invoke(it) },
        modifier = modifier,
        textStyle = textStyle,
        isError = state.error != null,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors,
    )
}

/** A one-line amount field: the value with the currency after it and a placeholder when empty. */
@Composable
fun FortunaTextField(
    state: CurrencyTextFieldState,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.body,
    colors: TextFieldColors = fortunaTextFieldColors(AppTheme.colors.textPrimary),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The placeholder is shown by OutlinedTextField only while value is empty. The currency is
    // drawn in the trailing slot, so it stays fixed at the end of the field and is never part of
    // the edited text.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.onValueChange.invoke(it) },
        modifier = modifier,
        textStyle = textStyle,
        placeholder = { Text(state.placeholder) },
        trailingIcon = { Text(state.currency) },
        isError = state.error != null,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors,
    )
}
