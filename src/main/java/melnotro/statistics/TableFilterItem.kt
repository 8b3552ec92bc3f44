/*
 * Shows up to four radio buttons that filter a statistics table, and reports the user's choice
 * through `onFilterChange`. `bind` labels the buttons from `item.filterNames` and restores
 * `item.selection` while no listener is attached. It then installs a listener that sends a key
 * built from the table type and `keySuffix`, together with the chosen index. `item` must be
 * assigned before `bind`, or the lateinit access throws.
 */
package melnotro.statistics

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.statistics.StatisticsTableState
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TableFilterItem(
    private val onFilterChange: (String, Int) -> Unit,
    private val translations: TranslationsRepository,
    private val keySuffix: String?
) : EpoxyModelWithHolder<TableFilterItem.TableFilterHolder>() {

    lateinit var item: StatisticsTableState

    override fun bind(holder: TableFilterHolder) = with(holder) {
        bindFilterNames(
            holder,
            item.filterNames.getOrNull(0),
            item.filterNames.getOrNull(1),
            item.filterNames.getOrNull(2),
            item.filterNames.getOrNull(3)
        )

        // The listener is removed before the saved selection is checked, so restoring state on a
        // reused holder does not report a change the user never made; reattaching it only
        // afterwards depends on this order.
        setCheckedListener(holder, null)
        checkSelection(holder, item.selection)

        setCheckedListener(holder, RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            val filterIndex = when (i) {
                btn1.id -> 0
                btn2.id -> 1
                btn3.id -> 2
                btn4.id -> 3
                else -> 0
            }
            // For example, type `TABLE_PARTS` with suffix "x" reports the key "TABLE_PARTS_x".
            onFilterChange.invoke("${item.type.name}_$keySuffix", filterIndex)
        })

    }

    /**
     * A selection outside 0–3 leaves every button as it was.
     */
    private fun checkSelection(holder: TableFilterHolder, selection: Int): Unit = with(holder) {
        when (selection) {
            0 -> btn1.isChecked = true
            1 -> btn2.isChecked = true
            2 -> btn3.isChecked = true
            3 -> btn4.isChecked = true
        }
    }

    fun bindFilterNames(
        holder: TableFilterHolder, filterName1: String?, filterName2: String?,
        filterName3: String?, filterName4: String?
    ) = with(holder) {
        bindFilterText(btn1, filterName1, 1)
        bindFilterText(btn2, filterName2, 2)
        bindFilterText(btn3, filterName3, 3)
        bindFilterText(btn4, filterName4, 4)
    }

    /**
     * `getOrNull` yields null for missing names, so a list with two names hides buttons 3 and 4. A
     * present name is translated, and for `TABLE_PARTS` it gets the 1-based position as a prefix,
     * so index 2 gives "2. " before the text.
     */
    private fun bindFilterText(view: TextView?, value: String?, index: Int) {
        view?.isVisible = value != null
        if (value != null) {
            var text = translations.getTranslation(value)
            if (item.type == TableType.TABLE_PARTS) {
                text = "$index. $text"
            }
            view?.text = text
        }
    }

    private fun setCheckedListener(
        holder: TableFilterHolder,
        listener: RadioGroup.OnCheckedChangeListener?
    ) = with(holder) {
        radioGroup.setOnCheckedChangeListener(listener)
    }

    inner class TableFilterHolder : KotlinHolder() {
        val radioGroup by bindView<RadioGroup>(R.id.radioGrp)
        val btn1 by bindView<RadioButton>(R.id.radio_filter_first)
        val btn2 by bindView<RadioButton>(R.id.radio_filter_second)
        val btn3 by bindView<RadioButton>(R.id.radio_filter_third)
        val btn4 by bindView<RadioButton>(R.id.radio_filter_fourth)
    }

}
