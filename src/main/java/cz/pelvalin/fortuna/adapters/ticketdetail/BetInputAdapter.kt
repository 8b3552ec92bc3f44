/*
 * An Epoxy model for one bet group on the ticket detail, with two numeric fields (the group bet
 * sum and the combination value) and a button labelled with the group's position. An edit is
 * committed when focus is lost with changed text, or on the IME done or search action or an enter
 * key. A parsed value goes to the matching callback with the group's index, and text that does not
 * parse resets both fields from betInfo. betInfo should be set before bind so that the fields,
 * tags and label reflect it.
 */
package cz.pelvalin.fortuna.adapters.ticketdetail

import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import app.util.FrenchNumberFormatter
import com.airbnb.epoxy.EpoxyModelWithHolder
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.EditTextSelect
import melnotro.ticket.BetInfo

abstract class BetInputAdapter(
    private val onCombinationsButtonClick: () -> Unit,
    private val onStartEditing: () -> Unit,
    private val onStopEditing: () -> Unit,
    private val onBetSumGroupChanged: (betSum: Double, groupIndex: Int) -> Unit,
    private val onCombinationChanged: (combinationValue: Double, groupIndex: Int) -> Unit,
    private val keyboardListener: EditTextSelect.KeyboardListener,
) : EpoxyModelWithHolder<BetInputAdapter.BetInputHolder>() {

    /**
     * position is zero-based and total is the group count; both feed the view tags and the button
     * label.
     */
    data class IndexedBetInfo(
        val betInfo: BetInfo,
        val position: Int,
        val total: Int
    )

    /**
     * While null, the fields show 0, the button text is null and edits are ignored.
     */
    var betInfo: IndexedBetInfo? = null

    override fun bind(holder: BetInputHolder) {
        val focusListener = object : EditTextSelect.FocusListener {
            override fun onFocusGained(editTextSelect: EditTextSelect) {
                onStartEditing.invoke()
            }

            override fun onFocusLostTextChanged(editTextSelect: EditTextSelect) {
                applyEditedValue(holder, editTextSelect)
            }

            override fun onFocusLostTextUnchanged(editTextSelect: EditTextSelect) {
                onStopEditing.invoke()
            }
        }

        // Rewrites both fields from betInfo on every bind, replacing text left by a previous model
        // in a reused holder.
        updateBetSumTexts(holder)

        // Returns false, so the event is not consumed and the editor's own handling still runs.
        val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE ||
                actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH ||
                (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER))
            ) {
                // detach the focus-lost listener so that clearing focus does not report the change twice
                if (v is EditTextSelect) {
                    // Clearing focus with the listener attached would fire onFocusLostTextChanged
                    // and apply the value a second time, so the listener is swapped out around
                    // clearFocus.
                    val temp = v.onFocusLostTextChange
                    v.setOnFocusLostListener(null)
                    v.clearFocus()
                    v.setOnFocusLostListener(temp)
                } else {
                    v.clearFocus()
                }
                // Applied here directly because the focus-lost callback was suppressed.
                applyEditedValue(holder, v)
            }
            false
        }

        holder.groupValue.setOnFocusLostListener(focusListener)
        holder.groupValue.setOnEditorActionListener(editorActionListener)
        holder.groupValue.setKeyboardListener(keyboardListener)

        holder.combiValue.setOnFocusLostListener(focusListener)
        holder.combiValue.setOnEditorActionListener(editorActionListener)
        holder.combiValue.setKeyboardListener(keyboardListener)

        holder.combiButton.setOnClickListener {
            onCombinationsButtonClick.invoke()
        }

        // For example, position 1 of 3 gives tags "1-3-" plus the view id, which tells apart the
        // same field in different group rows.
        val tagPrefix = "${betInfo?.position}-${betInfo?.total}-"
        holder.groupValue.tag = tagPrefix + holder.groupValue.id
        holder.combiValue.tag = tagPrefix + holder.combiValue.id
        // For example, position 0, total 3 and number 4 give "1/3 (4x)"; if any of the three is
        // null the list is shorter and the text becomes null.
        holder.combiButton.text = listOfNotNull(
            betInfo?.position?.plus(1),
            betInfo?.total,
            betInfo?.betInfo?.number
        ).let {
            if (it.size == 3)
                "${it[0]}/${it[1]} (${it[2]}x)"
            else
                null
        }
    }

    private fun applyEditedValue(holder: BetInputHolder, textView: TextView) {
        betInfo?.let { indexedBetInfo ->
            textView.text.toString().toDoubleOrNull()?.let { value ->
                if (textView == holder.groupValue)
                    onBetSumGroupChanged.invoke(value, indexedBetInfo.position)
                else if (textView == holder.combiValue)
                    onCombinationChanged.invoke(value, indexedBetInfo.position)

                // Makes the inner let non-null so the elvis branch runs only when parsing fails,
                // even if neither field matched.
                Unit
            } ?: updateBetSumTexts(holder)
        }
    }

    /**
     * A missing bet sum or bet value is shown as 0.
     */
    private fun updateBetSumTexts(holder: BetInputHolder) {
        holder.groupValue.setText(FrenchNumberFormatter.format(betInfo?.betInfo?.betSum ?: 0.0, false))
        holder.combiValue.setText(FrenchNumberFormatter.format(betInfo?.betInfo?.betValue ?: 0.0, false))
    }

    /**
     * Views are looked up by id through bindView delegates.
     */
    inner class BetInputHolder : KotlinHolder() {
        val groupValue by bindView<EditTextSelect>(R.id.input_group_edittext)
        val combiValue by bindView<EditTextSelect>(R.id.input_combi_edittext)
        val combiButton by bindView<Button>(R.id.combinations_description_button)
    }
}
