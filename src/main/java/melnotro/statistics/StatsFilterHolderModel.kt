/*
 * Presents a StatisticsTableState to TableFilterItem, which is built with a click callback taking
 * a String and an Int, a repository and an optional filter value. filter, setFilter and bindFilter
 * all store the state. After an id and addTo, Epoxy compares models on that state and the base
 * state only.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.statistics.StatisticsTableState

/**
 * Kotlin build of the Epoxy model from StatsFilterHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class StatsFilterHolderModel(onFilterClick: (String, Int) -> Unit, translationsRepository: TranslationsRepository, filterValue: String?) : TableFilterItem(onFilterClick, translationsRepository, filterValue) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun filter(filter: StatisticsTableState): StatsFilterHolderModel {
        onMutation()
        // The state is kept in the inherited item field.
        this.item = filter
        return this
    }

    fun setFilter(filter: StatisticsTableState): StatsFilterHolderModel = filter(filter)

    fun bindFilter(filter: StatisticsTableState): StatsFilterHolderModel = filter(filter)

    override fun id(id: Long): StatsFilterHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): StatsFilterHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): StatsFilterHolderModel = id(id)

    fun idText(id: CharSequence?): StatsFilterHolderModel = id(id)

    fun key(id: CharSequence?): StatsFilterHolderModel = id(id)

    fun setKey(id: CharSequence?): StatsFilterHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_radio_filter

    override fun createNewHolder(parent: ViewParent): TableFilterItem.TableFilterHolder = TableFilterHolder()

    /**
     * Only item is compared here. The constructor's callback and filterValue count only as far as
     * super.equals compares them.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is StatsFilterHolderModel && super.equals(other) && item == other.item)

    /**
     * item's hash joins the base hash as 31 × base + item hash.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
