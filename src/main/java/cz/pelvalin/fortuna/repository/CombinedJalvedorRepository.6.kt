/*
 * Maps betting-ticket data from one set of models to another and forwards a few ticket settings.
 * toBet turns one BetLeg, plus an optional Miniscoreboard, into a Bet. mapTicket builds a whole
 * TicketInfo from a JalvedorTicket by calling buildJalvedorGroups, mapCombination and the enum
 * mappers in this class. The enum mappers (toProduct, toResult, toStationKind, toTicketMode) are
 * exhaustive whens with no else branch. setChangesHandling writes straight to persistentData,
 * while setJalvedorType first resolves the current ticket id and then runs the api call through
 * mutateTicket.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.toLegResult
import fortuna.core.jalvedor.data.TerminalChannel
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.StationKind
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.jalvedor.model.jalvedor.CombinationResult
import fortuna.core.jalvedor.model.jalvedor.MarketState
import fortuna.core.jalvedor.model.jalvedor.Product
import fortuna.core.ticket.data.Result
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import fortuna.core.ticket.data.TicketOperationType
import melnotro.jalvedor.BetLeg
import melnotro.jalvedor.JalvedorTicket
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.data.OveraskData
import melnotro.component.Component
import melnotro.dispatch.DispatcherProvider
import app.home.JalvedorMapper2
import app.home.TicketMappers
import ticket.Bet
import ticket.Prize
import melnotro.ticket.SelectionInfo
import ticket.TicketInfo
import melnotro.ticket2.Miniscoreboard
import app.ticket3.TicketData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Of the constructor values, the methods here read only api and persistentData, besides
 * LocalConfig and the mapper objects they call statically.
 */
class CombinedJalvedorRepository(
    private val api: DispatcherProvider,
    private val persistentData: PersistentData,
    private val analytics: JalvedorMapper2,
    private val jalvedorFlow: MutableStateFlow<CombinedJalvedorSettingsData>,
    private val ticketState: MutableStateFlow<TicketData>,
    private val jalvedorSummary: MutableStateFlow<OveraskData>,
    private val channelIds: Flow<List<Int>>,
) : JalvedorRepository, Component, CoroutineScope {
    /**
     * Every source value is read through safe calls, so a leg with no selection still yields a
     * Bet, with most fields null and selected false, because null never equals MarketState.ACTIVE.
     * Display names are looked up with readOnlyMode() as the key, while sportCode always uses the
     * "EN" name, lowercased with Locale.US and spaces turned into underscores, so "Ice Hockey"
     * becomes "ice_hockey". A missing scoreboard leaves all four live fields null.
     */
    fun toBet(leg: BetLeg, scoreboard: Miniscoreboard?): Bet {
        return Bet(
            rank = leg.selection?.market?.infoNumber,
            result = leg.legResult?.let(::toLegResult),
            liveScore = scoreboard?.liveScore,
            liveActualScore = scoreboard?.liveActual,
            liveTime = scoreboard?.liveTime,
            liveInfo = scoreboard?.liveInfo,
            selected = leg.selection?.selection?.state == MarketState.ACTIVE,
            fixtureName = leg.selection?.fixture?.names?.get(readOnlyMode()),
            marketName = leg.selection?.market?.names?.get(readOnlyMode()),
            marketId = leg.selection?.market?.marketId?.toString(),
            sportName = leg.selection?.sport?.names?.get(readOnlyMode()),
            sportCode = leg.selection?.sport?.names?.get("EN")?.lowercase(Locale.US)
                ?.replace(" ", "_"),
            tournamentName = leg.selection?.tournament?.names?.get(readOnlyMode()),
            startTime = leg.selection?.fixture?.startTime?.let { DateTime(it) },
            selectionInfo = SelectionInfo(
                selectionId = leg.selection?.selection?.selectionId,
                selectionName = leg.selection?.selection?.names?.get(readOnlyMode()),
                selectionOddValue = leg.selection?.selection?.odds?.toString()
            ),
            newOddValue = leg.selection?.note,
            oddTicketId = if (leg.product != Product.LIVE && leg.selection?.fixture?.fixtureId != null) {
                // The ticket kind's firstLetter, the configured site and the fixture id are joined
                // as one string, and the id passes through toInt() before it is appended.
                TicketMappers.toTicketKind(leg.product).firstLetter +
                        LocalConfig.site +
                        leg.selection?.fixture?.fixtureId?.toInt()
            } else {
                // LIVE legs and legs without a fixture id get no oddTicketId.
                null
            },
            channelId = leg.selection?.fixture?.channelId,
        )
    }

    /**
     * A COMBINED ticket has no single Product, so this throws instead of returning, and callers
     * need to keep COMBINED away from it.
     */
    fun toProduct(kind: TicketKind): Product {
        return when (kind) {
            TicketKind.COMBINED -> throw UnsupportedOperationException(
                "COMBINED TicketKind cannot be translated to Product"
            )

            // MAIN tickets correspond to the PREMATCH product and EGAMES to IVG.
            TicketKind.MAIN -> Product.PREMATCH
            TicketKind.LIVE -> Product.LIVE
            TicketKind.EGAMES -> Product.IVG
        }
    }

    /**
     * Only the names differ: LOSING becomes NON_WINNING and UNKNOWN becomes UNRESOLVED, while
     * WINNING keeps its name.
     */
    fun toResult(result: CombinationResult): Result {
        return when (result) {
            CombinationResult.WINNING -> Result.WINNING
            CombinationResult.LOSING -> Result.NON_WINNING
            CombinationResult.UNKNOWN -> Result.UNRESOLVED
        }
    }

    /**
     * Each channel maps to exactly one station kind, with renames such as RETAIL to BRANCH,
     * WEB_ONLINE to INET, MOBILE_ONLINE to MOBILE and TOUCH_ONLINE to TOUCH. Because the when has
     * no else branch, a new TerminalChannel will not compile until it is added here.
     */
    fun toStationKind(channel: TerminalChannel): StationKind {
        return when (channel) {
            TerminalChannel.RETAIL -> StationKind.BRANCH
            TerminalChannel.MX_BRANCH -> StationKind.MX_BRANCH
            TerminalChannel.ATM -> StationKind.ATM
            TerminalChannel.WEB_ONLINE -> StationKind.INET
            TerminalChannel.MOBILE_ONLINE -> StationKind.MOBILE
            TerminalChannel.TOUCH_ONLINE -> StationKind.TOUCH
            TerminalChannel.SMS -> StationKind.SMS
            TerminalChannel.TELE -> StationKind.TELE
            TerminalChannel.TV -> StationKind.TV
            TerminalChannel.SSBT -> StationKind.SSBT
            TerminalChannel.SLOT -> StationKind.SLOT
        }
    }

    /**
     * The value goes only to persistentData; none of the state flows held by this class is updated
     * here.
     */
    override fun setChangesHandling(value: ChangesHandlingType) {
        persistentData.setChangesHandlingType(value)
    }

    /**
     * Nullable parts of the ticket become null fields rather than errors. ticketKind comes from
     * the first entry of productOrigin, so an empty list gives null. A customerId that is not
     * numeric also gives a null ticketCustomerId through toIntOrNull. pointsPaid is rounded with
     * roundToInt, so 12.5 becomes 13.
     */
    fun mapTicket(
        ticket: JalvedorTicket,
        scoreboards: List<Miniscoreboard>,
        possibleMaxStake: Int?,
    ): TicketInfo {
        return TicketInfo(
            betslips = buildJalvedorGroups(ticket, scoreboards),
            paidStake = ticket.placementDetails?.paid,
            winStake = ticket.payoutDetails?.winning,
            winnings = ticket.payoutDetails?.totalWin,
            maxWinnings = ticket.potentialWinning?.let {
                // A potential winning of 150 yields a single Prize(0, potentialWin = 150.0,
                // maxPotentialWin = 150.0). A ticket without a potential winning gets an empty
                // list rather than null.
                val winning = it.toDouble()
                listOf(Prize(0, potentialWin = winning, maxPotentialWin = winning))
            } ?: emptyList(),
            stationKind = ticket.salesChannel?.let(::toStationKind),
            lastMinuteTicketFee = ticket.placementDetails?.handlingFee?.feeRate,
            sellingTicketAmount = null,
            sellingTicketStatus = ticket.earlyCashoutInfo?.sellingStatus,
            fullCoef = ticket.oddsTotal,
            lastMinuteTicketFeeAmount = ticket.placementDetails?.handlingFee?.amount,
            lastMinuteTicketFeeType = null,
            lastMinuteTicketFeeRate = ticket.placementDetails?.handlingFee?.feeRate,
            lastMinuteTicketStake = ticket.placementDetails?.handlingFee?.amount,
            totalStakeAmount = ticket.stake?.stakeTotal,
            combinations = ticket.roster?.combinations?.map(::mapCombination),
            currency = ticket.currency,
            ticketId = ticket.jalvedorNumber,
            ticketStatus = TicketMappers.toTicketStatus(
                ticket.jalvedorResult,
                ticket.jalvedorState
            ),
            ticketKind = ticket.productOrigin?.getOrNull(0)?.let(TicketMappers::toTicketKind),
            ticketMode = ticket.jalvedorType?.let(::toTicketMode),
            ticketTime = ticket.placementDetails?.time,
            ticketCustomerId = ticket.customer?.customerId?.toIntOrNull(),
            ticketCustomerNumber = ticket.customer?.customerUsername,
            ticketCustomerName = ticket.customer?.customerUsername,
            ticketSerialId = ticket.securityCode,
            ticketPayType = ticket.placementDetails?.paymentType?.let(::toPaymentKind),
            bonusWinningsBase = ticket.placementDetails?.pointsPaid?.roundToInt(),
            ticketShortId = ticket.shortCode,
            ticketSettleTime = ticket.timeSettled,
            ticketSettleTicket = ticket.payoutDetails?.time,
            otherCustomerId = possibleMaxStake,
        )
    }

    /**
     * Several names differ between the models: LEG_COMBI maps to SYSTEM, GROUP_COMBI to COMBI, and
     * LUCKY_LOSER to BACK_PASSING. Because the when has no else branch, a new JalvedorType will not
     * compile until it is mapped here.
     */
    fun toTicketMode(type: JalvedorType): TicketMode {
        return when (type) {
            JalvedorType.NONE -> TicketMode.NONE
            JalvedorType.SOLO -> TicketMode.SOLO
            JalvedorType.LEG_COMBI -> TicketMode.SYSTEM
            JalvedorType.GROUP_COMBI -> TicketMode.COMBI
            JalvedorType.AKO -> TicketMode.AKO
            JalvedorType.PROFI -> TicketMode.PROFI
            JalvedorType.EXPERT -> TicketMode.EXPERT
            JalvedorType.FALC -> TicketMode.FALC
            JalvedorType.LUCKY_LOSER -> TicketMode.BACK_PASSING
        }
    }

    /**
     * When loadCurrentTicketId returns null, nothing happens and no api call is made. Otherwise
     * the type change runs inside mutateTicket, tagged with TicketOperationType.CHANGE_TYPE.
     */
    override suspend fun setJalvedorType(type: JalvedorType) {
        loadCurrentTicketId()
            ?.let { ticketId ->
                mutateTicket(TicketOperationType.CHANGE_TYPE) {
                    api.jalvedor.setJalvedorType(ticketId, type)
                }
            }
    }

    companion object
}
