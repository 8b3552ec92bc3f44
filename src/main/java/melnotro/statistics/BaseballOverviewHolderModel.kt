/*
 * Describes one Epoxy row that uses the baseball overview layout. A controller builds the model
 * with the repository and the flag, which pass straight to BaseRankAdapter. It then sets a
 * standings row through item or setItem, gives the model an id, and adds it with addTo. The row is
 * the only state this class adds. It takes part in equals and hashCode, so Epoxy's diffing treats
 * a different row as a changed model.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.ScoreStandingsRow

/**
 * Kotlin build of the Epoxy model from BaseballOverviewHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class BaseballOverviewHolderModel(repository: TranslationsRepository, offset: Boolean) : BaseRankAdapter(repository, offset) {

    /**
     * The base addTo runs first. addWithDebugValidation then lets Epoxy check, when validation is
     * on, that the model is not changed after it has been added.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: ScoreStandingsRow?): BaseballOverviewHolderModel {
        // onMutation runs before the write so that Epoxy can flag a change to a model that a
        // controller already holds. A null row is accepted and stored as is.
        onMutation()
        this.row = item
        return this
    }

    fun setItem(item: ScoreStandingsRow?): BaseballOverviewHolderModel = item(item)

    override fun id(id: Long): BaseballOverviewHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): BaseballOverviewHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): BaseballOverviewHolderModel = id(id)

    fun idText(id: CharSequence?): BaseballOverviewHolderModel = id(id)

    fun key(id: CharSequence?): BaseballOverviewHolderModel = id(id)

    fun setKey(id: CharSequence?): BaseballOverviewHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_baseball_overview

    override fun createNewHolder(parent: ViewParent): BaseRankAdapter.RankHolder = RankHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is BaseballOverviewHolderModel && super.equals(other) && row == other.row)

    /**
     * Kotlin hashes a null row as 0. For example, with super.hashCode() of 7 and no row, the
     * result is 31 * 7 = 217.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + row.hashCode()

}
