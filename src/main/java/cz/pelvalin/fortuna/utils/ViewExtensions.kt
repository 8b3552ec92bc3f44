/*
 * Android view helpers covering a lifecycle-bound delay, a star icon from an icon font, a start
 * drawable scaled to dp, and visibility set from a resource id array or from blank text. Every
 * helper except delayOnLifecycle acts on the receiver at once. delayOnLifecycle instead schedules
 * its block in the coroutine scope of the view tree's lifecycle owner.
 */
package cz.pelvalin.fortuna.utils

import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.fonts.GoogleMaterial
import app.util.DimensionUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With no lifecycle owner, for example before the view is attached, this returns null and block
 * never runs. The job is cancelled when that lifecycle is destroyed.
 */
fun View.delayOnLifecycle(durationInMillis: Long, dispatcher: CoroutineDispatcher = Dispatchers.Main, block: () -> Unit): Job? = findViewTreeLifecycleOwner()?.let {
    it.lifecycle.coroutineScope.launch(dispatcher) {
        delay(durationInMillis)
        block()
    }
}

fun TextView.setFavouriteIcon(isChecked: Boolean) {
    // The textSize setter uses sp. The glyph and its color both follow isChecked.
    textSize = 24F
    typeface = GoogleMaterial.getTypeface(context)
    if (isChecked) {
        text = GoogleMaterial.Icon.gmd_star.string
        setTextColor(ResourcesCompat.getColor(resources, R.color.ic_favourite_checked, null))
    } else {
        text = GoogleMaterial.Icon.gmd_star_border.string
        setTextColor(ResourcesCompat.getColor(resources, R.color.ic_favourite_unchecked, null))
    }
}

/**
 * Ids missing from the array read as -1 and are dropped by the filter. Only direct children are
 * touched, and each unlisted child is set VISIBLE, which undoes an earlier hide.
 */
fun ViewGroup.hideViewsWithIds(invisibilityArray: TypedArray) {
    (0 until invisibilityArray.length())
        .map { invisibilityArray.getResourceId(it, -1) }
        .filter { it > 0 }
        .let { invisibilityList ->
            children.forEach {
                it.visibility =
                    if (it.id in invisibilityList) View.GONE else View.VISIBLE
            }
        }
}

fun TextView.setDrawableStart(
    @DrawableRes drawableId: Int,
    sizeDp: Int // every caller gives the icon's size in dp (24), not a dimension resource
) {
    val size = DimensionUtils.dpToPx(
        context,
        sizeDp
    )
    val drawable = resources.getDrawable(drawableId, null)
    // Drawing into a size×size bitmap makes any drawable show at that pixel size.
    // setCompoundDrawables needs explicit bounds, which setBounds provides.
    val bitmap = drawable.toBitmap(size, size)
    val bitmapDrawable = BitmapDrawable(resources, bitmap)
    bitmapDrawable.setBounds(0, 0, size, size)
    setCompoundDrawables(bitmapDrawable, null, null, null)
}

fun TextView.setTextWithVisibility(
    text: CharSequence?,
    keepSpace: Boolean = false,
    viewsToHide: List<View>? = null
) {
    setText(text)
    // This view is always hidden or shown together with viewsToHide.
    val allViewsToHide = (viewsToHide ?: emptyList()) + this

    for (view in allViewsToHide) {
        // Null, empty or whitespace-only text hides the views. keepSpace chooses INVISIBLE, which
        // keeps the layout space, over GONE.
        view.visibility = if (text.isNullOrBlank()) {
            if (keepSpace) View.INVISIBLE else View.GONE
        } else {
            View.VISIBLE
        }
    }
}
