/*
 * Carries a non-null tennis MatchResult for TennisHeaderItem, which is built with a
 * TranslationsRepository. A controller calls item or setItem, sets an id and adds the model. Epoxy
 * diffs models by item and base state through equals and hashCode.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.tennis.MatchResult

/**
 * Kotlin build of the Epoxy model from StatisticsTennisMatchHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class StatisticsTennisMatchHolderModel(repository: TranslationsRepository) : TennisHeaderItem(repository) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * The parameter is non-null. Kotlin rejects null at compile time and, for Java callers, throws
     * on null at runtime before onMutation runs.
     */
    fun item(item: MatchResult): StatisticsTennisMatchHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: MatchResult): StatisticsTennisMatchHolderModel = item(item)

    override fun id(id: Long): StatisticsTennisMatchHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): StatisticsTennisMatchHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): StatisticsTennisMatchHolderModel = id(id)

    fun idText(id: CharSequence?): StatisticsTennisMatchHolderModel = id(id)

    fun key(id: CharSequence?): StatisticsTennisMatchHolderModel = id(id)

    fun setKey(id: CharSequence?): StatisticsTennisMatchHolderModel = id(id)

    /**
     * This uses adapter_stats_match, the same layout StatisticsMatchHolderModel names; only the
     * holder type differs.
     */
    override fun getDefaultLayout(): Int = R.layout.adapter_stats_match

    override fun createNewHolder(parent: ViewParent): TennisHeaderItem.TennisHeaderHolder = TennisHeaderHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is StatisticsTennisMatchHolderModel && super.equals(other) && item == other.item)

    /**
     * Because item cannot be null, its hash is MatchResult's own hashCode.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
