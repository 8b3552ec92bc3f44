/*
 * Shows a horizontally paged carousel with an optional dot indicator and optional timed
 * auto-advance. Carousel passes one PagerState to HorizontalPager, to the indicator and to a
 * LaunchedEffect that advances pages while the isAutoScrolling flag is true. The onGestures
 * modifier sets that flag to false when a finger touches down and back to true when one lifts,
 * which restarts the effect. The indicator draws one inactive image per page and slides a filled
 * circle over them, following the pager's current page and offset fraction.
 */
package fortuna.core.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import fortuna.resources.R
import melnotro.theme.FortunaTheme
import java.util.concurrent.CancellationException
import kotlin.math.absoluteValue
import kotlin.math.sign
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Pause between automatic advances, also waited once before the first advance.
 */
private val autoScrollInterval = 3.seconds

@Composable
fun Carousel(
    modifier: Modifier,
    itemSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageCount: Int,
    snapDistance: Int = 1,
    indicatorsVisible: Boolean = true,
    autoScrollEnabled: Boolean = false,
    pagerState: PagerState = rememberPagerState { pageCount },
    content: @Composable (PagerState, page: Int) -> Unit
) {
    // Zero pages is allowed: swiping is off, the indicator is hidden and auto-scroll returns
    // early, so the modulo in the scroll loop never divides by zero.
    require(pageCount >= 0) { "pageCount must be >= 0" }
    // The initial value is read once; after that only the press and release callbacks change it.
    var isAutoScrolling by rememberSaveable { mutableStateOf(autoScrollEnabled) }
    // Auto-scrolling pauses while the pager is being touched
    val gestureModifier = if (autoScrollEnabled) Modifier.onGestures(
        onPress = { isAutoScrolling = false },
        onRelease = { isAutoScrolling = true }
    ) else Modifier
    // A fling moves at most snapDistance pages from the page where it started.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(snapDistance)
    )
    Column(
        modifier = modifier
    ) {
        HorizontalPager(
            key = null,
            modifier = gestureModifier,
            state = pagerState,
            contentPadding = contentPadding,
            pageSpacing = itemSpacing,
            flingBehavior = flingBehavior,
            userScrollEnabled = pageCount > 1,
        ) { page ->
            content(pagerState, page)
        }
        if (pageCount > 1 && indicatorsVisible) {
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 5.dp),
                pageCount = pageCount
            )
        }
    }
    // Keyed on the flag, so a press cancels the running loop and a release starts a new one that
    // waits a full interval before moving.
    LaunchedEffect(isAutoScrolling, pageCount) {
        if (!isAutoScrolling || pageCount <= 1) return@LaunchedEffect
        // Cancellation from a key change or from leaving composition is caught here, so the loop
        // just ends.
        try {
            delay(autoScrollInterval)
            while (true) {
                // Wraps to the start: with pageCount 3, page 2 targets (2 + 1) % 3 = 0 and
                // animates back to the first page.
                val targetPage = (pagerState.currentPage + 1) % pageCount
                pagerState.animateScrollToPage(targetPage)
                delay(autoScrollInterval)
            }
        } catch (e: CancellationException) {
            // Auto-scrolling simply stops when the effect is cancelled
        }
    }
}

@Composable
private fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = 0,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = FortunaTheme.colors.textPrimary,
    @DrawableRes inactiveResource: Int = R.drawable.ic_carousel_pill,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = 3.dp
) {
    // Pixel sizes are needed because the offset lambda below returns an IntOffset in pixels.
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(pageCount) {
                Image(
                    painter = painterResource(inactiveResource),
                    contentDescription = null,
                    modifier = Modifier.size(indicatorWidth, indicatorHeight),
                )
            }
        }
        // The active dot sits in the same Box as the row, and both align CenterStart, so an x
        // offset of 0 lines up with the first pill.
        Box(
            modifier = Modifier
                .offset {
                    val position = pageIndexMapping(pagerState.currentPage)
                    val offset = pagerState.currentPageOffsetFraction
                    // The sign of the fraction is -1, 0 or 1, so this is the neighbouring page the
                    // pager is moving toward, or the current page when at rest.
                    val next = pageIndexMapping(pagerState.currentPage + offset.sign.toInt())
                    // Interpolates between the two pages. For example, page 1 with fraction 0.25
                    // gives next 2 and 1 + 0.25 = 1.25. The result is clamped to 0..pageCount-1.
                    val scrollPosition =
                        ((next - position) * offset.absoluteValue + position)
                            .coerceIn(
                                0f,
                                (pageCount - 1)
                                    .coerceAtLeast(0)
                                    .toFloat()
                            )

                    // Each slot is one dot width plus spacing. At 8dp and 3dp with density 1, that
                    // is 11px, so position 1.25 gives 13.75, truncated to 13px.
                    IntOffset(
                        x = ((spacingPx + indicatorWidthPx) * scrollPosition).toInt(),
                        y = 0
                    )
                }
                .size(indicatorWidth, indicatorHeight)
                .background(activeColor, CircleShape)
        )
    }
}

/**
 * Loops until an event in which every change is a new down, which for a single finger is the first
 * touch.
 */
private suspend fun AwaitPointerEventScope.awaitFirstDownOnPass(pass: PointerEventPass) {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(pass)
    } while (!event.changes.all { it.changedToDown() })
}

// Returns as soon as any pointer is no longer pressed
private suspend fun AwaitPointerEventScope.awaitFirstUpOnPass(pass: PointerEventPass) {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(pass)
    } while (event.changes.all { it.pressed })
}

/**
 * Listens on the Initial pass and consumes nothing, so the pager still receives the same events
 * and swipes work normally.
 */
private fun Modifier.onGestures(onPress: () -> Unit, onRelease: () -> Unit) = pointerInput(Unit) {
    // Each round handles one press and the following release, then waits for the next gesture.
    forEachGesture {
        awaitPointerEventScope {
            awaitFirstDownOnPass(PointerEventPass.Initial)
            onPress()
            awaitFirstUpOnPass(PointerEventPass.Initial)
            // Runs as soon as any finger lifts, so during a multi-finger touch auto-scroll resumes
            // while other fingers are still down.
            onRelease()
        }
    }
}
