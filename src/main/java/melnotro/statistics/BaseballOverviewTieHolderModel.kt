/*
 * Describes one Epoxy row that uses the baseball tie layout, on top of RankTableItem. The
 * controller passes in the repository and the abbreviation flag, sets the standings row with item
 * or setItem, and sets an id before adding the model. The stored row, together with whatever the
 * base equals compares, decides whether Epoxy sees two models as the same.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.ScoreStandingsRow

/**
 * Kotlin build of the Epoxy model from BaseballOverviewTieHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class BaseballOverviewTieHolderModel(translationsRepository: TranslationsRepository, isAbbreviation: Boolean) : RankTableItem(translationsRepository, isAbbreviation) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: ScoreStandingsRow?): BaseballOverviewTieHolderModel {
        // The mutation check comes before the field is written. A late change is therefore
        // reported before the model's state differs from what was added.
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: ScoreStandingsRow?): BaseballOverviewTieHolderModel = item(item)

    override fun id(id: Long): BaseballOverviewTieHolderModel {
        super.id(id)
        return this
    }

    /**
     * Each id override calls the base and returns this model's own type, so builder chains keep
     * access to item. The setIdText, idText, key and setKey aliases all end up here.
     */
    override fun id(id: CharSequence?): BaseballOverviewTieHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): BaseballOverviewTieHolderModel = id(id)

    fun idText(id: CharSequence?): BaseballOverviewTieHolderModel = id(id)

    fun key(id: CharSequence?): BaseballOverviewTieHolderModel = id(id)

    fun setKey(id: CharSequence?): BaseballOverviewTieHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_baseball_overview_tie

    /**
     * The parent is not used. Each call returns a fresh RankTableHolder, which Epoxy binds to the
     * inflated tie layout.
     */
    override fun createNewHolder(parent: ViewParent): RankTableItem.RankTableHolder = RankTableHolder()

    /**
     * Identity is checked first. Otherwise the other object must be this type, must pass the base
     * comparison, and must hold an equal row.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is BaseballOverviewTieHolderModel && super.equals(other) && item == other.item)

    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
