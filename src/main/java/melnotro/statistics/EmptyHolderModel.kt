package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.ro.R

/**
 * Kotlin build of the Epoxy model from EmptyHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class EmptyHolderModel() : EmptyTextAdapter() {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: String): EmptyHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: String): EmptyHolderModel = item(item)

    fun message(message: String): EmptyHolderModel = item(message)

    override fun id(id: Long): EmptyHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): EmptyHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): EmptyHolderModel = id(id)

    fun idText(id: CharSequence?): EmptyHolderModel = id(id)

    fun key(id: CharSequence?): EmptyHolderModel = id(id)

    fun setKey(id: CharSequence?): EmptyHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_placeholder_empty

    override fun createNewHolder(parent: ViewParent): EmptyTextAdapter.EmptyTextHolder = EmptyTextHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is EmptyHolderModel && super.equals(other) && item == other.item)

    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
