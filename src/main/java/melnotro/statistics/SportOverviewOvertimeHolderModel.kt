/*
 * Holds a nullable ScoreStandingsRow for TableStandingsAdapter, which is built with the repository
 * and a flag. The row goes into the inherited row field through item or setItem. After an id is
 * set, addTo places the model, and equality on row plus base state decides rebinding.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.ScoreStandingsRow

/**
 * Kotlin build of the Epoxy model from SportOverviewOvertimeHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class SportOverviewOvertimeHolderModel(translationsRepository: TranslationsRepository, flag: Boolean) : TableStandingsAdapter(translationsRepository, flag) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: ScoreStandingsRow?): SportOverviewOvertimeHolderModel {
        // This marks the model as mutating before row changes, so Epoxy can report a write made
        // after the model was added.
        onMutation()
        this.row = item
        return this
    }

    fun setItem(item: ScoreStandingsRow?): SportOverviewOvertimeHolderModel = item(item)

    /**
     * Returning this model's own type keeps a chain such as id(...).item(row) compiling.
     */
    override fun id(id: Long): SportOverviewOvertimeHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): SportOverviewOvertimeHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): SportOverviewOvertimeHolderModel = id(id)

    fun idText(id: CharSequence?): SportOverviewOvertimeHolderModel = id(id)

    fun key(id: CharSequence?): SportOverviewOvertimeHolderModel = id(id)

    fun setKey(id: CharSequence?): SportOverviewOvertimeHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_hockey_overview_overtime

    override fun createNewHolder(parent: ViewParent): TableStandingsAdapter.TableStandingsHolder = TableStandingsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is SportOverviewOvertimeHolderModel && super.equals(other) && row == other.row)

    /**
     * For a null row the result is just 31 × super.hashCode(); Int arithmetic wraps on overflow
     * without an error.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + row.hashCode()

}
