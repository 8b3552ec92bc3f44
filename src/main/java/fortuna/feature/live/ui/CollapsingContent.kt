/*
 * Builds a scrolling top section inside a box scope. It emits a lazy column driven by the shared
 * LazyListState, with rows declared by LazyColumnContent, and then a pull-to-refresh indicator fed
 * by the refreshing flag and PullRefreshState. invoke only forwards to drawCollapsingContent,
 * which uses the change bits and the composer to decide whether the body runs at all. The
 * constructor values are captured once and passed unchanged to LazyColumnContent, so the banner,
 * carousel and title rows read the same state objects.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fortuna.core.chat.ui.ChatComposableProvider
import melnotro.carousel.LiveCarousel
import melnotro.chat.ChatBannerState
import melnotro.livemodel.FentaLioState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

internal class CollapsingContent(
    private val topSectionListState: LazyListState,
    private val refreshing: MutableState<Boolean>,
    private val pullRefreshState: PullRefreshState,
    private val chatBanner: ChatComposableProvider,
    private val chatBannerState: ChatBannerState,
    private val liveCarousel: LiveCarousel,
    private val liveCarouselState: Any?,
    private val stateDelegate: State<FentaLioState>,
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$CollapsingContent`: BoxScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        drawCollapsingContent(`$this$CollapsingContent`, `$composer`, `$changed`)
    }

    fun drawCollapsingContent(
        collapsingScope: BoxScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // $dirty starts as the caller's bits. When the three bits under mask 14 are all zero, the
        // composer is asked whether the scope changed, and 4 is added if it did or 2 if not.
        var `$dirty` = `$changed`
        if (`$changed` and 14 == 0) {
            `$dirty` = `$changed` or (if (`$composer`.changed(collapsingScope)) 4 else 2)
        }
        // The body is skipped only when the bits under mask 91 equal exactly 18 and the composer
        // is skipping. For example, with $changed 0 and an unchanged scope, $dirty is 2, and 2 and
        // 91 is 2, not 18, so the body still runs.
        if (`$dirty` and 91 != 18 || !`$composer`.skipping) {
            // Trace start and end are gated on the same tracing check, so a section opened here is
            // closed at the end of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-348634817, `$changed`, -1, "fortuna.feature.live.ui.FentaLioContainer.<anonymous>.<anonymous> (FentaLioContainer.kt:160)")
            }
            val modifier = Modifier
            // The rows are not built here; LazyColumnContent is passed as the content lambda, so
            // the banner, carousel and title rows are declared there.
            LazyDslKt.LazyColumn(
                SizeKt.n(modifier, 0.0f, 1, null),
                topSectionListState,
                null,
                false,
                null,
                null,
                null,
                false,
                LazyColumnContent(
                    chatBanner,
                    chatBannerState,
                    liveCarousel,
                    liveCarouselState,
                    stateDelegate,
                ),
                `$composer`,
                6,
                252,
            )
            // The indicator is emitted after the list, so inside the box it is placed above it.
            // refreshing.value is read on each run of the body, and the modifier is aligned
            // through the box scope received by invoke.
            PullRefreshIndicatorKt.PullRefreshIndicator(
                refreshing.value,
                pullRefreshState,
                with(collapsingScope) { modifier.align(Alignment.Companion.m()) },
                0L,
                0L,
                false,
                `$composer`,
                PullRefreshState.`$stable` shl 3,
                56,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipping, the composer jumps past this group and keeps what it emitted last
            // time.
            `$composer`.skipToGroupEnd()
        }
    }
}
