/*
 * Draws an ImageSource either from a drawable resource through Image with painterResource, or from
 * a URL through Coil's AsyncImage. Both paths share the caller's modifier, description, alignment
 * and scale, and any other subtype draws nothing.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun ImageSource.Compose(
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    modelBuilder: ImageRequest.Builder.(data: String) -> ImageRequest.Builder = { this },
) {
    when (this) {
        is ImageSource.ByDrawable ->
            Image(
                painter = painterResource(drawableRes),
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
            )

        is ImageSource.ByUrl ->
            AsyncImage(
                model = LocalContext.current.let { context ->
                    ImageRequest.Builder(context).data(url).modelBuilder(url).build()
                },
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
            )

        else -> Unit
    }
}

/**
 * Returns whatever ByUrl.constructor_impl produces for the receiver string.
 */
fun String.toResourceName(): String = ImageSource.ByUrl.constructor_impl(this)
