/*
 * Describes one Epoxy row that uses the football scorers layout, on top of PlayerStatsAdapter. The
 * repository and header flag go to the base class. The player's stats are set through item or
 * setItem before the model is given an id and added. Those stats feed equals and hashCode next to
 * the base comparison, and Epoxy relies on both when it diffs rows.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.stats.PlayerStats

/**
 * Kotlin build of the Epoxy model from FootballScorersHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class FootballScorersHolderModel(translationsRepository: TranslationsRepository, header: Boolean) : PlayerStatsAdapter(translationsRepository, header) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * The value lands in the inherited player field. A null value is allowed and stored.
     * onMutation runs first so that late changes are caught.
     */
    fun item(item: PlayerStats?): FootballScorersHolderModel {
        onMutation()
        this.player = item
        return this
    }

    fun setItem(item: PlayerStats?): FootballScorersHolderModel = item(item)

    override fun id(id: Long): FootballScorersHolderModel {
        super.id(id)
        return this
    }

    /**
     * This override returns the subclass type, so chained calls like id(...).item(...) still
     * compile. The four id aliases delegate here.
     */
    override fun id(id: CharSequence?): FootballScorersHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): FootballScorersHolderModel = id(id)

    fun idText(id: CharSequence?): FootballScorersHolderModel = id(id)

    fun key(id: CharSequence?): FootballScorersHolderModel = id(id)

    fun setKey(id: CharSequence?): FootballScorersHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_football_scorers

    override fun createNewHolder(parent: ViewParent): PlayerStatsAdapter.PlayerHolder = PlayerHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is FootballScorersHolderModel && super.equals(other) && player == other.player)

    /**
     * A null player adds 0. For example, a base hash of 5 gives 155.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + player.hashCode()

}
