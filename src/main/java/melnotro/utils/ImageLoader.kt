package melnotro.utils

import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import app.util.PictureLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Loads a picture by its full URL into an image view, showing the progress bar meanwhile. */
object ImageLoader {
    fun load(imageView: ImageView, progressBar: ContentLoadingProgressBar, url: String?, diskCacheStrategy: DiskCacheStrategy) {
        PictureLoader.loadImage(imageView, progressBar, url, diskCacheStrategy)
    }
}
