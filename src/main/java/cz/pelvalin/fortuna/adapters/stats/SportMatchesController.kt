/*
 * Subclasses supply the statistics data and build the Epoxy models from it. This base reads the
 * saved filter choices out of that data. The companion passes the filter constants and row-key
 * building on from SportMarketsController, so both controllers use the same keys.
 */
package cz.pelvalin.fortuna.adapters.stats

import com.airbnb.epoxy.EpoxyController
import app.sport.config.SportConfig
import app.statistics.StatisticsTableState
import melnotro.viewmodel.StatisticsData

/**
 * Base of the per-sport statistics controllers (built from SportMatchesController.java, whose
 * getData/setData pair Kotlin subclasses can't override with their data property).
 */
abstract class SportMatchesController<T : SportConfig> : EpoxyController() {

    abstract override fun buildModels()

    abstract var data: StatisticsData<T>

    /**
     * The lookup key is the header's type text, an underscore, then type. For example, "GOALS"
     * with "home" gives "GOALS_home", and a null type gives "GOALS_null". The result is null when
     * nothing is stored or selectedFilters is null.
     */
    fun getFilterSelection(filterHeader: StatisticsTableState, type: String?): Int? =
        data.selectedFilters?.get(filterHeader.type.toString() + '_' + type)

    companion object {
        const val COUNT_ENABLED = false
        const val FAVORITES_ENABLED = false
        const val ICON_ENABLED = false
        const val FILTER_SELECT_0 = SportMarketsController.FILTER_SELECT_0
        const val FILTER_SELECT_1 = SportMarketsController.FILTER_SELECT_1
        const val FILTER_SELECT_2 = SportMarketsController.FILTER_SELECT_2
        const val HEADER = SportMarketsController.HEADER

        // Both key builders hand their arguments to SportMarketsController unchanged.
        fun buildOverviewRowKey(headerType: String, map: Map<String, String>?): String =
            SportMarketsController.buildOverviewRowKey(headerType, map)

        fun buildOverviewFormRowKey(headerType: String, map: Map<String, String>?): String =
            SportMarketsController.buildOverviewFormRowKey(headerType, map)
    }
}
