/*
 * Shows a dialog listing bet combinations, each with its stake, rate and prize, or a single
 * message when there are none. The companion's newInstance packs the list, an empty flag and the
 * currency into the fragment arguments. onCreate unpacks them into fields, and onCreateDialog
 * reads those fields to choose between the message and a custom view. That view holds a
 * RecyclerView filled by CombinationsAdapter, which binds one CombinationViewHolder per
 * combination, and the close button uses DismissListener.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.LinearLayoutWrapManager
import fortuna.core.ticket.data.Result
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import melnotro.ticket.Combination
import melnotro.ui.ThrottledDialogClickListener
import app.util.FrenchNumberFormatter
import app.util.TextFormatter
import org.koin.android.ext.android.inject

class BetInfoDialog : DialogFragment() {

    private val translations: TranslationsRepository by inject()

    /**
     * Null when the arguments hold no list under ARGS_COMBINATIONS; onCreateDialog treats null and
     * empty the same way.
     */
    private var combinations: ArrayList<Combination>? = null
    private var isEmpty = false
    private var currency: String? = null
    /**
     * Chooses the prize column header in onCreateDialog: 1 and 2 pick different translations. Any
     * other value, including the default 0 when the argument is missing, leaves the layout's own
     * text. newInstance always passes 2.
     */
    private var requestedFrom = 0
    /**
     * Only read from the arguments; newInstance never sets it, so dialogs built through it keep
     * false and show no result icons.
     */
    private var displayResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()
        combinations = arguments.getParcelableArrayList(ARGS_COMBINATIONS)
        // A stored flag wins when present; without one, the default mirrors whether the list is
        // null or empty. It only matters for the no-rows message: an empty list passed with
        // isEmpty false shows the limit-exceeded text instead of the empty text.
        isEmpty = arguments.getBoolean(ARGS_IS_EMPTY, combinations == null || combinations!!.isEmpty())
        currency = arguments.getString(ARGS_CURRENCY)
        requestedFrom = arguments.getInt(ARGS_REQUESTED_FROM)
        displayResult = arguments.getBoolean(ARGS_DISPLAY_RESULT, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val builder = FtnAlertDialog.Builder(context, R.style.BaseDialog)
        builder.setTitle(translations.translate("ticket.combinations.dialogtitle"))

        // With no rows to show, the dialog is a plain message plus the close button, and the
        // custom layout and adapter are skipped.
        if (combinations == null || combinations!!.isEmpty()) {
            builder.setMessage(translations.translate(if (isEmpty) "ticket.combinations.empty" else "ticket.combinations.limitexceeded"))
        } else {
            val inflater = LayoutInflater.from(context)
            val customView = inflater.inflate(R.layout.ticket_betinfo_dialogfragment, null)

            customView.findViewById<TextView>(R.id.combinations_textview).text = translations.translate("ticket.combinations.titlename")
            customView.findViewById<TextView>(R.id.bet_textview).text = translations.translate("ticket.combinations.totalbetvalue") + " (" + currency + ")"
            customView.findViewById<TextView>(R.id.rate_textview).text = translations.translate("ticket.combinations.totalrate")
            when (requestedFrom) {
                1 -> customView.findViewById<TextView>(R.id.prize_textview).text = "${translations.translate("ticket.combinations.totalprize")} ($currency)"
                2 -> customView.findViewById<TextView>(R.id.prize_textview).text = "${translations.translate("ticket.combinations.totalprizemaybe")} ($currency)"
            }

            val recyclerView = customView.findViewById<RecyclerView>(R.id.dialog_combinations_container)
            recyclerView.layoutManager = LinearLayoutWrapManager(context)
            // combinations is non-null in this branch because the null case was handled above; the
            // adapter applies one displayResult value to every row.
            recyclerView.adapter = CombinationsAdapter(combinations!!, displayResult)

            builder.setCustomView(customView)
        }
        builder.setNegativeButton(translations.translate("ticket.combinations.close"), DismissListener())

        return builder.create()
    }

    /**
     * Close-button handler: dismisses the dialog on click and does nothing if the dialog reference
     * is null.
     */
    class DismissListener: ThrottledDialogClickListener() {
        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Caches the four text cells of one adapter_dialog_betinfo row, so onBindViewHolder does not
     * look them up on every bind.
     */
    class CombinationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val combinationView: TextView = itemView.findViewById(R.id.dialog_betinfo_combination)
        val depositView: TextView = itemView.findViewById(R.id.dialog_betinfo_deposit)
        val exchangeRateView: TextView = itemView.findViewById(R.id.dialog_betinfo_exchange_rate)
        val winView: TextView = itemView.findViewById(R.id.dialog_betinfo_win)
    }

    /**
     * Binds the combination at each position to one row; the row count is the list size.
     */
    class CombinationsAdapter(private val combinations: ArrayList<Combination>, private val displayResult: Boolean) : RecyclerView.Adapter<CombinationViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombinationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.adapter_dialog_betinfo, parent, false)
            return CombinationViewHolder(view)
        }

        override fun onBindViewHolder(holder: CombinationViewHolder, position: Int) {
            val combination = combinations[position]

            holder.combinationView.text = combination.name
            // betValue is required (!!), while rate and prize may be null. In that case let yields
            // null, which leaves those cells blank.
            holder.depositView.text = FrenchNumberFormatter.format(combination.betValue!!, false)
            holder.exchangeRateView.text = combination.rate?.let { TextFormatter.formatDecimal(it, true) }
            holder.winView.text = combination.prize?.let { TextFormatter.formatDecimal(it, true) }

            if (displayResult) {
                // A drawable is fetched for each bind. Its level is set from the combination's
                // result layer, or 0 when there is no result, and it is placed at the end of the
                // win cell. This only happens when displayResult is true; otherwise this code adds
                // no drawable.
                val resultDrawable = ContextCompat.getDrawable(holder.combinationView.context, R.drawable.img_combination_result)
                val combinationResult: Result? = combination.result
                resultDrawable?.level = combinationResult?.layer ?: 0

                holder.winView.setCompoundDrawablesWithIntrinsicBounds(null, null, resultDrawable, null)
            }
        }

        override fun getItemCount() = combinations.size
    }

    companion object {
        private const val ARGS_COMBINATIONS = "args_combinations"
        private const val ARGS_IS_EMPTY = "args_is_empty"
        private const val ARGS_CURRENCY = "args_currency"
        private const val ARGS_REQUESTED_FROM = "args_requested_from"
        private const val ARGS_DISPLAY_RESULT = "args_display_result"

        /**
         * Builds the dialog with requestedFrom fixed at 2, so the prize header uses the "maybe"
         * translation, and without ARGS_DISPLAY_RESULT.
         */
        fun newInstance(combinations: ArrayList<Combination>, isEmpty: Boolean, currency: String): BetInfoDialog {
            return BetInfoDialog().apply {
                arguments = bundleOf(
                    ARGS_COMBINATIONS to combinations,
                    ARGS_IS_EMPTY to isEmpty,
                    ARGS_CURRENCY to currency,
                    ARGS_REQUESTED_FROM to 2
                )
            }
        }
    }
}
