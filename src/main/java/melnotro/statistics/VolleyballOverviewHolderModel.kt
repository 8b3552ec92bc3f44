/*
 * Epoxy model for a volleyball score standings row. It holds a nullable ScoreStandingsRow in the
 * inherited standing field, inflates adapter_stats_volleyball_overview and builds the parent's
 * SportTableHolder. item, setItem and row all store into standing. The repository and flag go to
 * SportTableAdapter at construction. equals and hashCode add standing to the parent's state, so
 * only changed rows are rebound.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.ScoreStandingsRow

/**
 * Kotlin build of the Epoxy model from VolleyballOverviewHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class VolleyballOverviewHolderModel(translationsRepository: TranslationsRepository, flag: Boolean) : SportTableAdapter(translationsRepository, flag) {

    /**
     * Set standing before this call. The validation that follows the add lets onMutation flag any
     * later change.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: ScoreStandingsRow?): VolleyballOverviewHolderModel {
        onMutation()
        // The builder is named item, but the value is stored in standing, which is the field that
        // equals and hashCode read.
        this.standing = item
        return this
    }

    fun setItem(item: ScoreStandingsRow?): VolleyballOverviewHolderModel = item(item)

    fun row(row: ScoreStandingsRow?): VolleyballOverviewHolderModel = item(row)

    override fun id(id: Long): VolleyballOverviewHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): VolleyballOverviewHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): VolleyballOverviewHolderModel = id(id)

    fun idText(id: CharSequence?): VolleyballOverviewHolderModel = id(id)

    fun key(id: CharSequence?): VolleyballOverviewHolderModel = id(id)

    fun setKey(id: CharSequence?): VolleyballOverviewHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_volleyball_overview

    override fun createNewHolder(parent: ViewParent): SportTableAdapter.SportTableHolder = SportTableHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is VolleyballOverviewHolderModel && super.equals(other) && standing == other.standing)

    /**
     * Example: a parent hash of 1 and a standing hash of 9 give 31 * 1 + 9 = 40.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + standing.hashCode()

}
