package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.overunder.OverUnderRow

/**
 * Kotlin build of the Epoxy model from SportGoalsHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class SportGoalsHolderModel(homeAndAway: Boolean, repository: TranslationsRepository) : GoalsTableAdapter(homeAndAway, repository) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: OverUnderRow?): SportGoalsHolderModel {
        onMutation()
        this.row = item
        return this
    }

    fun setItem(item: OverUnderRow?): SportGoalsHolderModel = item(item)

    override fun id(id: Long): SportGoalsHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): SportGoalsHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): SportGoalsHolderModel = id(id)

    fun idText(id: CharSequence?): SportGoalsHolderModel = id(id)

    fun key(id: CharSequence?): SportGoalsHolderModel = id(id)

    fun setKey(id: CharSequence?): SportGoalsHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_hockey_goals

    override fun createNewHolder(parent: ViewParent): GoalsTableAdapter.GoalsHolder = GoalsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is SportGoalsHolderModel && super.equals(other) && row == other.row)

    override fun hashCode(): Int = 31 * (super.hashCode()) + row.hashCode()

}
