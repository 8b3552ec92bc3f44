package cz.pelvalin.fortuna.adapters.holders

import android.widget.TextView
import androidx.core.view.isVisible
import cz.pelvalin.fortuna.ro.R
import app.content.OsLibrary
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class LicenseItem(
    val onItemClick: (OsLibrary) -> Unit,
    val onItemLicenseClick: (OsLibrary) -> Unit
) : EpoxyModelWithHolder<LicenseItem.LicenseHolder>() {

    lateinit var item: OsLibrary

    override fun bind(holder: LicenseHolder) {

        with(holder) {
            name.text = item.name
            copyright.apply {
                text = item.copyright
                isVisible = !item.copyright.isNullOrBlank()
            }
            license.apply {
                text = item.license
                // Tapping the license text reports to `onItemLicenseClick`, while the row's click
                // listener below reports to `onItemClick`.
                setOnClickListener {
                    onItemLicenseClick.invoke(item)
                }
            }
            view.setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }

    inner class LicenseHolder : KotlinHolder() {
        val name by bindView<TextView>(R.id.textView_name)
        val copyright by bindView<TextView>(R.id.textView_copyright)
        val license by bindView<TextView>(R.id.textView_license)
    }

}
