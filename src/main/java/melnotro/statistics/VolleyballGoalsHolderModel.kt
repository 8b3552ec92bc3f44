/*
 * Epoxy model for a volleyball over/under goals row. It holds a nullable OverUnderRow, inflates
 * adapter_stats_volleyball_goals and builds the parent's StatisticsGoalsHolder. The abbreviation
 * flag and the repository are constructor arguments passed to StatisticsGoalsAdapter, not builder
 * attributes. equals and hashCode add item to the parent's state for Epoxy's diffing.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.overunder.OverUnderRow

/**
 * Kotlin build of the Epoxy model from VolleyballGoalsHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class VolleyballGoalsHolderModel(isAbbreviation: Boolean, translationsRepository: TranslationsRepository) : StatisticsGoalsAdapter(isAbbreviation, translationsRepository) {

    /**
     * Set item before adding. The debug validation after the controller add records the model, so
     * a later onMutation is reported.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Accepts null, so a row can be built without over/under data.
     */
    fun item(item: OverUnderRow?): VolleyballGoalsHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: OverUnderRow?): VolleyballGoalsHolderModel = item(item)

    override fun id(id: Long): VolleyballGoalsHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): VolleyballGoalsHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): VolleyballGoalsHolderModel = id(id)

    fun idText(id: CharSequence?): VolleyballGoalsHolderModel = id(id)

    fun key(id: CharSequence?): VolleyballGoalsHolderModel = id(id)

    fun setKey(id: CharSequence?): VolleyballGoalsHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_volleyball_goals

    override fun createNewHolder(parent: ViewParent): StatisticsGoalsAdapter.StatisticsGoalsHolder = StatisticsGoalsHolder()

    /**
     * item is compared with ==, so two models that both hold null items count as equal here.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is VolleyballGoalsHolderModel && super.equals(other) && item == other.item)

    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
