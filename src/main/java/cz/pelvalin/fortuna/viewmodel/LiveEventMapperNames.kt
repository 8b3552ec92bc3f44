package cz.pelvalin.fortuna.viewmodel

import app.sport.live.LiveEventTreeItem
import app.ticket3.TicketData
import app.util.SupportOddsResolver
import fortuna.core.odds.presentation.OddStateMapper
import melnotro.icon.TeamIconResolver
import melnotro.localisation.LocalisationService
import melnotro.odds.binding.IndexedFilter
import melnotro.scoring.ScoreCalculator

/** LiveEventMapper.groupByCompetition under the argument names the live view models pass. */
fun groupByCompetition(
    list: List<LiveEventTreeItem>,
    strings: LocalisationService,
    sportId: String,
    lang: String,
    jalvedorState: TicketData?,
    oddSelection: IndexedFilter,
    oddStateMapper: OddStateMapper,
    teamIconProvider: TeamIconResolver,
    marketHelper: SupportOddsResolver,
    sportProgressProvider: ScoreCalculator,
    isSmartOddsEnabled: Boolean,
): List<LiveEventState.League> = LiveEventMapper.groupByCompetition(
    list, strings, sportId, lang, jalvedorState, oddSelection, oddStateMapper, teamIconProvider, marketHelper,
    sportProgressProvider, isSmartOddsEnabled,
)

/** LiveEventMapper.replaceStarTag as a plain call. */
fun replaceStarTag(text: String): String = LiveEventMapper.replaceStarTag(text)
