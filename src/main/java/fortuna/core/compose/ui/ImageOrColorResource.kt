/*
 * Renders a Marker by checking whether it is a color source or an image source and forwarding to
 * that type's Compose function; a marker of any other kind draws nothing.
 */
package fortuna.core.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import coil.request.ImageRequest
import fortuna.core.compose.state.Marker

@Composable
fun Marker.Composable(
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    shape: Shape = RectangleShape,
    modelBuilder: ImageRequest.Builder.(data: String) -> ImageRequest.Builder = { this },
) {
    // Each branch passes only the parameters its target takes: shape reaches colors alone, while
    // description, scale, alignment and modelBuilder reach images alone.
    when (this) {
        is ColorSource ->
            Compose(modifier = modifier, shape = shape)

        is ImageSource ->
            Compose(modifier, contentDescription, contentScale, alignment, modelBuilder)

        else -> Unit
    }
}
