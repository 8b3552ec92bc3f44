/*
 * Epoxy model for one singles player row in a tennis tournament list. Its only attribute is a
 * TournamentRow, which the tournament builder stores in the inherited item field. It inflates
 * adapter_matches_stats_tennis_tournament_item and builds the parent's TournamentPlayerHolder. The
 * repository and gender are fixed at construction and passed to TournamentPlayerItem. equals and
 * hashCode extend the parent's with item, so Epoxy rebinds a row only when its tournament row
 * changes.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.tournament.TournamentRow

/**
 * Kotlin build of the Epoxy model from TennisTournamentItemHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class TennisTournamentItemHolderModel(translationsRepository: TranslationsRepository, gender: Gender) : TournamentPlayerItem(translationsRepository, gender) {

    /**
     * The tournament must be set before this call. The validation that follows the controller add
     * records the model so that later mutations are caught by onMutation.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun tournament(tournament: TournamentRow): TennisTournamentItemHolderModel {
        onMutation()
        // The builder is named tournament, but the value lands in item, which is the field that
        // equals and hashCode read.
        this.item = tournament
        return this
    }

    fun setTournament(tournament: TournamentRow): TennisTournamentItemHolderModel = tournament(tournament)

    override fun id(id: Long): TennisTournamentItemHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): TennisTournamentItemHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): TennisTournamentItemHolderModel = id(id)

    fun idText(id: CharSequence?): TennisTournamentItemHolderModel = id(id)

    fun key(id: CharSequence?): TennisTournamentItemHolderModel = id(id)

    fun setKey(id: CharSequence?): TennisTournamentItemHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_matches_stats_tennis_tournament_item

    override fun createNewHolder(parent: ViewParent): TournamentPlayerItem.TournamentPlayerHolder = TournamentPlayerHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is TennisTournamentItemHolderModel && super.equals(other) && item == other.item)

    /**
     * Example: a parent hash of 10 and an item hash of 1 give 31 * 10 + 1 = 311.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
