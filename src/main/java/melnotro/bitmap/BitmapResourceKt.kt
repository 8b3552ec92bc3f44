package melnotro.bitmap

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * Loads a bitmap drawable resource as an image bitmap.
 *
 * @param res - Resources object.
 * @param id - resource identifier of a bitmap drawable.
 */
fun ImageBitmap.Companion.imageResource(res: Resources, id: Int): ImageBitmap {
    // The cast throws ClassCastException if the resource is not a bitmap drawable, such as a
    // vector.
    val value = res.getDrawable(id, null) as BitmapDrawable

    return value.bitmap.asImageBitmap()
}
