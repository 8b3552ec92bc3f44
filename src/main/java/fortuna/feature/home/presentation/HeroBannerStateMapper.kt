/*
 * Builds hero banner carousel state from a list of banners. Banners are sorted by their order
 * field, and each becomes a page with text, optional background and foreground images and an
 * optional button. The autoscroll duration passes through unchanged. Picture ids become image urls
 * through the resource string provider.
 */
package fortuna.feature.home.presentation

import app.home.model.HeroBanner
import fortuna.core.compose.ui.ImageSource
import fortuna.core.compose.ui.toResourceName
import kotlin.comparisons.compareValues
import melnotro.herobanner.HeroBannerButtonState
import melnotro.herobanner.HeroBannerPageState
import melnotro.herobanner.HeroBannerState
import melnotro.resources.ResourceStringProvider
import kotlinx.collections.immutable.toImmutableList

internal class HeroBannerStateMapper(
    private val getResourceUrlUseCase: ResourceStringProvider
) {
    fun createState(
        list: List<HeroBanner>?,
        autoScrollDurationMs: Int,
        onButtonClick: (HeroBanner) -> Unit
    ): HeroBannerState? {
        // A null or empty list yields null rather than a state with no pages.
        return if (list.isNullOrEmpty()) {
            null
        } else HeroBannerState(
            pages = list.sortedWith(BannerOrderComparator())
                .map { banner ->
                    HeroBannerPageState(
                        title = banner.title.orEmpty(),
                        subtitle = banner.text.orEmpty(),
                        background = banner.pictureId
                            ?.let { getResourceUrlUseCase.getString(it) }
                            ?.toResourceName()
                            ?.let {
                                // Every step is null-safe, so a missing id or any null along the
                                // chain leaves background null; foreground below follows the same
                                // chain.
                                ImageSource.ByUrl.of(it)
                            },
                        foreground = banner.picture2Id
                            ?.let { getResourceUrlUseCase.getString(it) }
                            ?.toResourceName()
                            ?.let {
                                ImageSource.ByUrl.of(it)
                            },
                        button = banner.label?.let { label ->
                            HeroBannerButtonState(
                                text = label,
                                onClick = { onButtonClick(banner) }
                            )
                        }
                    )
                }.toImmutableList(),
            autoScrollDurationMs = autoScrollDurationMs
        )
    }

    /**
     * compareValues puts a null order before any number, and sortedWith is stable. So orders [3,
     * null, 1] sort to [null, 1, 3], and banners with equal order keep their input order.
     */
    private class BannerOrderComparator : Comparator<HeroBanner> {
        override fun compare(
            o1: HeroBanner?,
            o2: HeroBanner?
        ): Int =
            compareValues(o1?.order, o2?.order)
    }
}
