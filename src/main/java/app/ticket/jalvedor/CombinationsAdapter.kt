/*
 * Epoxy model that keeps a GridLayout's CheckBox children in step with betInfos and reports each
 * toggle through onCombinationMarked with kind and the item's index. bind first adds or removes
 * trailing children until the counts match, then relabels and rechecks every box, then adjusts the
 * second cell's width. Both lateinit properties must be set before bind runs.
 */
package app.ticket.jalvedor

import android.widget.CheckBox
import android.widget.GridLayout
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import fortuna.core.ticket.data.TicketKind
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.ticket.BetInfo

abstract class CombinationsAdapter(
    private val onCombinationMarked: (TicketKind, Int, Boolean) -> Unit
) : EpoxyModelWithHolder<CombinationsAdapter.CombinationsHolder>() {

    @set:JvmName("setBetInfos2") // the generated models' setBetInfos returns the model
    lateinit var betInfos: List<BetInfo>
    @set:JvmName("setKind2") // the generated models' setKind returns the model
    lateinit var kind: TicketKind

    override fun bind(holder: CombinationsHolder) {
        val data = betInfos
        with(holder.view as GridLayout) {

            // More than nine combinations use two columns, otherwise three; for example 10 items
            // lay out as five rows of two.
            columnCount = if (betInfos.size > 9) 2 else 3

            while (childCount < data.size) {
//add
                CheckBox(holder.view.context).apply {
                    maxLines = 2
                }.also { view ->
                    addView(
                        view,
                        GridLayout.LayoutParams(
                            GridLayout.spec(GridLayout.UNDEFINED),
                            GridLayout.spec(GridLayout.UNDEFINED, 1f)
                        )
                    )
                }
            }

            while (childCount > data.size) {
//rem
                removeViewAt(childCount - 1)
            }

            data.forEachIndexed { i, info ->

                (getChildAt(i) as? CheckBox)?.apply {
                    // For example, the first of three items with number 2 reads "1 / 3 (2x) ".
                    text = "${i + 1} / ${data.size} (${info.number}x) "

                    // Clearing the listener first keeps the programmatic isChecked assignment from
                    // firing onCombinationMarked for a reused box.
                    setOnCheckedChangeListener(null)
                    isChecked = info.marked
                    setOnCheckedChangeListener { _, isChecked ->
                        onCombinationMarked(kind, i, isChecked)
                    }
                }
            }
//set second item width
            (getChildAt(1) as? CheckBox)?.run {
                (this.layoutParams as? GridLayout.LayoutParams)
            }?.also {
                // With exactly two children the second box gets column weight 2 instead of 1.
                it.columnSpec =
                    GridLayout.spec(GridLayout.UNDEFINED, if (childCount == 2) 2f else 1f)
                getChildAt(1).layoutParams = it
            }
        }
    }

    inner class CombinationsHolder : KotlinHolder()
}
