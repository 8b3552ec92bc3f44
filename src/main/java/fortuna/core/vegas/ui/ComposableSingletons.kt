/*
 * Supplies the content lambda for a Coil subcomposed async image, choosing what to draw from the
 * painter's current state so the image appears only after loading succeeds.
 */
package fortuna.core.vegas.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/** Shows the loaded image, or an empty full-width box while it is not available. */
internal val vegasCrossSellImageContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
    when (painter.state) {
        is AsyncImagePainter.State.Success -> {
            // Success is the only state that draws the image, through the scope's painter.
            SubcomposeAsyncImageContent()
        }
        is AsyncImagePainter.State.Loading,
        is AsyncImagePainter.State.Empty,
        is AsyncImagePainter.State.Error -> {
            // Loading, empty and error states all share one empty full-width box, so no
            // placeholder or error graphic is shown.
            Box(Modifier.fillMaxWidth())
        }
    }
}
