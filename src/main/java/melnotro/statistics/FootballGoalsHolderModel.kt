/*
 * Describes one Epoxy row that uses the football goals layout, on top of SportStatisticsAdapter.
 * The header flag and repository go to the base class. The over/under row is set through item or
 * setItem, then the model gets an id and is added to a controller. That row is the only state this
 * class adds to equals and hashCode.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.overunder.OverUnderRow

/**
 * Kotlin build of the Epoxy model from FootballGoalsHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class FootballGoalsHolderModel(header: Boolean, translationsRepository: TranslationsRepository) : SportStatisticsAdapter(header, translationsRepository) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * A null row is accepted. The mutation check runs before the assignment, so Epoxy can report a
     * change made after adding.
     */
    fun item(item: OverUnderRow?): FootballGoalsHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: OverUnderRow?): FootballGoalsHolderModel = item(item)

    override fun id(id: Long): FootballGoalsHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): FootballGoalsHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): FootballGoalsHolderModel = id(id)

    fun idText(id: CharSequence?): FootballGoalsHolderModel = id(id)

    fun key(id: CharSequence?): FootballGoalsHolderModel = id(id)

    fun setKey(id: CharSequence?): FootballGoalsHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_football_goals

    /**
     * The parent is ignored, and a new SportStatisticsHolder is returned on each call for Epoxy to
     * bind.
     */
    override fun createNewHolder(parent: ViewParent): SportStatisticsAdapter.SportStatisticsHolder = SportStatisticsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is FootballGoalsHolderModel && super.equals(other) && item == other.item)

    /**
     * A null item contributes 0. For example, with a base hash of 4 the result is 124.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
