/*
 * Reads the swipe direction that HeroBannerSwipeDirectionTracker stores, launches a one-page jump
 * back or forward in the given scope, then sets the auto-scroll flag to true.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import melnotro.herobanner.HeroBannerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HeroBannerAutoScrollAction(
    private val coroutineScope: CoroutineScope,
    private val swipeDirection: MutableState<Int>,
    private val autoScrollStopTimestamp: MutableState<Long>,
    private val pagerState: PagerState,
    private val state: HeroBannerState,
    private val isAutoScrolling: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        // 0: swiped to the right, 1: swiped to the left, anything else: no swipe
        when (swipeDirection.value) {
            // The timestamp is reset to -1 only when a swipe was recorded; with direction -1 it
            // keeps its value.
            0 -> {
                autoScrollStopTimestamp.value = -1L
                coroutineScope.launch {
                    scrollToPreviousPage(pagerState, state)
                }
            }

            1 -> {
                autoScrollStopTimestamp.value = -1L
                coroutineScope.launch {
                    scrollToNextPage(pagerState, state)
                }
            }
        }
        // This runs for every direction value, before any launched jump finishes.
        isAutoScrolling.value = true
    }
}
