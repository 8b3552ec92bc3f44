/*
 * Epoxy model for a volleyball form (streak) standings row. It holds a nullable StreakStandingsRow
 * in the inherited row field, inflates adapter_stats_volleyball_overview_form and builds the
 * parent's StreakHolder. item, setItem and row all write that same field through onMutation. The
 * repository and flag are passed to SportStatsStreakAdapter at construction. equals and hashCode
 * add row to the parent's state.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.StreakStandingsRow

/**
 * Kotlin build of the Epoxy model from VolleyballOverviewFormHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class VolleyballOverviewFormHolderModel(translationsRepository: TranslationsRepository, flag: Boolean) : SportStatsStreakAdapter(translationsRepository, flag) {

    /**
     * The row must be set before this call. Validation after the add lets onMutation report a
     * change to a model that is already added.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: StreakStandingsRow?): VolleyballOverviewFormHolderModel {
        onMutation()
        this.row = item
        return this
    }

    fun setItem(item: StreakStandingsRow?): VolleyballOverviewFormHolderModel = item(item)

    /**
     * row is a third name for the same setter, so callers can use either naming.
     */
    fun row(row: StreakStandingsRow?): VolleyballOverviewFormHolderModel = item(row)

    override fun id(id: Long): VolleyballOverviewFormHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): VolleyballOverviewFormHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): VolleyballOverviewFormHolderModel = id(id)

    fun idText(id: CharSequence?): VolleyballOverviewFormHolderModel = id(id)

    fun key(id: CharSequence?): VolleyballOverviewFormHolderModel = id(id)

    fun setKey(id: CharSequence?): VolleyballOverviewFormHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_volleyball_overview_form

    override fun createNewHolder(parent: ViewParent): SportStatsStreakAdapter.StreakHolder = StreakHolder()

    /**
     * Two models with null rows compare equal under ==, provided the parent's state matches.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is VolleyballOverviewFormHolderModel && super.equals(other) && row == other.row)

    /**
     * Example: a parent hash of 2 and a row hash of 7 give 31 * 2 + 7 = 69.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + row.hashCode()

}
