package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.ro.R

/**
 * Kotlin build of the Epoxy model from DivisionHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class DivisionHolderModel() : DivisionHeaderAdapter() {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun divisionName(divisionName: String): DivisionHolderModel {
        onMutation()
        this.item = divisionName
        return this
    }

    fun setDivisionName(divisionName: String): DivisionHolderModel = divisionName(divisionName)

    fun bindDivision(divisionName: String): DivisionHolderModel = divisionName(divisionName)

    override fun id(id: Long): DivisionHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): DivisionHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): DivisionHolderModel = id(id)

    fun idText(id: CharSequence?): DivisionHolderModel = id(id)

    fun key(id: CharSequence?): DivisionHolderModel = id(id)

    fun setKey(id: CharSequence?): DivisionHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_division

    override fun createNewHolder(parent: ViewParent): DivisionHeaderAdapter.DivisionHeaderHolder = DivisionHeaderHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is DivisionHolderModel && super.equals(other) && item == other.item)

    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
