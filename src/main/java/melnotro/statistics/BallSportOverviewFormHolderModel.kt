/*
 * An Epoxy model for one row of a ball sport's form standings, inflated from
 * adapter_stats_football_overview_form. It keeps the row in item, which the item and setItem
 * builders set. It takes its id through id, idText, setIdText, key or setKey, and every one of
 * them ends in the same super.id call. Equality and the hash add item to the base model's, so
 * Epoxy sees the model as changed whenever its row changes.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.StreakStandingsRow

/**
 * Kotlin build of the Epoxy model from BallSportOverviewFormHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class BallSportOverviewFormHolderModel(translationsRepository: TranslationsRepository, header: Boolean) : StandingsAdapter(translationsRepository, header) {

    override fun addTo(controller: EpoxyController) {
        // The base addTo registers the model first; addWithDebugValidation then adds Epoxy's check
        // that flags a model changed after it was added.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: StreakStandingsRow?): BallSportOverviewFormHolderModel {
        // onMutation runs before the field changes, so Epoxy's validation can reject a change to a
        // model that is already in a controller.
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: StreakStandingsRow?): BallSportOverviewFormHolderModel = item(item)

    /**
     * Overridden only to return this subclass, so a chain of builder calls keeps access to item
     * and the other builders.
     */
    override fun id(id: Long): BallSportOverviewFormHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): BallSportOverviewFormHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): BallSportOverviewFormHolderModel = id(id)

    fun idText(id: CharSequence?): BallSportOverviewFormHolderModel = id(id)

    fun key(id: CharSequence?): BallSportOverviewFormHolderModel = id(id)

    fun setKey(id: CharSequence?): BallSportOverviewFormHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_football_overview_form

    override fun createNewHolder(parent: ViewParent): StandingsAdapter.StandingsHolder = StandingsHolder()

    /**
     * Two models are equal only when the base fields match and both items are equal; a null item
     * equals only another null item.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is BallSportOverviewFormHolderModel && super.equals(other) && item == other.item)

    /**
     * For a null item, item.hashCode() gives 0 in Kotlin, so the hash is just 31 times the base
     * hash.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
