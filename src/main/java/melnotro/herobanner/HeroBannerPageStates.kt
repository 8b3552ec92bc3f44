package melnotro.herobanner

import fortuna.core.compose.ui.ImageSource
import kotlinx.collections.immutable.ImmutableList

/**
 * The home's hero banner: its pages and how long each shows before the pager moves on.
 */
data class HeroBannerState(
    val pages: ImmutableList<HeroBannerPageState>,
    val autoScrollDurationMs: Int,
)

/**
 * One banner page. title and subtitle are required; background, foreground and button may each be
 * null.
 */
data class HeroBannerPageState(
    val title: String,
    val subtitle: String,
    val background: ImageSource?,
    val foreground: ImageSource?,
    val button: HeroBannerButtonState?,
)

/**
 * A page's button. Two buttons with the same text and the same callback object are equal.
 */
data class HeroBannerButtonState(
    val text: String,
    val onClick: () -> Unit,
)
