package melnotro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.homepage.OddsMatchViewHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.ticket.data.TicketKind
import melnotro.utils.JalvedorStore
import melnotro.viewbinding.OddsMatchItemBinding

/**
 * The home page's hot picks: prematch matches with their odds, on the main betslip. A click on a
 * row goes to the listener with the row's view; the odd buttons go to it as odds commands. The
 * jalvedor store holds the odds of these rows for the betslip.
 */
class HomepageHotPicksAdapter(
    private val translations: TranslationsRepository,
    val jalvedorStore: JalvedorStore,
    private val listener: Listener,
) : RecyclerView.Adapter<OddsMatchViewHolder>() {

    interface Listener : OddsMatchViewHolder.Listener {
        fun onHotPickClick(view: View)
    }

    var items: List<MatchDetailModel>? = null
        private set

    fun submitItems(list: List<MatchDetailModel>?) {
        items = list
        notifyDataSetChanged()
    }

    /** Binds the rows again, so the selected odds follow the betslip. */
    fun refreshSelectedOdds() {
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddsMatchViewHolder {
        val binding = OddsMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OddsMatchViewHolder(binding, translations, listener).also { holder ->
            holder.itemView.setOnClickListener(listener::onHotPickClick)
        }
    }

    override fun onBindViewHolder(holder: OddsMatchViewHolder, position: Int) {
        holder.bind(items!![position], TicketKind.MAIN)
    }
}
