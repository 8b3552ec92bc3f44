package melnotro.viewmodel

import app.sport.config.SportConfig

/**
 * competition, collapsedStats and favoritesStats are required. selectedFilters and tennisSwitch
 * may be null. List fields compare by content and order, and the map by entries.
 */
data class StatisticsData<T : SportConfig>(
    val competition: T,
    val collapsedStats: List<String>,
    val favoritesStats: List<String>,
    val selectedFilters: Map<String, Int>? = null,
    val tennisSwitch: Boolean? = null,
) {
    /** The collapsed sections' keys, under the name the floorball controller reads. */
    val collapsedTables: List<String>
        get() = collapsedStats
}
