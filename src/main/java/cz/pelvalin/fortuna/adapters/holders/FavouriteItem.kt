/*
 * Epoxy model for a competition row with a favourite toggle. Tapping the title navigates to the
 * competition, and tapping the favourite view asks, through the callback, to flip its state. The
 * model never changes item itself.
 */
package cz.pelvalin.fortuna.adapters.holders

import android.view.View
import android.widget.TextView
import com.exponea.sdk.R
import cz.pelvalin.fortuna.utils.setFavouriteIcon
import melnotro.matchpreview.CompetitionEntity

abstract class FavouriteItem(
    private val onNavigate: (CompetitionEntity) -> Unit,
    private val onFavourite: (CompetitionEntity, Boolean) -> Unit
) : com.airbnb.epoxy.EpoxyModelWithHolder<FavouriteItem.FavouriteViewHolder>() {

    lateinit var item: CompetitionEntity

    override fun bind(holder: FavouriteViewHolder) {
        holder.title.text = item.name
        holder.title.setOnClickListener { onNavigateClick(this, it) }

        holder.favourite.setFavouriteIcon(item.favourite)
        // Listeners are replaced on each bind so the favourite view of a recycled row acts on the
        // current item.
        holder.favourite.setOnClickListener { onFavouriteClick(this, it) }
    }

    private fun onNavigateClick(favouriteItem: FavouriteItem, view: View) {
        favouriteItem.onNavigate(item)
    }

    private fun onFavouriteClick(favouriteItem: FavouriteItem, view: View) {
        // Sends the negation of the current flag, so favourite true sends false. The icon is set
        // only in bind, so it changes when the model is bound again.
        favouriteItem.onFavourite(item, !item.favourite)
    }

    inner class FavouriteViewHolder : KotlinHolder() {
        val title: TextView by bindView(R.id.title)
        val favourite: TextView by bindView(cz.pelvalin.fortuna.ro.R.id.favourite)
    }

}
