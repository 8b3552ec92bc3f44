/*
 * An Epoxy model for one row of a baseball form table, inflated from
 * adapter_stats_baseball_overview_form. It builds on StandingsRowItem and keeps the row in item,
 * which the item and setItem builders set. It takes its id through id, idText, setIdText, key or
 * setKey, and each of them ends in the same super.id call. The item takes part in equality and the
 * hash, so a new row makes Epoxy rebind the view.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.StreakStandingsRow

/**
 * Kotlin build of the Epoxy model from BaseballOverviewFormHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class BaseballOverviewFormHolderModel(translationsRepository: TranslationsRepository, header: Boolean) : StandingsRowItem(translationsRepository, header) {

    override fun addTo(controller: EpoxyController) {
        // The base class adds the model to the controller; addWithDebugValidation then attaches
        // Epoxy's check against changes made after adding.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: StreakStandingsRow?): BaseballOverviewFormHolderModel {
        // onMutation must come before the assignment so that Epoxy's debug validation can catch a
        // change to an already added model.
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: StreakStandingsRow?): BaseballOverviewFormHolderModel = item(item)

    /**
     * Returns this subclass instead of the base type, so chained builder calls can go on to item
     * or key.
     */
    override fun id(id: Long): BaseballOverviewFormHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): BaseballOverviewFormHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): BaseballOverviewFormHolderModel = id(id)

    fun idText(id: CharSequence?): BaseballOverviewFormHolderModel = id(id)

    fun key(id: CharSequence?): BaseballOverviewFormHolderModel = id(id)

    fun setKey(id: CharSequence?): BaseballOverviewFormHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_baseball_overview_form

    override fun createNewHolder(parent: ViewParent): StandingsRowItem.StandingsRowHolder = StandingsRowHolder()

    /**
     * Equal only when the base model's fields and item both match; a null item matches only a null
     * item.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is BaseballOverviewFormHolderModel && super.equals(other) && item == other.item)

    /**
     * Kotlin's hashCode on a null item gives 0, so a model without a row hashes to 31 times the
     * base hash.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
