/*
 * Renders a titled range picker in which two text fields and a slider edit the same interval. Text
 * edits go out through the string callbacks, while the slider moves over positions in values and
 * reports the chosen Double through the range callbacks. Neither part holds state: the fields show
 * startValue and endValue, and the slider's thumbs are rebuilt from current on every composition,
 * so the caller must feed each change back in. Releasing the slider clears focus, which ends any
 * text edit and fires that field's finish callback.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fortuna.core.compose.state.TextFieldState
import melnotro.theme.FortunaTheme
import kotlin.math.roundToInt

/**
 * intervalSet only affects the text colour of both fields: textHigh when true, textLow otherwise.
 */
@Composable
fun FortunaRangeSlider(
    title: String,
    startValue: String,
    endValue: String,
    values: List<Double>,
    current: ClosedRange<Double>,
    onStartChanged: (String) -> Unit = {},
    onEndChanged: (String) -> Unit = {},
    onStartChangeFinished: (String) -> Unit = {},
    onEndChangeFinished: (String) -> Unit = {},
    onStartRangeChange: (Double) -> Unit = {},
    onEndRangeChange: (Double) -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    intervalSet: Boolean,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = FortunaTheme.typography.bodySecondaryMedium,
            color = FortunaTheme.colors.textHigh,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            FortunaTextField(
                state = TextFieldState(
                    startValue, null,
                    onStartChanged
                ),
                textStyle = FortunaTheme.typography.bodyDefault.copy(textAlign = TextAlign.Start),
                colors = fortunaTextFieldColors(
                    if (intervalSet) FortunaTheme.colors.textHigh else FortunaTheme.colors.textLow
                ),
                keyboardOptions = keyboardOptions,
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged {
                        // The finish callback receives startValue as captured in the latest
                        // composition, which is the text the caller last supplied. It fires on any
                        // move to unfocused, including one caused by the slider's clearFocus.
                        if (!it.isFocused) onStartChangeFinished(startValue)
                    }
            )
            // Dash between the start and end fields
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .height(1.69.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.CenterVertically)
                    .background(
                        FortunaTheme.colors.textHigh,
                        shape = RoundedCornerShape(1.dp),
                    ),
            )
            // Mirrors the start field; the wrapping lambda only forwards to onEndChanged.
            FortunaTextField(
                state = TextFieldState(
                    endValue, null,
                    { onEndChanged(it) },
                ),
                textStyle = FortunaTheme.typography.bodyDefault.copy(textAlign = TextAlign.Start),
                colors = fortunaTextFieldColors(
                    if (intervalSet) FortunaTheme.colors.textHigh else FortunaTheme.colors.textLow
                ),
                keyboardOptions = keyboardOptions,
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged {
                        if (!it.isFocused) onEndChangeFinished(endValue)
                    }
            )
        }
        // The slider reports single endpoint changes and does not touch the text fields, which
        // change only when the caller rewrites startValue and endValue.
        ValueSlider(
            current = current,
            values = values,
            onStartChange = { onStartRangeChange(it) },
            onEndChange = { onEndRangeChange(it) },
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ValueSlider(
    current: ClosedRange<Double>,
    values: List<Double>,
    onStartChange: (Double) -> Unit,
    onEndChange: (Double) -> Unit,
) {
    // Captured so that onValueChangeFinished can drop focus from the text fields when a drag ends.
    val focusManager = LocalFocusManager.current
    // Thumbs are placed at indices, not at the raw doubles. With values [10, 20, 30, 40] and
    // current 15..35, start maps to index 1 and end maps to index 3. A bound above 40 falls back
    // to index 3.
    val startRange = findValueIndex(current.start, values)
    val endRange = findValueIndex(current.endInclusive, values)
    // valueRange spans 0 to the last index and steps is 0, so a thumb moves freely between
    // indices. roundToInt then snaps each position to the nearest entry of values.
    RangeSlider(
        value = startRange..endRange,
        onValueChange = { range ->
            val start = values[range.start.roundToInt()]
            val end = values[range.endInclusive.roundToInt()]
            when {
                // Only one callback fires per event, and start wins when both rounded ends differ
                // from the current ones. For the example list, dragging the start thumb from 1 to
                // 1.6 rounds to 2, so onStartChange(30) is called. A move that stays within the
                // same rounded index reports nothing.
                range.start.roundToInt() != startRange.roundToInt() -> onStartChange(start)
                // Reached only when the start index is unchanged, so a move of the end thumb
                // reports the value at the rounded end index.
                range.endInclusive.roundToInt() != endRange.roundToInt() -> onEndChange(end)
            }
        },
        valueRange = 0f..(values.size - 1).toFloat(),
        steps = 0,
        onValueChangeFinished = { focusManager.clearFocus() },
        colors = SliderDefaults.colors(
            thumbColor = FortunaTheme.colors.sliderThumb,
            activeTrackColor = FortunaTheme.colors.neutralLow,
            inactiveTrackColor = FortunaTheme.colors.backgroundLow,
            activeTickColor = FortunaTheme.colors.neutralLow,
            inactiveTickColor = FortunaTheme.colors.backgroundLow,
        )
    )
}

// Index of the first value not below [start], or the last index when there is none.
internal fun findValueIndex(start: Double, values: List<Double>) =
    values.indexOfFirst { it >= start }.takeIf { it >= 0 }?.toFloat() ?: (values.size - 1).toFloat()
