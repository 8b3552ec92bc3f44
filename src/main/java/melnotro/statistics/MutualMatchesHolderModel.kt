/*
 * Configures one row of the mutual-matches chart. The controller chains setters that store a
 * DuelRatio and a flag in fields inherited from MatchChartAdapter, sets an id, then calls addTo.
 * Epoxy later compares models with equals and hashCode, so only item, animated and the base state
 * decide whether the row is rebound.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.duel.DuelRatio

/**
 * Kotlin build of the Epoxy model from MutualMatchesHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class MutualMatchesHolderModel(translationsRepository: TranslationsRepository) : MatchChartAdapter(translationsRepository) {

    /**
     * The base add runs first and the debug validation second, the same order Epoxy's generated
     * models use.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * winRatio, setWinRatio, item and setItem all end in the same write, so callers may use any of
     * them.
     */
    fun winRatio(winRatio: DuelRatio): MutualMatchesHolderModel = item(winRatio)

    fun setWinRatio(winRatio: DuelRatio): MutualMatchesHolderModel = item(winRatio)

    fun item(item: DuelRatio): MutualMatchesHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: DuelRatio): MutualMatchesHolderModel = item(item)

    fun selected(selected: Boolean): MutualMatchesHolderModel {
        onMutation()
        // selected is stored in the animated field. That field takes part in equals, so flipping
        // it makes Epoxy rebind the row.
        this.animated = selected
        return this
    }

    fun setSelected(selected: Boolean): MutualMatchesHolderModel = selected(selected)

    override fun id(id: Long): MutualMatchesHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): MutualMatchesHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): MutualMatchesHolderModel = id(id)

    fun idText(id: CharSequence?): MutualMatchesHolderModel = id(id)

    fun key(id: CharSequence?): MutualMatchesHolderModel = id(id)

    fun setKey(id: CharSequence?): MutualMatchesHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_mutual_matches

    override fun createNewHolder(parent: ViewParent): MatchChartAdapter.MatchChartHolder = MatchChartHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is MutualMatchesHolderModel && super.equals(other) && item == other.item && animated == other.animated)

    /**
     * Each step multiplies by 31 in Int arithmetic and may wrap. Through Boolean.hashCode, a true
     * animated adds 1231 and a false one adds 1237.
     */
    override fun hashCode(): Int = 31 * (31 * (super.hashCode()) + item.hashCode()) + animated.hashCode()

}
