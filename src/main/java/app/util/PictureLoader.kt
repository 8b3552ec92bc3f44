package app.util

import android.content.Context
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import app.cms.chat.ConfigurationHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import melnotro.resources.ResourceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Holds no state. Every URL built here ends in picture/<size>/<id> under the configured cms
 * endpoint. Built in Kotlin from PictureLoader.java because the Kotlin callers call it as an object
 * and leave out the corner radius (0, no rounding).
 */
object PictureLoader : ResourceRepository, KoinComponent {

    override fun lookup(str: String): String {
        // lookup has no Context parameter, so it takes the one Koin holds.
        val context: Context = get()
        // A missing Context, configuration, cms endpoint or id all give null here, and lookup
        // turns that into an empty string.
        return buildPictureUrl(context, str) ?: ""
    }

    @Deprecated("Use buildSizedPictureUrl")
    fun buildPictureUrl(context: Context?, pictureId: String?): String? {
        if (context == null) return null
        val appConfiguration = ConfigurationHolder.configuration
        return composePictureUrl(appConfiguration?.getEndpointUrl("cms"), getDensityBucket(context), pictureId)
    }

    fun buildSizedPictureUrl(context: Context?, pictureId: String?, size: String): String? {
        if (context == null) return null
        val appConfiguration = ConfigurationHolder.configuration
        // Same as buildPictureUrl, but the caller's size replaces the density bucket.
        return composePictureUrl(appConfiguration?.getEndpointUrl("cms"), size, pictureId)
    }

    fun composePictureUrl(pictureBaseUrl: String?, size: String, pictureId: String?): String? {
        if (pictureBaseUrl == null || pictureId == null) return null
        // Size "small" and id "42" end the URL with picture/small/42.
        return pictureBaseUrl + (if (pictureBaseUrl.endsWith("/")) "picture/" else "/picture/") + size + "/" + pictureId
    }

    /** 640 dpi and up gives original, 321 to 639 gives medium, and 320 and below gives small. */
    fun getDensityBucket(context: Context): String {
        val dpi = context.resources.displayMetrics.densityDpi
        return if (dpi >= 640) "original" else if (dpi > 320) "medium" else "small"
    }

    fun loadImage(
        imageView: ImageView,
        progressBar: ContentLoadingProgressBar,
        pictureUrl: String?,
        diskCacheStrategy: DiskCacheStrategy,
        cornerRadius: Int = 0,
    ) {
        progressBar.show()
        // Without configuration no request starts and no ProgressListener is attached.
        if (ConfigurationHolder.configuration != null) {
            var requestOptions = RequestOptions().diskCacheStrategy(diskCacheStrategy)
            // A zero or negative radius keeps only the disk cache option.
            if (cornerRadius > 0) {
                requestOptions = requestOptions.transform(CenterCrop(), RoundedCorners(cornerRadius))
            }
            Glide.with(imageView.context).load(pictureUrl)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(ProgressListener(progressBar))
                .into(imageView)
        } else {
            progressBar.hide()
        }
    }

    fun loadImageFromContext(
        imageView: ImageView,
        progressBar: ContentLoadingProgressBar,
        pictureId: String?,
        diskCacheStrategy: DiskCacheStrategy,
        cornerRadius: Int = 0,
    ) {
        val pictureUrl = buildPictureUrl(imageView.context, pictureId)
        loadImage(imageView, progressBar, pictureUrl, diskCacheStrategy, cornerRadius)
    }
}
