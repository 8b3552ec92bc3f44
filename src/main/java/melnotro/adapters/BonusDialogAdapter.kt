/*
 * Shows bonus entries as rows of a date and a value, binding each BonusEntry from items into a
 * bonus_dialog_list_item row. Recycled rows are reused, and either text view is skipped when the
 * layout has no view with its id.
 */
package melnotro.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import cz.pelvalin.fortuna.ro.R

import melnotro.bonus.BonusEntry

class BonusDialogAdapter(val ctx: Context, resource: Int, val items: List<BonusEntry>) : ArrayAdapter<BonusEntry>(
    ctx, resource, items
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val entry = items[position]
        if (convertView == null) { // not recycled: inflate a new row
            val vi = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null root means the row's own XML layout parameters are not applied
            // against the list.
            convertView = vi.inflate(R.layout.bonus_dialog_list_item, null)
        }
        val txtDate = convertView!!.findViewById<View>(R.id.bonus_dialog_date) as TextView?
        val txtValue = convertView.findViewById<View>(R.id.bonus_dialog_value) as TextView?
        if (txtDate != null) {
            txtDate.text = entry.date
        }
        if (txtValue != null) {
            txtValue.text = entry.value
        }
        return convertView
    }
}
