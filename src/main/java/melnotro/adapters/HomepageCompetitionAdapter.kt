package melnotro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.model2.CompetitionDataWithIkonaApp
import app.ui.homepage.LeagueViewHolder
import melnotro.viewbinding.LeagueBinding

/**
 * The home page's top leagues. Each row takes the list's width divided by the span count, and a
 * click on a row goes to the click listener with the row's view.
 */
class HomepageCompetitionAdapter(private val onClick: View.OnClickListener) :
    RecyclerView.Adapter<LeagueViewHolder>() {

    var items: List<CompetitionDataWithIkonaApp>? = null
        private set

    fun submitItems(list: List<CompetitionDataWithIkonaApp>?) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueViewHolder {
        val binding = LeagueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val spans = ((parent as? RecyclerView)?.layoutManager as? androidx.recyclerview.widget.GridLayoutManager)?.spanCount ?: 1
        // Before the first layout the list has no width yet; the rows then fill it.
        val width = if (parent.width > 0) parent.width / spans.coerceAtLeast(1) else ViewGroup.LayoutParams.MATCH_PARENT
        return LeagueViewHolder(binding, width).also { holder ->
            holder.itemView.setOnClickListener(onClick)
        }
    }

    override fun onBindViewHolder(holder: LeagueViewHolder, position: Int) {
        holder.bind(items!![position])
    }
}
