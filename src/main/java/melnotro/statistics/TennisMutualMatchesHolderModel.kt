/*
 * Epoxy model for the mutual-matches bar chart row. It holds a DuelMatches.DuelRatio and an
 * animate flag, inflates adapter_stats_mutual_matches and creates the parent chart's
 * BarChartHolder. Controllers chain the setters first and then add the model. equals and hashCode
 * cover both attributes as well as the parent's state, so Epoxy's diff rebinds a row only when one
 * of them changes.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.ro.R
import melnotro.tennis.DuelMatches

/**
 * Kotlin build of the Epoxy model from TennisMutualMatchesHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class TennisMutualMatchesHolderModel() : StatsVersusBarChart() {

    /**
     * Set every attribute before this call. The debug validation that follows the controller add
     * records the model's state, so a later setter's onMutation is reported as a change to a model
     * that is already added.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: DuelMatches.DuelRatio): TennisMutualMatchesHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: DuelMatches.DuelRatio): TennisMutualMatchesHolderModel = item(item)

    fun selected(selected: Boolean): TennisMutualMatchesHolderModel {
        onMutation()
        // The selected builder name stores into animate, so toggling it alone is enough to make
        // equals report a change.
        this.animate = selected
        return this
    }

    fun setSelected(selected: Boolean): TennisMutualMatchesHolderModel = selected(selected)

    override fun id(id: Long): TennisMutualMatchesHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): TennisMutualMatchesHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): TennisMutualMatchesHolderModel = id(id)

    fun idText(id: CharSequence?): TennisMutualMatchesHolderModel = id(id)

    fun key(id: CharSequence?): TennisMutualMatchesHolderModel = id(id)

    fun setKey(id: CharSequence?): TennisMutualMatchesHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_mutual_matches

    override fun createNewHolder(parent: ViewParent): StatsVersusBarChart.BarChartHolder = BarChartHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is TennisMutualMatchesHolderModel && super.equals(other) && item == other.item && animate == other.animate)

    /**
     * Example with super.hashCode() 1, an item hash of 2 and animate true (Boolean hash 1231): 31
     * * (31 * 1 + 2) + 1231 = 2254.
     */
    override fun hashCode(): Int = 31 * (31 * (super.hashCode()) + item.hashCode()) + animate.hashCode()

}
