package app.util

import android.content.Context
import android.view.View
import app.competition2.CompetitionTable
import app.competition2.StandingsRow
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.model.statistics.view.TableType
import melnotro.preview.MatchPreview

/**
 * The statistics-table helpers, callable as TableRowHelper.x from Kotlin and as TableRowHelper.instance.x from
 * either language; the rules themselves are TableRowRules'.
 */
object TableRowHelper {

    @JvmField
    val instance: TableRowHelper = this

    private val rules: TableRowRules get() = TableRowRules.instance

    fun collectRankFlags(list: List<StandingsRow>?): List<RankFlag>? = rules.collectRankFlags(list)

    fun getFlagDrawableId(context: Context, name: String?): Int = rules.getFlagDrawableId(context, name)

    fun buildTableTypeKey(tableType: TableType, name: String?): String = rules.buildTableTypeKey(tableType, name)

    /** The key under which a table's collapsed state is kept: the same key as buildTableTypeKey. */
    fun collapseKey(tableType: TableType, name: String?): String = rules.buildTableTypeKey(tableType, name)

    /** The same key as collapseKey, under the name the floorball controller calls. */
    fun tableKey(tableType: TableType, name: String?): String = rules.buildTableTypeKey(tableType, name)

    fun markFocusedRows(list: List<CompetitionTable>?, previewModel: MatchPreview<Map<String, String>>?) =
        rules.markFocusedRows(list, previewModel)

    fun applyHeaderBackground(view: View, focus: Boolean) = rules.applyHeaderBackground(view, focus)
}
