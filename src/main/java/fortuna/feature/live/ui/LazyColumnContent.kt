/*
 * Declares the rows of the top lazy column in a fixed order: chat banner items, then carousel
 * items, then one title item. Each provider receives the list scope, its own state, Origin.LIVE
 * and a modifier carrying its own test tag.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import fortuna.core.chat.ui.ChatComposableProvider
import fortuna.core.compose.tool.Origin
import fortuna.core.test.TestingTagsEnum
import melnotro.carousel.LiveCarousel
import melnotro.chat.ChatBannerState
import melnotro.livemodel.FentaLioState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

internal class LazyColumnContent(
    private val chatBanner: ChatComposableProvider,
    private val chatBannerState: ChatBannerState,
    private val liveCarousel: LiveCarousel,
    private val liveCarouselState: Any?,
    private val stateDelegate: State<FentaLioState>,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        chatBanner.items(
            `$this$LazyColumn`,
            chatBannerState,
            Origin.LIVE,
            TestTagKt.testTag(
                SizeKt.n(
                    Modifier,
                    0.0f,
                    1,
                    null,
                ),
                TestingTagsEnum.LiveChatBanner.text,
            ),
        )
        // This runs after the banner call, so the carousel rows follow the banner rows.
        // liveCarouselState may be null and is passed through as it is.
        liveCarousel.items(
            `$this$LazyColumn`,
            liveCarouselState,
            Origin.LIVE,
            TestTagKt.testTag(SizeKt.n(Modifier, 0.0f, 1, null), TestingTagsEnum.LiveCarousel.text),
        )
        // The title item gets only the state delegate. Its key 427449131 is the same value
        // TitleSectionItem passes to traceEventStart.
        `$this$LazyColumn`.item(
            content = ComposableLambdaKt.composableLambdaInstance(427449131, true, TitleSectionItem(stateDelegate)),
        )
    }
}
