/*
 * Lays out a chip text field with a dropdown below it that is shown only while the field reports
 * focus. The column records its own vertical offset within its parent. While the field is focused,
 * the shared scroll state animates to that offset so the field scrolls into view. The dropdown's
 * callback clears focus through the focus manager.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import fortuna.core.compose.state.FortunaChipSelectorState

@Composable
fun FortunaChipSelector(
    state: FortunaChipSelectorState,
    modifier: Modifier = Modifier,
    scrollState: ScrollState
) {

    val focusRequester = remember { FocusRequester() }
    val isTextViewFocused = remember { mutableStateOf(false) }
    // Holds the column's y offset in pixels and serves as the scroll target. It starts at 0 until
    // the first layout pass reports a position.
    val positionToScroll = remember { mutableStateOf(0) }

    val focusManager = LocalFocusManager.current
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Dropdown height is picked once from the screen height
    val dropdownHeight = remember {
        mutableStateOf(
            when {
                // For example, a 900dp screen gets 288dp, a screen of exactly 800dp or 750dp gets
                // 200dp, and a 699dp screen gets 148dp. Because the value is remembered, it is not
                // recalculated if the configuration changes while this composable stays in
                // composition.
                screenHeight > 800.dp -> {
                    288.dp
                }

                screenHeight <= 800.dp && screenHeight >= 700.dp -> {
                    200.dp
                }

                else -> {
                    148.dp
                }
            }
        )
    }

    // Restarts whenever focus or the scroll position changes. While the field is unfocused it does
    // nothing, so scrolling happens only during focus.
    LaunchedEffect(isTextViewFocused.value, scrollState.value) {
        if (isTextViewFocused.value) {
            scrollState.animateScrollTo(positionToScroll.value)
        }
    }
    // onGloballyPositioned comes before the padding modifiers, so the recorded offset is that of
    // the outer, unpadded bounds.
    Column(
        modifier = modifier
            .onGloballyPositioned { coords ->
                positionToScroll.value = coords.positionInParent().y.toInt()
            }
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FortunaChipTextView(
            state = state.chipTextFieldState,
            focusRequester = focusRequester
        ) { isFocused ->
            isTextViewFocused.value = isFocused
        }

        // imePadding insets the box by the keyboard's height, so its content is laid out clear of
        // the keyboard.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding(),
            contentAlignment = Alignment.TopStart
        ) {
            if (isTextViewFocused.value) {
                // In the Box, the spacer makes the box at least as tall as the dropdown's maximum
                // height, and the dropdown is drawn over it from the top start corner.
                Spacer(Modifier.height(dropdownHeight.value))
                FortunaDropdown(
                    state = state.dropdownState,
                    maxHeight = dropdownHeight.value
                ) {
                    focusManager.clearFocus()
                }
            }
        }
    }
}
