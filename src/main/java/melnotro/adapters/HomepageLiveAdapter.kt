/*
 * Binds a replaceable list of live events to score rows, passing each the live locale from the
 * shared configuration. Rows report clicks only as their view to onLiveMatchClick, and getItem
 * lets a caller map a position back to its event.
 */
package melnotro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cms.chat.ConfigurationHolder
import app.sport.live.LiveEventTreeItem
import app.ui.homepage.ScoreMatchViewHolder
import melnotro.viewbinding.ScoreMatchItemBinding

/**
 * The home page's top live events without odds: sport, title, time and score. A click on a row goes
 * to the listener with the row's view.
 */
class HomepageLiveAdapter(private val listener: Listener) : RecyclerView.Adapter<ScoreMatchViewHolder>() {

    interface Listener {
        fun onLiveMatchClick(view: View)
    }

    private var items: List<LiveEventTreeItem> = emptyList()

    fun submitItems(list: List<LiveEventTreeItem>?) {
        // A null list becomes empty, and every submit rebinds all rows.
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItem(position: Int): LiveEventTreeItem? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreMatchViewHolder {
        val binding = ScoreMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScoreMatchViewHolder(binding).also { holder ->
            holder.itemView.setOnClickListener(listener::onLiveMatchClick)
        }
    }

    override fun onBindViewHolder(holder: ScoreMatchViewHolder, position: Int) {
        // Without a configuration or a live locale, an empty locale string is passed.
        holder.bind(items[position], ConfigurationHolder.configuration?.liveLocale.orEmpty())
    }
}
