package melnotro.bitmap

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import melnotro.n1.j2
import melnotro.n1.k0

/**
 * Loads a bitmap drawable resource as an image bitmap.
 *
 * @param res - Resources object.
 * @param id - resource identifier of a bitmap drawable.
 */
fun melnotro.client.Companion.loadImageBitmap(res: Resources, id: Int): j2 {
    // The cast throws ClassCastException if the resource is not a bitmap drawable, such as a
    // vector.
    val value = res.getDrawable(id, null) as BitmapDrawable

    return k0.c(value.bitmap)
}
