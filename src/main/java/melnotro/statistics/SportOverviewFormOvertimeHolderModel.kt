/*
 * Supplies a nullable StreakStandingsRow to StatisticsRankAdapter, the base that receives the
 * repository and the isAbbreviation flag. Chained calls store the row and an id, and addTo then
 * places the model in the controller's list. equals and hashCode cover only the row plus the base
 * state, so that is all Epoxy's diff sees.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.StreakStandingsRow

/**
 * Kotlin build of the Epoxy model from SportOverviewFormOvertimeHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class SportOverviewFormOvertimeHolderModel(translationsRepository: TranslationsRepository, isAbbreviation: Boolean) : StatisticsRankAdapter(translationsRepository, isAbbreviation) {

    /**
     * super.addTo runs first, and addWithDebugValidation follows it, matching Epoxy's own order
     * for generated models.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: StreakStandingsRow?): SportOverviewFormOvertimeHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: StreakStandingsRow?): SportOverviewFormOvertimeHolderModel = item(item)

    /**
     * Both id overloads only narrow the return type, so chains keep access to item. The numeric or
     * text id is kept by Epoxy's base model.
     */
    override fun id(id: Long): SportOverviewFormOvertimeHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): SportOverviewFormOvertimeHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): SportOverviewFormOvertimeHolderModel = id(id)

    fun idText(id: CharSequence?): SportOverviewFormOvertimeHolderModel = id(id)

    fun key(id: CharSequence?): SportOverviewFormOvertimeHolderModel = id(id)

    fun setKey(id: CharSequence?): SportOverviewFormOvertimeHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_hockey_overview_form_overtime

    override fun createNewHolder(parent: ViewParent): StatisticsRankAdapter.StatisticsRankHolder = StatisticsRankHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is SportOverviewFormOvertimeHolderModel && super.equals(other) && item == other.item)

    /**
     * When item is null the result is 31 × super.hashCode(), because Any?.hashCode() gives 0 for
     * null.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
