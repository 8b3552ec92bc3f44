/*
 * Sets a Coil image request to use disk and memory caches, both keyed by the URL string, and
 * returns the same builder.
 */
package fortuna.feature.home.ui

import coil.request.CachePolicy
import coil.request.ImageRequest

internal object HeroBannerPageImageRequestBuilder: (ImageRequest.Builder, String) -> ImageRequest.Builder {
    override fun invoke(builder: ImageRequest.Builder, url: String): ImageRequest.Builder = builder
        .diskCachePolicy(CachePolicy.ENABLED)
        .diskCacheKey(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .memoryCacheKey(url)
}
