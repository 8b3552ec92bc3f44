/*
 * Epoxy model for a sport row with a favourite toggle, the sport icon looked up from item.icon and
 * drawn at the start of the title. Title taps navigate and favourite taps request the opposite of
 * the current flag. item is lateinit and must be set before bind.
 */
package cz.pelvalin.fortuna.adapters.holders

import android.view.View
import android.widget.TextView
import com.exponea.sdk.R
import cz.pelvalin.fortuna.utils.setDrawableStart
import cz.pelvalin.fortuna.utils.setFavouriteIcon
import app.datetime.SportItem
import app.util.SportIcons

abstract class IconFavouriteItem(
    private val onNavigate: (SportItem) -> Unit,
    private val onFavourite: (SportItem, Boolean) -> Unit
) : com.airbnb.epoxy.EpoxyModelWithHolder<IconFavouriteItem.IconFavouriteViewHolder>() {

    lateinit var item: SportItem

    override fun bind(holder: IconFavouriteViewHolder) {
        holder.title.setDrawableStart(SportIcons.getIcon(item.icon), 24)
        holder.title.text = item.name
        // Listeners are reset on every bind so a recycled view reports the item of the model bound
        // to it now.
        holder.title.setOnClickListener { onNavigateClick(this, it) }

        holder.favourite.setFavouriteIcon(item.favourite)
        holder.favourite.setOnClickListener { onFavouriteClick(this, it) }
    }

    private fun onNavigateClick(iconFavouriteItem: IconFavouriteItem, view: View) {
        iconFavouriteItem.onNavigate(item)
    }

    private fun onFavouriteClick(iconFavouriteItem: IconFavouriteItem, view: View) {
        // Passes the negated flag, false for a favourite sport and true otherwise, while item
        // itself stays as it is.
        iconFavouriteItem.onFavourite(item, !item.favourite)
    }

    inner class IconFavouriteViewHolder : KotlinHolder() {
        val title: TextView by bindView(R.id.title)
        val favourite: TextView by bindView(cz.pelvalin.fortuna.ro.R.id.favourite)
    }

}
