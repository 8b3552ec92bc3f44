package melnotro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sport.live.LiveEventTreeItem
import app.ui.homepage.LiveMatchViewHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.viewbinding.LiveMatchItemBinding

/**
 * The home page's live events with their odds (the live homepage feature), in the live list and in
 * the hot picks list. A click on a row goes to the listener with the row's view: as a hot pick when
 * the row is in the hot picks list, else as a live match.
 */
class HomepageLiveWithOddsAdapter(
    private val translations: TranslationsRepository,
    private val languageCode: String,
    private val listener: Listener,
) : RecyclerView.Adapter<LiveMatchViewHolder>() {

    interface Listener : LiveMatchViewHolder.LiveMatchListener {
        fun onLiveMatchClick(view: View)

        fun onHotPickClick(view: View)
    }

    private var items: List<LiveEventTreeItem> = emptyList()

    /** Null entries (events that could not be mapped) are left out. */
    fun submitItems(list: List<LiveEventTreeItem?>?) {
        items = list.orEmpty().filterNotNull()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): LiveEventTreeItem = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveMatchViewHolder {
        val binding = LiveMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val inHotPicks = parent.id == R.id.recyclerViewHotPicks
        return LiveMatchViewHolder(binding, translations, listener).also { holder ->
            holder.itemView.setOnClickListener { view ->
                if (inHotPicks) listener.onHotPickClick(view) else listener.onLiveMatchClick(view)
            }
        }
    }

    override fun onBindViewHolder(holder: LiveMatchViewHolder, position: Int) {
        holder.bind(items[position], languageCode)
    }
}
