/*
 * Binds one row of a ranked standings list: rank, name, points, nation flag and weekly move. bind
 * sets the texts, then either highlights the row or clears its background. It then loads the flag
 * drawable, and finally applyMoveColor decides whether the move text shows and in which color.
 * item is lateinit and must be set before binding.
 */
package melnotro.statistics

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import androidx.core.content.ContextCompat
import app.standings.StandingsRow
import app.util.TableRowHelper

abstract class StandingsAdapter2 : com.airbnb.epoxy.EpoxyModelWithHolder<StandingsAdapter2.StandingsHolder>() {

    lateinit var item: StandingsRow

    var highlighted = false

    override fun bind(holder: StandingsHolder) {
        holder.rank.text = item.rank.toString()
        holder.name.text = item.name
        holder.points.text = item.points.toString()
        holder.move.text = item.weekMove
        // Both branches set the background, so a recycled row does not keep an earlier highlight.
        if (highlighted) {
            holder.view.setBackgroundResource(R.color.headerBackgroundColor)
        } else {
            holder.view.background = null
        }

        holder.flag.setImageDrawable(
            ContextCompat.getDrawable(
                holder.view.context,
                TableRowHelper.instance.getFlagDrawableId(holder.view.context, item.nation)
            )
        )

        applyMoveColor(holder.move, item.weekMove)
    }

    /**
     * The checks run in order and the first match wins: null or any "=" hides the text, "+2" shows
     * in winColor, and "-1" in loseColor. INVISIBLE keeps the view's space in the layout, unlike
     * GONE.
     */
    fun applyMoveColor(view: TextView, move: String?) {
        when {
            move == null -> view.visibility = View.INVISIBLE
            move.contains("=") -> view.visibility = View.INVISIBLE
            move.contains("+") -> {
                view.visibility = View.VISIBLE
                view.setTextColor(ContextCompat.getColor(view.context, R.color.winColor))
                view.text = move
            }
            move.contains("-") -> {
                view.visibility = View.VISIBLE
                view.setTextColor(ContextCompat.getColor(view.context, R.color.loseColor))
                view.text = move
            }
        }
    }

    inner class StandingsHolder : KotlinHolder() {

        val rank: TextView by bindView(R.id.stats_rank)
        val name: TextView by bindView(R.id.stats_player)
        val move: TextView by bindView(R.id.stats_move)
        val flag: ImageView by bindView(R.id.stats_flag)
        val points: TextView by bindView(R.id.stats_points)
    }
}
