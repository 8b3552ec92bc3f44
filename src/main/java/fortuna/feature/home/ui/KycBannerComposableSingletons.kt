/*
 * Supplies the content lambda for the KYC banner image, which Coil loads in a subcompose image and
 * which is checked against its current load state.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

object KycBannerComposableSingletons {
    // Shows the loaded image, or an empty full-size box until loading succeeds.
    val kycBannerLambda1: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        if (painter.state is AsyncImagePainter.State.Success) {
            SubcomposeAsyncImageContent()
        } else {
            // Filling all available size keeps the banner's area reserved while loading or after a
            // failure.
            Box(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
