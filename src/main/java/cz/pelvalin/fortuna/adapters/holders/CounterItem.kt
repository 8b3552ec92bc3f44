/*
 * Epoxy model for one favourite counter row. It shows the sport icon, name and count of item, and
 * forwards taps to the two callbacks given by its creator. item is lateinit and must be assigned
 * before bind.
 */
package cz.pelvalin.fortuna.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.exponea.sdk.R
import cz.pelvalin.fortuna.utils.setDrawableStart
import app.datetime.FavouriteItem as FavouriteCountItem
import app.util.SportIcons

abstract class CounterItem(
    private val onNavigate: (FavouriteCountItem) -> Unit,
    private val onFavourite: (FavouriteCountItem, Boolean) -> Unit
) : com.airbnb.epoxy.EpoxyModelWithHolder<CounterItem.CounterViewHolder>() {

    lateinit var item: FavouriteCountItem

    override fun bind(holder: CounterViewHolder) {
        holder.title.setDrawableStart(SportIcons.getIcon(item.ikonaApp), 24)
        holder.title.text = item.name
        // Listeners are set again on every bind, so a recycled view reports the item of the model
        // now bound to it, not the previous one.
        holder.title.setOnClickListener { onNavigateClick(this, it) }

        holder.count.text = item.count.toString()

        // The remove button always passes false, so this row can only ask to drop its item from
        // favourites, never toggle it back.
        holder.remove.setOnClickListener { onRemoveClick(this, it) }
    }

    /**
     * Reads item when the tap happens, so the callback gets whatever item holds at that moment.
     */
    private fun onNavigateClick(counterItem: CounterItem, view: View) {
        counterItem.onNavigate(item)
    }

    private fun onRemoveClick(counterItem: CounterItem, view: View) {
        counterItem.onFavourite(item, false)
    }

    inner class CounterViewHolder : KotlinHolder() {
        val title: TextView by bindView(R.id.title)
        val count: TextView by bindView(cz.pelvalin.fortuna.ro.R.id.counter)
        val remove: ImageView by bindView(cz.pelvalin.fortuna.ro.R.id.remove)
    }

}
