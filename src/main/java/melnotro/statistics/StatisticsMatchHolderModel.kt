package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.ro.R
import melnotro.duel.MatchInfo

/**
 * Kotlin build of the Epoxy model from StatisticsMatchHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class StatisticsMatchHolderModel() : TennisMatchItem() {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: MatchInfo): StatisticsMatchHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: MatchInfo): StatisticsMatchHolderModel = item(item)

    fun match(match: MatchInfo): StatisticsMatchHolderModel = item(match)

    override fun id(id: Long): StatisticsMatchHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): StatisticsMatchHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): StatisticsMatchHolderModel = id(id)

    fun idText(id: CharSequence?): StatisticsMatchHolderModel = id(id)

    fun key(id: CharSequence?): StatisticsMatchHolderModel = id(id)

    fun setKey(id: CharSequence?): StatisticsMatchHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_match

    override fun createNewHolder(parent: ViewParent): TennisMatchItem.TennisMatchHolder = TennisMatchHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is StatisticsMatchHolderModel && super.equals(other) && item == other.item)

    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
