/*
 * Shows a tappable banner built from the banner state that KycViewModel exposes, or nothing while
 * that state is null. The public composable gets the view model from Koin and passes it to a
 * private overload. That overload collects the state with the lifecycle, reports the banner's
 * imageId to trackBannerTap, and sends imageId and deeplink to onBannerClicked on a tap. A 68dp
 * card sits at the bottom of an 80dp box, with a 144dp image pinned to its right edge, so the
 * image rises 12dp above the card.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import fortuna.feature.home.presentation.KycViewModel

import fortuna.core.compose.theme.AppTheme

import org.koin.androidx.compose.getViewModel

@Composable
fun KycBanner() {
    KycBanner(getViewModel<KycViewModel>())
}

@Composable
private fun KycBanner(kycViewModel: KycViewModel) {
    // Collection pauses when the lifecycle drops below its active state. Until the flow first
    // emits, the value is the null initialValue and nothing is drawn.
    val bannerState = kycViewModel.bannerState.collectAsStateWithLifecycle(initialValue = null).value
    bannerState?.let { banner ->
        kycViewModel.trackBannerTap(banner.imageId)

        // It is emitted before the Box, so its 10dp width takes effect in whatever layout hosts
        // this composable.
        Spacer(modifier = Modifier.width(10.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp)
                .height(height = 80.dp)
        ) {
            Surface(
                elevation = 8.dp,
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(height = 68.dp)
                    .shadow(elevation = 8.dp)
                    .clickable { kycViewModel.onBannerClicked(banner.imageId, banner.deeplink) }
                    .clip(RoundedCornerShape(8.dp)),
                color = AppTheme.colors.surface
            ) {
                // The 144dp end padding equals the image width, which keeps both labels clear of
                // the image drawn over the card's right side.
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 144.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = banner.firstRowLabel,
                        style = AppTheme.typography.subtitle1,
                        color = AppTheme.colors.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = banner.secondRowLabel,
                        style = AppTheme.typography.subtitle1,
                        color = AppTheme.colors.onSurface,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            // It is declared after the Surface, so it draws on top. At 80dp tall it spans the
            // whole box, while the card covers only the lower 68dp.
            SubcomposeAsyncImage(
                model = banner.imageDescription,
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .height(80.dp)
                    .width(144.dp),
                contentScale = ContentScale.Crop
            ) {
                // Spinner while the banner image is loading
                if (painter.state is AsyncImagePainter.State.Loading) {
                    CircularProgressIndicator()
                } else {
                    // Any state other than loading, including an error, renders through
                    // SubcomposeAsyncImageContent.
                    SubcomposeAsyncImageContent()
                }
            }
        }
    }
}
