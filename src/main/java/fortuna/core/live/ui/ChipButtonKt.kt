/*
 * Draws one outlined chip in a row of chips that mirrors a pager: the chip is highlighted when the
 * pager's current page equals its index, and tapping it scrolls both the chip row and the pager to
 * that index. When the text changes, the chip keeps showing the old text while it fades out and
 * back in twice, and shows the new text only after that. The blink runs in an effect keyed on the
 * text, so a newer text cancels the running blink and starts a new one.
 */
package fortuna.core.live.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import fortuna.core.compose.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun ChipButton(
    text: String,
    index: Int,
    pagerState: PagerState,
    chipState: LazyListState
) {
    val coroutineScope = rememberCoroutineScope()
    val active = pagerState.currentPage == index

    // Holds the text actually shown, which lags behind text until a blink completes.
    var previousName by remember { mutableStateOf(text) }
    val transitionState = remember { MutableTransitionState(true) }
    val animationDuration = 400

    // Blink the chip a few times before showing the new text
    if (text != previousName) {
        // Keyed on text, so a further change cancels this coroutine and restarts the blink for the
        // newest text.
        LaunchedEffect(text) {
            launch {
                try {
                    // For it = 0..4 the target goes true, false, true, false, true at 400 ms
                    // steps, so two fade-outs happen and the chip ends visible after about 2000
                    // ms.
                    repeat(5) {
                        delay(animationDuration.toLong())
                        transitionState.targetState = it % 2 == 0
                    }
                } finally {
                    // A blink cut short (the text changed again) leaves the chip visible, not dimmed.
                    transitionState.targetState = true
                }
                // Reached only when the blink was not cancelled, because cancellation rethrows out
                // of the finally; the replacing effect then sets the newer text.
                previousName = text
            }
        }
    }

    // The fades start from and end at alpha 0.1 rather than 0.
    AnimatedVisibility(
        visibleState = transitionState,
        enter = fadeIn(tween(animationDuration), 0.1f),
        exit = fadeOut(tween(animationDuration), 0.1f),
    ) {
        // The two scrolls are launched separately so they run at the same time rather than one
        // after the other.
        Chip(
            onClick = {
                coroutineScope.launch {
                    chipState.animateScrollToItem(index)
                }
                coroutineScope.launch {
                    pagerState.animateScrollToPage(index)
                }
            },
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 4.dp, end = 4.dp),
            colors = ChipDefaults.chipColors(
                backgroundColor = Color.Transparent,
            ),
            border = BorderStroke(
                ChipDefaults.OutlinedBorderSize,
                if (active) AppTheme.colors.activeBorder else AppTheme.colors.inactive,
            ),
            content = {
                Text(
                    text = previousName,
                    color = if (active) AppTheme.colors.activeText else AppTheme.colors.inactive,
                    fontWeight = if (active) FontWeight.Bold else FontWeight.W400,
                )
            },
        )
    }
}
