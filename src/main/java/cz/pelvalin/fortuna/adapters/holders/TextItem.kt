/*
 * Epoxy model for a single line of text: `bind` writes `name`, which must be assigned before
 * binding, into the holder's TextView.
 */
package cz.pelvalin.fortuna.adapters.holders

import android.widget.TextView
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TextItem : EpoxyModelWithHolder<TextItem.TextHolder>() {

    lateinit var name: String

    override fun bind(holder: TextHolder) {
        with(holder) {
            nameText.text = name
        }
    }

    inner class TextHolder : KotlinHolder() {
        val nameText by bindView<TextView>(R.id.textView_h2)
    }

}
