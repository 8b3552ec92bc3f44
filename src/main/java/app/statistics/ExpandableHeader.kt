/*
 * Describes a collapsible table header: its type and label, mutable expanded and favorited state,
 * and optional group name, item count and sport icon.
 */
package app.statistics

import cz.pelvalin.fortuna.model.statistics.view.TableType

data class ExpandableHeader(
    val type: TableType,
    var isExpanded: Boolean,
    val label: String,
    var isFavorited: Boolean = false,
    val groupName: String? = null,
    val competitionItems: Int? = null,
    val sportIcon: String? = null
)
