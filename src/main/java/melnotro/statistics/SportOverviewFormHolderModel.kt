/*
 * Wraps a nullable StreakStandingsRow for the StandingsRowItem2 base, which takes the repository
 * and the isAbbreviation and dark flags at construction. The controller sets the row through item
 * or setItem, gives an id and adds the model. Equality over standingsRow lets Epoxy skip rebinding
 * a row that has not changed.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.StreakStandingsRow

/**
 * Kotlin build of the Epoxy model from SportOverviewFormHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class SportOverviewFormHolderModel(translationsRepository: TranslationsRepository, isAbbreviation: Boolean, dark: Boolean) : StandingsRowItem2(translationsRepository, isAbbreviation, dark) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: StreakStandingsRow?): SportOverviewFormHolderModel {
        // This runs before the write so that Epoxy can flag a model changed after it was added to
        // a controller.
        onMutation()
        this.standingsRow = item
        return this
    }

    fun setItem(item: StreakStandingsRow?): SportOverviewFormHolderModel = item(item)

    override fun id(id: Long): SportOverviewFormHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): SportOverviewFormHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): SportOverviewFormHolderModel = id(id)

    fun idText(id: CharSequence?): SportOverviewFormHolderModel = id(id)

    fun key(id: CharSequence?): SportOverviewFormHolderModel = id(id)

    fun setKey(id: CharSequence?): SportOverviewFormHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_hockey_overview_form_overtime

    /**
     * The parent argument goes unused; a fresh holder comes from StandingsRowItem2's nested
     * StandingsRowHolder.
     */
    override fun createNewHolder(parent: ViewParent): StandingsRowItem2.StandingsRowHolder = StandingsRowHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is SportOverviewFormHolderModel && super.equals(other) && standingsRow == other.standingsRow)

    /**
     * A null standingsRow hashes to 0 through Kotlin's Any?.hashCode, leaving 31 times the base
     * hash.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + standingsRow.hashCode()

}
