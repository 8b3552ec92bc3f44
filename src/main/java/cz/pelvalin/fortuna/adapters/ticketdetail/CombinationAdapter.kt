/*
 * Epoxy model for one bet combination row, with a checkbox for the mark state and an editable
 * field for the value. bind fills the views from selectedBet and attaches focus and editor-action
 * listeners to the field. On commit, the text is parsed as a double and passed with the bet
 * position to a callback; if parsing fails, the shown sums are restored instead. Checkbox clicks
 * report the requested state rather than keeping it, so the owner decides the result. kind must be
 * set before a click on the checkbox or the description.
 */
package cz.pelvalin.fortuna.adapters.ticketdetail

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.EditTextSelect
import fortuna.core.ticket.data.TicketKind
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.ticket.BetInfo
import app.util.FrenchNumberFormatter

abstract class CombinationAdapter(
    private val onCombinationMarked: (TicketKind, Int, Boolean) -> Unit,
    private val onStartEditing: () -> Unit,
    private val onStopEditing: () -> Unit,
    private val onBetSumGroupChanged: (Double, Int) -> Unit,
    private val onCombinationChanged: (Double, Int) -> Unit,
    private val keyboardListener: EditTextSelect.KeyboardListener
) : EpoxyModelWithHolder<CombinationAdapter.CombinationHolder>() {

    // region properties

    @set:JvmName("setKindValue") lateinit var kind: TicketKind

    /**
     * When null, the amounts show 0 and the label and tags contain the literal text "null".
     */
    var selectedBet: IndexedBetInfo? = null

    // endregion

    // region private methods

    private fun onGroupToggleClick(checkbox: CheckBox) {
        // The click has already toggled the box, so it is reset to the model state and the
        // opposite is reported; for example, if marked is false, the box stays unchecked and the
        // callback receives true.
        checkbox.isChecked = selectedBet?.betInfo?.marked == true
        onCombinationMarked(kind, selectedBet?.position ?: 0, !checkbox.isChecked)
    }

    private fun updateBetSums(holder: CombinationHolder) = with(holder) {
        group.text = FrenchNumberFormatter.format(selectedBet?.betInfo?.betSum ?: 0.0, false)
        value.setText(FrenchNumberFormatter.format(selectedBet?.betInfo?.betValue ?: 0.0, false))
    }

    private fun commitEditedValue(holder: CombinationHolder, textView: TextView) = with(holder) {
        // Nothing happens without a selected bet; text that Kotlin cannot parse, such as "1,5" or
        // an empty string, restores the views from the model.
        selectedBet?.let { indexedBet ->
            textView.text.toString()
                .toDoubleOrNull()
                ?.let { value ->
                    when (textView) {
                        // Views are matched by identity against the holder's views, so any other
                        // TextView is ignored.
                        group -> onBetSumGroupChanged(value, indexedBet.position)
                        this@with.value -> onCombinationChanged(value, indexedBet.position)
                        else -> Unit
                    }
                } ?: updateBetSums(holder)
        }
    }

    private fun handleEditorAction(
        holder: CombinationHolder,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // The commit runs for the Done or Search IME actions, and for a hardware or numpad Enter
        // key.
        if (
            actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_SEARCH ||
            event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
        ) {
            if (view is EditTextSelect) {
                // Clear focus without triggering the focus-lost callback, then restore it
                val listener = view.onFocusLostTextChange
                view.setOnFocusLostListener(null)
                view.clearFocus()
                view.setOnFocusLostListener(listener)
            } else {
                view.clearFocus()
            }

            // The focus-lost listener is detached first, so this is the commit for an editor
            // action.
            commitEditedValue(holder, view)

            // Both branches return false, so the event is never reported as consumed.
            return false
        }

        return false
    }

    // endregion

    // region Inner classes

    inner class CombinationHolder : KotlinHolder() {
        val group: CheckBox by bindView(R.id.input_group_toggle)
        val value: EditTextSelect by bindView(R.id.input_system_edittext)
        val infoText: TextView by bindView(R.id.combinations_description)
    }

    /**
     * position is zero-based and is the index passed to every callback.
     */
    data class IndexedBetInfo(val betInfo: BetInfo, val position: Int, val total: Int)

    // endregion

    // region override methods

    override fun bind(holder: CombinationHolder): Unit = with(holder) {
        /**
         * Losing focus with changed text commits the value without calling onStopEditing; only an
         * unchanged loss of focus ends editing.
         */
        val focusListener = object : EditTextSelect.FocusListener {
            override fun onFocusGained(editTextSelect: EditTextSelect) {
                onStartEditing()
            }

            override fun onFocusLostTextChanged(editTextSelect: EditTextSelect) {
                commitEditedValue(this@with, editTextSelect)
            }

            override fun onFocusLostTextUnchanged(editTextSelect: EditTextSelect) {
                onStopEditing()
            }
        }

        val actionListener =
            TextView.OnEditorActionListener { view, actionId, event ->
                handleEditorAction(
                    this,
                    view,
                    actionId,
                    event
                )
            }

        updateBetSums(this)

        value.apply {
            setOnFocusLostListener(focusListener)
            setOnEditorActionListener(actionListener)

            setKeyboardListener(this@CombinationAdapter.keyboardListener)
        }

        /**
         * For position 2 of total 5, the prefix is "2-5-", and each view's id is appended to it.
         */
        val tag =
            "${selectedBet?.position}-${selectedBet?.total}-"

        group.tag = "$tag${group.id}"
        value.tag = "$tag${value.id}"

        /**
         * Tapping the description runs the checkbox's click handler and its toggle logic.
         */
        infoText.setOnClickListener {
            group.performClick()
        }

        group.apply {
            // The label converts position to one-based, so position 0, total 3 and number 4 give
            // "1 / 3 (4x) ".
            text =
                "${selectedBet?.position?.plus(1)} / ${selectedBet?.total} (${selectedBet?.betInfo?.number}x) "
            isChecked = selectedBet?.betInfo?.marked == true
            setOnClickListener {
                onGroupToggleClick(this)
            }
        }
    }

    // endregion
}
