/*
 * Builds an Epoxy list of sports, each with a collapsible header, and under each expanded sport
 * its competitions' headers, comments and matches. buildModels reads sports, matches and the
 * shared expandedData map. A header tap writes expandedData, tells the listener and rebuilds. An
 * expanded sport with no matches asks the listener to load them and shows a loader until matches
 * is set and another build is requested. disableSupportingOdds passes every loaded match to the
 * odds resolver, then bumps a counter that each match model receives, and rebuilds.
 */
package cz.pelvalin.fortuna.adapters

import com.airbnb.epoxy.EpoxyController

import cz.pelvalin.fortuna.adapters.holders.CommentItemHolderModel
import cz.pelvalin.fortuna.adapters.holders.FilteredMatchItemHolderModel
import cz.pelvalin.fortuna.adapters.holders.FixedHeaderItemHolderModel
import cz.pelvalin.fortuna.adapters.holders.MatchItem
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository

import fortuna.core.ticket.data.TicketKind

import app.competition.CompMatchesItem
import app.competition.MatchItem as CompetitionMatchItem
import app.content.FilteredSportMatches
import app.datetime.SportOverview
import app.statistics.ExpandableHeader
import app.util.SupportOddsResolver
import melnotro.statistics.EmptyHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.LoadingHolderModel

/**
 * expandedData is also held by the caller; it maps sportId to whether that sport is expanded.
 */
class FilteredSportsController(
    private val listener: FilteredSportsListener,
    private val translations: TranslationsRepository,
    private val supportingOddsHelper: SupportOddsResolver,
    private val filterId: String?,
    val expandedData: MutableMap<String, Boolean>
) : EpoxyController() {
    /**
     * Pairs of a label and a sport overview, drawn in list order; while null, buildModels adds no
     * models at all.
     */
    var sports: List<Pair<String?, SportOverview>>? = null
    /**
     * Keyed by sportId. A null map shows the failed-data message under every expanded sport, while
     * a missing or empty entry triggers a load.
     */
    var matches: Map<String, List<FilteredSportMatches>?>? = null
    /**
     * Changed only by forceRefreshMatches and copied into every match model.
     */
    private var forceRefreshCounter: Int = 0

    interface FilteredSportsListener : MatchItem.MatchListener {
        fun onExpandChanged(sport: String)
        fun loadMatches(sportId: String, filterId: String?)
    }

    override fun buildModels() {
        val sortedData =
            sports ?: return

        sortedData.forEach { (label, sport) ->
            val sportId = sport.sportId ?: return@forEach
            // getOrPut also stores false for a sport seen for the first time, so new sports start
            // collapsed.
            val expanded =
                expandedData.getOrPut(sportId) { false }

            val expandableHeader =
                ExpandableHeader(
                    TableType.TABLE_NONE,
                    expanded,
                    sport.nameSport.orEmpty(),
                    false,
                    null,
                    sport.matchesCount,
                    label
                )

            ExpandCollapseHeaderModel(
                { _, isExpanded, _ ->
                    expandedData[sportId] = isExpanded
                    listener.onExpandChanged(sportId)
                    // Rebuild so the new expanded state adds or drops this sport's rows.
                    requestModelBuild()
                },
                translations,
                null,
                false,
                StatsType.NONE,
                true,
                true
            ).apply {
                // The type is always TABLE_NONE, so the id varies only with the label: label "X"
                // gives "X_TABLE_NONE".
                id("${expandableHeader.label}_${expandableHeader.type.name}")
                setItem(expandableHeader)
            }.run(::add)

            if (expanded) {
                val matches = this.matches

                if (matches == null) {
                    EmptyHolderModel().apply {
                        id("${sport}_empty_holder")
                        setItem(translations.translate("prematch.sports.data.failed"))
                    }.run(::add)

                    return@forEach
                }

                val sportMatches = matches[sportId].orEmpty()

                // No matches yet for an expanded sport: request them and show a loader meanwhile
                if (sportMatches.isEmpty()) {
                    // Called on every build while the list stays empty, so each rebuild before
                    // matches arrive repeats the request.
                    listener.loadMatches(sportId, filterId)

                    LoadingHolderModel().apply {
                        id("${sportId}_loading_holder")
                    }.run(::add)

                    return@forEach
                }

                sportMatches.forEach { competition ->
                    createSportModels(competition.competitionInfo, competition.competition)
                }
            }
        }
    }

    private fun createSportModels(
        competitionInfo: Map<String, Any?>?,
        competition: CompMatchesItem
    ) {
        competition.nameCompetition?.let { CompetitionName ->
            FixedHeaderItemHolderModel().apply {
                id("${CompetitionName}_fixed_header")
                name(CompetitionName)
            }.run(::add)
        }

        competition.comment?.let { comment ->
            val headerHolderModel =
                CommentItemHolderModel(false).apply {
                    id("${competition.competitionOrder}_${competition.competitionid}_comment_header")
                    comment(comment)
                }

            add(headerHolderModel)
        }

        // The last constructor flag is true only for the final match, e.g. index 2 of three.
        competition.matches?.let { matches ->
            matches.forEachIndexed { i, item ->
                FilteredMatchItemHolderModel(
                    listener,
                    translations,
                    TicketKind.MAIN,
                    i == matches.lastIndex
                ).apply {
                    id("${item.matchid}_match_item")
                    match(item)

                    // Copies the given info so the source map is left unchanged, then adds
                    // competitionId and competitionName, overwriting any entries with those keys.
                    competitionInfo(
                        (competitionInfo?.toMutableMap() ?: mutableMapOf()).run {
                            set("competitionId", competition.competitionid)
                            set("competitionName", competition.nameCompetition)
                            this
                        }
                    )

                    // After forceRefreshMatches every match model carries a value it did not have
                    // on the previous build.
                    forceRefreshCounter(forceRefreshCounter)
                }.run(::add)
            }
        }
    }

    fun disableSupportingOdds() {
        val itemMatches = mutableListOf<CompetitionMatchItem>()

        // Gathers the matches of every competition of every sport, skipping sports whose list is
        // null and competitions without matches.
        matches?.values
            ?.mapNotNull { it }
            ?.flatten()
            ?.map { it.competition }
            ?.forEach { competition ->
                competition.matches?.let { itemMatches.addAll(it) }
            }

        supportingOddsHelper.disableOdds(itemMatches, null, TicketKind.MAIN)

        forceRefreshMatches()
    }

    private fun forceRefreshMatches() {
        // Increment before requesting the build so the new build reads the new counter.
        forceRefreshCounter++
        requestModelBuild()
    }
}
