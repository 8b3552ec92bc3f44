/*
 * Backs a list view with resolved activities, showing each entry's icon and label as loaded from
 * the package manager. A row is inflated from item_bottom_sheet only when the list has no recycled
 * view to hand over, and each item id is simply its position.
 */
package melnotro.adapters

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import cz.pelvalin.fortuna.ro.R

class AppListAdapter(val context: Context, val apps: List<ResolveInfo>) : BaseAdapter() {
    override fun getCount(): Int {
        return apps.size
    }

    override fun getItem(position: Int): Any {
        return apps[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet, parent, false)
        }
        // getItem returns the element of apps, so this cast holds; the icon and label are loaded
        // again on every bind, with nothing cached.
        val info = getItem(position) as ResolveInfo
        val imgIcon = convertView!!.findViewById<View>(R.id.imageView_icon) as ImageView
        imgIcon.setImageDrawable(info.loadIcon(context.packageManager))
        val txtName = convertView.findViewById<View>(R.id.textView_name) as TextView
        txtName.text = info.loadLabel(context.packageManager)
        return convertView
    }
}
