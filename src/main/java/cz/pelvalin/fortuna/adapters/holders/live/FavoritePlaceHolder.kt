/*
 * Fills an empty-favourites placeholder once, at construction. It sets a star image, a localized
 * promo line, and a localized subtext in which the "#star#" token becomes a Material icon glyph
 * drawn with the icon font. Nothing is rebound later, so the text stays as first built.
 */
package cz.pelvalin.fortuna.adapters.holders.live

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.fonts.GoogleMaterial
import fortuna.core.localisation.domain.StringKey
import melnotro.localisation.LocalisationService
import melnotro.typeface.FontSpan
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FavoritePlaceHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val localisation: LocalisationService by inject()

    init {
        itemView.findViewById<ImageView>(R.id.placeholder_font_icon).setImageResource(R.drawable.ic_star_empty)

        val textView = itemView.findViewById<TextView>(R.id.placeholder_text)
        val subText = itemView.findViewById<TextView>(R.id.placeholder_subtext)

        textView.text = localisation.getString(StringKey.FAVOURITE_LIVE_PROMO)

        val iconString = GoogleMaterial.Icon.gmd_star_border.string
        val str =
            localisation.getString(StringKey.FAVOURITE_LIVE_EMPTY)
                .replace("#star#", iconString)

        // indexOf finds only the first occurrence, so only one glyph gets the icon font. If the
        // translation lacks the token, start is -1 and the subtext is shown without the span.
        val start = str.indexOf(iconString)
        val sb = SpannableStringBuilder(str)

        if (start >= 0) {
            // The span covers exactly the glyph's characters, and exclusive-exclusive keeps the
            // font from spreading to text inserted at either edge.
            sb.setSpan(FontSpan(GoogleMaterial.getTypeface(itemView.context)), start, start + iconString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        subText.text = sb
    }
}
