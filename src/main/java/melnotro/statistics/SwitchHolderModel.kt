/*
 * Drives one labelled switch row on SwitchAdapter, whose constructor takes a callback receiving a
 * Boolean. checked and label are set by chained calls, then an id, then addTo. Both values take
 * part in equals and hashCode, so changing either one makes Epoxy rebind the switch.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.ro.R

/**
 * Kotlin build of the Epoxy model from SwitchHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class SwitchHolderModel(listener: (Boolean) -> Unit) : SwitchAdapter(listener) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun checked(checked: Boolean): SwitchHolderModel {
        onMutation()
        this.checked = checked
        return this
    }

    /**
     * The setter here is named setChecked3, and it does the same as checked.
     */
    fun setChecked3(checked: Boolean): SwitchHolderModel = checked(checked)

    fun label(label: String): SwitchHolderModel {
        onMutation()
        this.label = label
        return this
    }

    fun setLabel(label: String): SwitchHolderModel = label(label)

    override fun id(id: Long): SwitchHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): SwitchHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): SwitchHolderModel = id(id)

    fun idText(id: CharSequence?): SwitchHolderModel = id(id)

    fun key(id: CharSequence?): SwitchHolderModel = id(id)

    fun setKey(id: CharSequence?): SwitchHolderModel = id(id)

    /**
     * This is the layout resource Epoxy inflates for the switch row.
     */
    override fun getDefaultLayout(): Int = R.layout.adapter_matches_stats_tennis_switch

    override fun createNewHolder(parent: ViewParent): SwitchAdapter.SwitchHolder = SwitchHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is SwitchHolderModel && super.equals(other) && checked == other.checked && label == other.label)

    /**
     * Example: checked true with label "Sets" gives 31 × (31 × base + 1231) + "Sets".hashCode().
     * checked false would use 1237 in place of 1231.
     */
    override fun hashCode(): Int = 31 * (31 * (super.hashCode()) + checked.hashCode()) + label.hashCode()

}
