/*
 * Binds a nullable AverageScoreRow through StatsStandingsRow, which gets the repository and a
 * showHeader flag when built. The controller chains item and an id, then adds the model. equals
 * and hashCode over item and the base state tell Epoxy whether to rebind.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.averagescore.AverageScoreRow

/**
 * Kotlin build of the Epoxy model from SportScoreHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class SportScoreHolderModel(translationsRepository: TranslationsRepository, showHeader: Boolean) : StatsStandingsRow(translationsRepository, showHeader) {

    /**
     * addWithDebugValidation runs after the base add, which is Epoxy's order for models that
     * validate in debug builds.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Null is accepted, and the value is stored as given once onMutation has run.
     */
    fun item(item: AverageScoreRow?): SportScoreHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: AverageScoreRow?): SportScoreHolderModel = item(item)

    override fun id(id: Long): SportScoreHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): SportScoreHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): SportScoreHolderModel = id(id)

    fun idText(id: CharSequence?): SportScoreHolderModel = id(id)

    fun key(id: CharSequence?): SportScoreHolderModel = id(id)

    fun setKey(id: CharSequence?): SportScoreHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_basketball_goals

    /**
     * This returns StatsStandingsRow's own nested StandingsRowHolder, which shares a simple name
     * with StandingsRowItem2's holder. The qualified return type picks the right one.
     */
    override fun createNewHolder(parent: ViewParent): StatsStandingsRow.StandingsRowHolder = StandingsRowHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is SportScoreHolderModel && super.equals(other) && item == other.item)

    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
