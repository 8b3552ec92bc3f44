/*
 * Passes a nullable StreakStandingsRow to StandingsTableAdapter, which is built with the
 * repository and a flag. The controller sets item and an id, then adds the model. Epoxy compares
 * models by item and base state to choose between keeping and rebinding a row.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.StreakStandingsRow

/**
 * Kotlin build of the Epoxy model from SportOverviewFormTieHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class SportOverviewFormTieHolderModel(translationsRepository: TranslationsRepository, flag: Boolean) : StandingsTableAdapter(translationsRepository, flag) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: StreakStandingsRow?): SportOverviewFormTieHolderModel {
        onMutation()
        // item may be null. equals compares with ==, which treats two nulls as equal, so an update
        // from null to null leaves item equal.
        this.item = item
        return this
    }

    fun setItem(item: StreakStandingsRow?): SportOverviewFormTieHolderModel = item(item)

    override fun id(id: Long): SportOverviewFormTieHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): SportOverviewFormTieHolderModel {
        super.id(id)
        return this
    }

    /**
     * setIdText, idText, key and setKey are four names for id(CharSequence?), so callers may use
     * any of them.
     */
    fun setIdText(id: CharSequence?): SportOverviewFormTieHolderModel = id(id)

    fun idText(id: CharSequence?): SportOverviewFormTieHolderModel = id(id)

    fun key(id: CharSequence?): SportOverviewFormTieHolderModel = id(id)

    fun setKey(id: CharSequence?): SportOverviewFormTieHolderModel = id(id)

    /**
     * This layout is inflated for the model when the controller supplies none of its own.
     */
    override fun getDefaultLayout(): Int = R.layout.adapter_stats_hockey_overview_form_tie

    override fun createNewHolder(parent: ViewParent): StandingsTableAdapter.StandingsHolder = StandingsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is SportOverviewFormTieHolderModel && super.equals(other) && item == other.item)

    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
