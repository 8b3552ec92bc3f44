package app.statistics

import cz.pelvalin.fortuna.model.statistics.view.TableType

/**
 * A statistics table's filter: its type, the filter labels and the selected index (built from
 * StatisticsTableState.java; Kotlin callers name the arguments).
 */
class StatisticsTableState(val type: TableType, val filterNames: List<String>) {
    var selection: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticsTableState) return false
        return type == other.type && filterNames == other.filterNames && selection == other.selection
    }

    override fun hashCode(): Int = (type.hashCode() * 31 + filterNames.hashCode()) * 31 + selection.hashCode()
}
