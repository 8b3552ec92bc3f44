/*
 * Shows an auto-scrolling carousel of marketing banners for one banner type, or nothing while
 * there are none to show. MarketBannerList gets its ViewModel from Koin, parameterised with the
 * banner type, and collects its state with lifecycle awareness. Each page renders MarketBanner,
 * whose click sends that banner's id back to the ViewModel. MarketBanner loads its image
 * asynchronously and crops it into a fixed-ratio slot.
 */
package fortuna.core.marketbanners.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import fortuna.core.compose.ui.Carousel
import fortuna.core.marketbanners.model.BannerType
import fortuna.core.marketbanners.presentation.MarketingBannerListViewModel
import fortuna.core.test.TestingTagsEnum
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun MarketBannerList(
    modifier: Modifier,
    bannerType: BannerType
) {
    // parametersOf hands bannerType to the Koin definition that builds the ViewModel.
    val viewModel: MarketingBannerListViewModel = koinViewModel { parametersOf(bannerType) }
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes this
    // function.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // When isCarouselVisible is false nothing is emitted here, not even empty space.
    if (state.isCarouselVisible) {
        // pageCount comes from the same state snapshot as the list that is indexed below, so every
        // page index falls inside banners.
        Carousel(
            modifier = modifier
                .fillMaxWidth()
                .testTag(TestingTagsEnum.MenuCarousel.text),
            pageCount = state.banners.size,
            autoScrollEnabled = true
        ) { _, page: Int ->
            state.banners[page].let { item ->
                MarketBanner(imageUrl = item.pictureUrl) {
                    // Only the id is passed, and the ViewModel looks the banner up in its current
                    // state.
                    viewModel.onBannerClick(
                        bannerId = item.id
                    )
                }
            }
        }
    }
}

@Composable
private fun MarketBanner(imageUrl: String, onClick: () -> Unit) {
    // The 2.6 aspect ratio sets the height from the full width, so a 390dp wide banner is 150dp
    // tall.
    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.6f)
            .clickable(onClick = onClick)
            .testTag(TestingTagsEnum.MenuCarouselItem.text)
    ) {
        // Shows the image once loaded, an empty box in every other state
        when (painter.state) {
            is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent()
            is AsyncImagePainter.State.Loading,
            is AsyncImagePainter.State.Empty,
            is AsyncImagePainter.State.Error -> Box(modifier = Modifier.fillMaxSize())
        }
    }
}
