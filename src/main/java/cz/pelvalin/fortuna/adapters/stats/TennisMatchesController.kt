/*
 * Builds the row models for the tennis statistics screen from the current StatisticsData, with a
 * tournament ladder section followed by a player ladder section, each under an expandable header.
 * Assigning data asks for a rebuild, and buildModels then reads data.competition, collapsedStats
 * and tennisSwitch to decide which bodies and rows to add. The constructor callbacks receive
 * header expand, favorite and switch actions, and this controller never changes data itself.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.model.statistics.sport.enums.RocketMatchType
import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import app.statistics.ExpandableHeader
import app.sport.config.SportConfig
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.SwitchHolderModel
import melnotro.statistics.TennisLadderHeaderHolderModel
import melnotro.statistics.TennisLadderItemModel
import melnotro.statistics.TennisTournamentHeaderHolderModel
import melnotro.statistics.TennisTournamentItemDoubleHolderModel
import melnotro.statistics.TennisTournamentItemHolderModel
import app.util.TableRowHelper
import melnotro.viewmodel.StatisticsData

/**
 * Controller for tennis layout.
 */
class TennisMatchesController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val tm: TranslationsRepository,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onSwitch: (Boolean) -> Unit,
) : SportMatchesController<SportConfig.Tennis>() {

    companion object {
        const val NO_RANK = "\u2014"
    }

    /**
     * The initial value has a default Tennis config and empty collections, so the first build
     * finds nothing collapsed and no ladders. Both sections then show their headers expanded with
     * empty bodies, and the tournament title falls to the doubles text.
     */
    override var data: StatisticsData<SportConfig.Tennis> by requestBuildOnChange(
        controller = this,
        property = StatisticsData(
            SportConfig.Tennis(),
            emptyList(),
            emptyList(),
            emptyMap()
        )
    )

    /**
     * The call order sets the screen order, so the tournament section is added above the player
     * ladder. Inside the helpers the parameter named data shadows this property, which is why they
     * reach the property through this.data.
     */
    override fun buildModels() {
        with(data.competition) {
            createTournamentLadder(this)
            createLadder(this)
        }
    }

    private fun createLadder(data: SportConfig.Tennis) {
        // Only Gender.M picks the men's title, so any other gender or a missing ladder gets the
        // women's title.
        val headerTitle = when (data.tennisLadder?.gender) {
            Gender.M -> tm.getTranslation("stats.tennis.ladder.header.men")
            else -> tm.getTranslation("stats.tennis.ladder.header.women")
        }
        // The key uses an empty group name, and a section is collapsed only while its key is in
        // collapsedStats, so it is expanded by default.
        val collapsedKey = TableRowHelper.buildTableTypeKey(TableType.TENNIS, "")
        val isExpanded = !this.data.collapsedStats.contains(collapsedKey)
        val expandableHeader = ExpandableHeader(TableType.TENNIS, isExpanded, headerTitle, isFavorited = false, groupName = "")

        val model = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.TENNIS, false, false)
        // The id joins the label and the type name, so it changes whenever the translated title
        // changes.
        model.id(expandableHeader.label + "_" + expandableHeader.type.name)
        model.item(expandableHeader)
        add(model)

        //expandable body
        if (isExpanded) {
            val headerModel = TennisLadderHeaderHolderModel(tm)
            headerModel.id(expandableHeader.type.name)
            // A missing ladder falls back to men's column headers.
            headerModel.gender(data.tennisLadder?.gender ?: Gender.M)
            add(headerModel)

            // A null ladder or null rows adds no rows, leaving only the header.
            data.tennisLadder?.rows?.forEach {
                val body = TennisLadderItemModel()
                body.id(it.name)
                body.item(it)
                add(body)
            }
        }
    }

    private fun createTournamentLadder(data: SportConfig.Tennis) {
        // Only SINGLE looks at gender, and every other match type, null included, uses the doubles
        // title.
        val headerTitle = when (data.tournamentLadder?.matchType) {
            RocketMatchType.SINGLE -> when (data.tournamentLadder?.gender) {
                Gender.M -> tm.getTranslation("stats.tournament.ladder.header.men")
                else -> tm.getTranslation("stats.tournament.ladder.header.women")
            }
            else -> tm.getTranslation("stats.tournament.ladder.header.double")
        }

        val collapsedKey = TableRowHelper.buildTableTypeKey(TableType.TOURNAMENT, "")
        val isExpanded = !this.data.collapsedStats.contains(collapsedKey)
        val expandableHeader = ExpandableHeader(TableType.TOURNAMENT, isExpanded, headerTitle, isFavorited = false, groupName = "")

        val model = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.TENNIS, false, false)
        model.id(expandableHeader.label + "_" + expandableHeader.type.name)
        model.item(expandableHeader)
        add(model)

        if (isExpanded) {
            val switchTitle = when (data.tournamentLadder?.matchType) {
                RocketMatchType.SINGLE -> when (data.tournamentLadder?.gender) {
                    Gender.M -> tm.getTranslation("stats.tennis.switch.men")
                    else -> tm.getTranslation("stats.tennis.switch.women")
                }
                else -> tm.getTranslation("stats.tennis.switch.double")
            }
            // A null switch state counts as off, and this value filters rows even when the switch
            // row is hidden.
            val switchOn = this.data.tennisSwitch ?: false

            // The switch is shown only when some rows are not in. For example, with 5 rows of
            // which 3 are in, 3 != 5 shows it, while with all 5 in the filter would change
            // nothing, so it is skipped. A null ladder or null rows makes both sides null and
            // hides it.
            if (data.tournamentLadder?.rows?.count { it.`in` } != data.tournamentLadder?.rows?.size) {
                val switchModel = SwitchHolderModel(onSwitch)
                switchModel.id(expandableHeader.type.name + "SWITCH")
                switchModel.label(switchTitle)
                switchModel.checked(this.data.tennisSwitch == true)
                add(switchModel)
            }

            val headerModel = TennisTournamentHeaderHolderModel(tm)
            headerModel.id(expandableHeader.type.name)
            headerModel.gender(data.tournamentLadder?.gender ?: Gender.M)
            // An unknown surface is sent when the ladder has no win-ratio surface.
            headerModel.surface(data.tournamentLadder?.winRatioSurfaceType ?: SurfaceType.UNKNOWN)
            add(headerModel)

            // Singles rows use the single-player holder keyed by player A's name, and rows of any
            // other match type use the doubles holder. In both cases the switch keeps only rows
            // whose in flag is true.
            if (data.tournamentLadder?.matchType == RocketMatchType.SINGLE) {
                if (switchOn) {
                    data.tournamentLadder?.rows?.filter { it.`in` }?.forEach {
                        val model = TennisTournamentItemHolderModel(tm, data.tournamentLadder?.gender ?: Gender.M)
                        model.id(it.playerA?.name)
                        model.tournament(it)
                        add(model)
                    }
                } else {
                    data.tournamentLadder?.rows?.forEach {
                        val model = TennisTournamentItemHolderModel(tm, data.tournamentLadder?.gender ?: Gender.M)
                        model.id(it.playerA?.name)
                        model.tournament(it)
                        add(model)
                    }
                }
            } else { // 2 players per row
                if (switchOn) {
                    data.tournamentLadder?.rows?.filter { it.`in` }?.forEach {
                        val model = TennisTournamentItemDoubleHolderModel(tm, data.tournamentLadder?.gender
                            ?: Gender.M)
                        // The id joins both player names, and a null name appears as the text
                        // "null" in the template.
                        model.id("${it.playerA?.name}${it.playerB?.name}")
                        model.item(it)
                        add(model)
                    }
                } else {
                    data.tournamentLadder?.rows?.forEach {
                        val model = TennisTournamentItemDoubleHolderModel(tm, data.tournamentLadder?.gender
                            ?: Gender.M)
                        model.id("${it.playerA?.name}${it.playerB?.name}")
                        model.item(it)
                        add(model)
                    }
                }
            }
        }
    }
}
