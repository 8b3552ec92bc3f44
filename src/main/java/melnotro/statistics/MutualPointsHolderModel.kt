/*
 * Holds the data for one mutual-points bar row built on BarStatsAdapter, which is given a
 * TranslationsRepository and a StatsType at construction. Controllers chain title, subtitle and
 * the two id lists into inherited fields, give the model an id and add it. All four fields plus
 * the base state feed equals and hashCode, which Epoxy uses to decide whether the bound view needs
 * updating.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

/**
 * Kotlin build of the Epoxy model from MutualPointsHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class MutualPointsHolderModel(repository: TranslationsRepository, item: StatsType) : BarStatsAdapter(repository, item) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun title(title: String): MutualPointsHolderModel {
        onMutation()
        // title fills homeName, and subtitle fills awayName.
        this.homeName = title
        return this
    }

    fun setTitle(title: String): MutualPointsHolderModel = title(title)

    fun subtitle(subtitle: String): MutualPointsHolderModel {
        onMutation()
        this.awayName = subtitle
        return this
    }

    fun setSubtitle(subtitle: String): MutualPointsHolderModel = subtitle(subtitle)

    fun primaryIds(primaryIds: List<Int>): MutualPointsHolderModel {
        onMutation()
        // primaryIds lands in valuesAway, while secondaryIds lands in valuesHome. Callers passing
        // lists by argument name get this pairing.
        this.valuesAway = primaryIds
        return this
    }

    fun setPrimaryIds(primaryIds: List<Int>): MutualPointsHolderModel = primaryIds(primaryIds)

    fun secondaryIds(secondaryIds: List<Int>): MutualPointsHolderModel {
        onMutation()
        this.valuesHome = secondaryIds
        return this
    }

    fun setSecondaryIds(secondaryIds: List<Int>): MutualPointsHolderModel = secondaryIds(secondaryIds)

    override fun id(id: Long): MutualPointsHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): MutualPointsHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): MutualPointsHolderModel = id(id)

    fun idText(id: CharSequence?): MutualPointsHolderModel = id(id)

    fun key(id: CharSequence?): MutualPointsHolderModel = id(id)

    fun setKey(id: CharSequence?): MutualPointsHolderModel = id(id)

    /**
     * This is the layout resource Epoxy inflates for the row when no other layout is given.
     */
    override fun getDefaultLayout(): Int = R.layout.adapter_stats_mutual_points

    override fun createNewHolder(parent: ViewParent): BarStatsAdapter.BarHolder = BarHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is MutualPointsHolderModel && super.equals(other) && homeName == other.homeName && awayName == other.awayName && valuesAway == other.valuesAway && valuesHome == other.valuesHome)

    /**
     * Four nested multiply-by-31 steps combine the base hash with the two names and the two lists.
     * A list's hash and equality depend on element order, so the same ids in a different order
     * count as a change.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (super.hashCode()) + homeName.hashCode()) + awayName.hashCode()) + valuesAway.hashCode()) + valuesHome.hashCode()

}
