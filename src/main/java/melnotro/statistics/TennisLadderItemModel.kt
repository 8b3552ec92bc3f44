/*
 * Holds one ranking row for StandingsAdapter2: a StandingsRow and a highlight flag, both in
 * inherited fields. checked, setChecked and highlighted all set the flag, while item and setItem
 * set the row. Once an id is set the model is added, and equality on both fields plus the base
 * state drives Epoxy's diff.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.ro.R
import app.standings.StandingsRow

/**
 * Kotlin build of the Epoxy model from TennisLadderItemModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class TennisLadderItemModel() : StandingsAdapter2() {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun checked(checked: Boolean): TennisLadderItemModel {
        onMutation()
        // Whichever call name is used, the argument is stored in highlighted.
        this.highlighted = checked
        return this
    }

    fun setChecked(checked: Boolean): TennisLadderItemModel = checked(checked)

    fun highlighted(highlighted: Boolean): TennisLadderItemModel = checked(highlighted)

    /**
     * StandingsRow is non-null here, unlike the nullable rows that several other models in this
     * package accept.
     */
    fun item(item: StandingsRow): TennisLadderItemModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: StandingsRow): TennisLadderItemModel = item(item)

    override fun id(id: Long): TennisLadderItemModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): TennisLadderItemModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): TennisLadderItemModel = id(id)

    fun idText(id: CharSequence?): TennisLadderItemModel = id(id)

    fun key(id: CharSequence?): TennisLadderItemModel = id(id)

    fun setKey(id: CharSequence?): TennisLadderItemModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_matches_stats_tennis_tennis_item

    override fun createNewHolder(parent: ViewParent): StandingsAdapter2.StandingsHolder = StandingsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is TennisLadderItemModel && super.equals(other) && highlighted == other.highlighted && item == other.item)

    /**
     * Example: with highlighted false, 1237 is added inside, giving 31 × (31 × base + 1237) + item
     * hash.
     */
    override fun hashCode(): Int = 31 * (31 * (super.hashCode()) + highlighted.hashCode()) + item.hashCode()

}
