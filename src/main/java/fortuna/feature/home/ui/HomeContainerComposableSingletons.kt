/*
 * Holds ready-made composable lambdas as object fields, so each one is created once and callers
 * can pass the same instance every time. Some take a WidgetRenderer or LazyItemScope receiver and
 * work only inside that scope.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import fortuna.core.marketbanners.model.BannerType
import fortuna.core.marketbanners.ui.MarketBannerList
import fortuna.core.test.TestingTagsEnum
import fortuna.core.vegas.ui.vegasCrossSell
import melnotro.composeui.WidgetRenderer

/**
 * Shared composable content lambdas used by the home container.
 */
object HomeContainerComposableSingletons {
    val darkFortunaToolbarLambda1: @Composable WidgetRenderer.() -> Unit = {
        renderError()
    }

    /**
     * Calls renderRetry before renderLoading on the receiving renderer, so the retry content is
     * emitted first.
     */
    val darkFortunaToolbarLambda2: @Composable WidgetRenderer.() -> Unit = {
        renderRetry()
        renderLoading()
    }

    /**
     * Homepage banner carousel with 22 dp of space above it and the HomepageCarousel test tag, so
     * UI tests can find it.
     */
    val marketBannerCarouselLambda3: @Composable () -> Unit = {
        MarketBannerList(
            modifier = Modifier
                .padding(top = 22.dp)
                .testTag(TestingTagsEnum.HomepageCarousel.text),
            bannerType = BannerType.HOMEPAGE,
        )
    }

    val vegasCrossSellLambda4: @Composable () -> Unit = {
        vegasCrossSell()
    }

    val kycBannerLambda5: @Composable () -> Unit = {
        KycBanner()
    }

    val marathonListLambda6: @Composable () -> Unit = {
        MarathonList()
    }

    /**
     * Top competitions take the full width with 14 dp of top padding and have their own test tag.
     */
    val topCompetitionsLambda7: @Composable () -> Unit = {
        TopCompetitions(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .testTag(TestingTagsEnum.HomepageTopCompetitions.text),
        )
    }

    /**
     * This lambda has a LazyItemScope receiver, so it can be called only as an item inside a lazy
     * list.
     */
    val premadeAkoListLambda8: @Composable LazyItemScope.() -> Unit = {
        PremadeAkoList()
    }
}
