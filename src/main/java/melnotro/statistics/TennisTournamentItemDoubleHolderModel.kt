/*
 * Epoxy model for one doubles row in a tennis tournament list. It holds a TournamentRow, inflates
 * adapter_matches_stats_tennis_tournament_item_double and builds the parent's DoublesStatsHolder.
 * The repository and gender given at construction are handed to DoublesStatsItem and are not
 * settable afterwards. Only item is a builder attribute, so equals and hashCode add just item to
 * the parent's state.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.tournament.TournamentRow

/**
 * Kotlin build of the Epoxy model from TennisTournamentItemDoubleHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class TennisTournamentItemDoubleHolderModel(repository: TranslationsRepository, gender: Gender) : DoublesStatsItem(repository, gender) {

    /**
     * Set item before adding. The debug validation after the add lets onMutation flag a later
     * change to an already added model.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: TournamentRow): TennisTournamentItemDoubleHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: TournamentRow): TennisTournamentItemDoubleHolderModel = item(item)

    override fun id(id: Long): TennisTournamentItemDoubleHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): TennisTournamentItemDoubleHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): TennisTournamentItemDoubleHolderModel = id(id)

    fun idText(id: CharSequence?): TennisTournamentItemDoubleHolderModel = id(id)

    fun key(id: CharSequence?): TennisTournamentItemDoubleHolderModel = id(id)

    fun setKey(id: CharSequence?): TennisTournamentItemDoubleHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_matches_stats_tennis_tournament_item_double

    override fun createNewHolder(parent: ViewParent): DoublesStatsItem.DoublesStatsHolder = DoublesStatsHolder()

    /**
     * A row counts as unchanged for Epoxy's diff only when the parent's state and item, compared
     * with ==, both match.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is TennisTournamentItemDoubleHolderModel && super.equals(other) && item == other.item)

    /**
     * Example: a parent hash of 3 and an item hash of 4 give 31 * 3 + 4 = 97.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
