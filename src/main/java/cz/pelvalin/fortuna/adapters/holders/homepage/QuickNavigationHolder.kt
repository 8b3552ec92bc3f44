/*
 * Binds a navigation item into a row. It sets the label and its line limits, tints the icon with
 * one of two colors depending on whether the item's ribbon is visible, then sets a bitmap chosen
 * by the icon's kind. The decoder and generator are resolved through Koin when first used, inside
 * bind.
 */
package cz.pelvalin.fortuna.adapters.holders.homepage

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.containsWhitespace
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.ro.R
import fortuna.feature.menu.presentation.NavigationState.NavigationItem
import fortuna.feature.menu.presentation.NavigationState.NavigationItem.ItemIcon
import fortuna.feature.menu.presentation.RibbonState
import app.bitmap.BitmapDecoder
import app.bitmap.BitmapGenerator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuickNavigationHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val nameText: TextView = itemView.findViewById(R.id.quicknavigation_name)
    private val iconView: ImageView = itemView.findViewById(R.id.imageView_icon)
    /**
     * `by inject()` is lazy, so the lookup happens on the first bind that reaches loadBitmap, and
     * Koin must already be started by then.
     */
    private val bitmapLoader: BitmapDecoder by inject()
    private val bitmapGenerator: BitmapGenerator by inject()

    fun bind(quickItem: NavigationItem, minLines: Int) {
        with(quickItem) {
            nameText.text = label
            // minLines comes from the caller, while maxLines below can be as low as 1 for a
            // single-word label.
            nameText.minLines = minLines
            // Labels of more than one word get 2 or 3 lines depending on site; a one-word label
            // is held to a single line.
            nameText.maxLines = quickItem.maxLinesFor()
            // A visible ribbon selects the hot icon color, and any other ribbon state uses the
            // regular color. Both branches set a filter so that a recycled holder never keeps the
            // previous item's tint.
            if (ribbonState is RibbonState.RibbonVisible) {
                iconView.let { view ->
                    iconView.setColorFilter(
                        view.context.resources.getColor(R.color.homepageQuickNavigationHotIconColor),
                    )
                }
            } else {
                iconView.let { view ->
                    iconView.setColorFilter(
                        view.context.resources.getColor(R.color.homepageQuickNavigationIconColor),
                    )
                }
            }
            // NoIcon yields null, which clears any bitmap left from an earlier binding instead of
            // showing a stale icon.
            iconView.setImageBitmap(loadBitmap(icon, bitmapLoader, bitmapGenerator))
        }
    }

    /**
     * Chooses the image source by icon kind. Base64 data goes to the decoder, DefaultIcon is
     * generated for this row's context, and NoIcon returns null.
     */
    private fun loadBitmap(
        icon: NavigationItem.ItemIcon,
        bitmapLoader: BitmapDecoder,
        bitmapGenerator: BitmapGenerator,
    ): Bitmap? =
        when (icon) {
            is ItemIcon.Base64Icon -> bitmapLoader.decode(icon.base64)
            is ItemIcon.DefaultIcon -> bitmapGenerator.generate(itemView.context)
            is ItemIcon.NoIcon -> null
        }

    companion object {
        /**
         * Labels with whitespace inside the trimmed text (more than one word) return 2 on the "CP"
         * or "HR" sites and 3 elsewhere; every other label returns 1.
         */
        fun NavigationItem.maxLinesFor(): Int =
            if (label.containsWhitespace()) {
                if (LocalConfig.isSite("CP", "HR")) 2 else 3
            } else {
                1
            }
    }
}
