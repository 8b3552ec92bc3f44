/*
 * Turns one Jalvedor into the UserTicketState shown in the ticket arena, made of an optional user
 * header, a ticket body and an optional copy action. toUserTicketState is the entry point: it
 * builds each part through private helpers that read the injected localisation, number, currency,
 * date and icon services. Click lambdas are wired to the navigator, and opening a profile also
 * reaches analytics. The ticket body combines an inspirations count, an opportunities line capped
 * at surplusThreshold, a type label, sport icons limited by legLimit, a leg summary and stake,
 * odds and result rows. Apart from a lazily read configuration value, the fields are fixed lookup
 * data, so the methods can be called in any order.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.currency.domain.Currency
import fortuna.core.localisation.domain.StringKey
import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.model.Jalvedor
import fortuna.feature.evlaFen.model.Jalvedor.JalvedorType
import fortuna.feature.evlaFen.model.Country
import app.bitmap.IdResolver
import app.brand.BrandRepository
import app.currency.CurrencyFormatter
import melnotro.datetime.DateFormatter
import melnotro.format.NumberFormatter
import melnotro.inspiration.InspirationFormatter
import melnotro.localisation.LocalisationService
import melnotro.resources.EvlaFenDrawables
import melnotro.search.TopBettor
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.evlafen.presenter.EvlaFenNavigator
import ticket.ui.CopyState
import ticket.ui.TicketState
import ticket.ui.UserState
import ticket.ui.UserTicketState
import app.evlafen.viewstate.LabeledValue
import app.evlafen.viewstate.StatePercentages
import app.evlafen.viewstate.won
import app.evlafen.viewstate.lost
import melnotro.viewstate.isCashOut
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class JalvedorStateMapper(
    private val numberFormat: NumberFormatter,
    private val loadConfiguration: EvlaFenConfigLoader,
    private val currencyFormat: CurrencyFormatter,
    private val string: LocalisationService,
    private val dateTimeFormat: DateFormatter,
    private val sportIconProvider: IdResolver,
    private val evlaFenNavigationController: EvlaFenNavigator,
    private val evlaFenAnalyticsController: EvlaFenAnalytics,
    private val brandRepository: BrandRepository,
    private val mapInspirations: InspirationFormatter,
) {
    private val isFlagVisible by lazy {
        loadConfiguration.getConfiguration().isFlagVisible
    }

    /**
     * Largest opportunities count shown as-is; any larger count is shown as this value with the
     * surplus string.
     */
    private val surplusThreshold = 10

    /**
     * Label keys per jalvedor type. SIMPLE deliberately shares the AKO key, so both types show the
     * same label.
     */
    private val jalvedorTypeKeys = mapOf(
        JalvedorType.SOLO to StringKey.TICKET_ARENA_JALVEDOR_TYPE_SOLO,
        JalvedorType.AKO to StringKey.TICKET_ARENA_JALVEDOR_TYPE_AKO,
        JalvedorType.SIMPLE to StringKey.TICKET_ARENA_JALVEDOR_TYPE_AKO,
        JalvedorType.EXPERT to StringKey.TICKET_ARENA_JALVEDOR_TYPE_EXPERT,
        JalvedorType.GROUP_COMBI to StringKey.TICKET_ARENA_JALVEDOR_TYPE_GROUP_COMBI,
        JalvedorType.LEG_COMBI to StringKey.TICKET_ARENA_JALVEDOR_TYPE_LEG_COMBI,
        JalvedorType.FALC to StringKey.TICKET_ARENA_JALVEDOR_TYPE_FALC,
        JalvedorType.LUCKY_LOSER to StringKey.TICKET_ARENA_JALVEDOR_TYPE_LUCKY_LOSER,
        JalvedorType.PROFI to StringKey.TICKET_ARENA_JALVEDOR_TYPE_PROFI,
        JalvedorType.GOAL_LINE to StringKey.TICKET_ARENA_JALVEDOR_TYPE_GOAL_LINE,
        JalvedorType.TOTALIZER to StringKey.TICKET_ARENA_JALVEDOR_TYPE_TOTALIZER,
        JalvedorType.MAXI_LOTTERY to StringKey.TICKET_ARENA_JALVEDOR_TYPE_MAXI_LOTTERY,
    )

    /**
     * Builds all three sub-states eagerly, even when showUser or showCopy is false. The helpers
     * return null in those cases. legLimit caps the sport icons passed to createLegItems.
     * percentage and origin only affect the user header.
     */
    fun toUserTicketState(
        jalvedor: Jalvedor,
        showUser: Boolean,
        showCopy: Boolean,
        legLimit: Int = 3,
        origin: EvlaFenOrigin? = null,
        showTitle: Boolean = true,
        percentage: Boolean = true,
        onCopyClicked: () -> Unit = {},
    ): UserTicketState {
        val userState = createUserState(jalvedor, showUser, percentage, origin)
        val ticketState = createTicketState(jalvedor, legLimit, showTitle)
        val copyState = createCopyState(jalvedor, showCopy, onCopyClicked)
        // The user state is passed only when showUser is set. The trailing lambda is the click on
        // the whole ticket.
        return UserTicketState(
            if (showUser) userState else null,
            ticketState,
            copyState,
        ) {
            // !showUser tells the detail screen whether the user header was hidden in the list.
            evlaFenNavigationController.openTicketDetailFromArena(jalvedor.id.value, !showUser)
        }
    }

    private fun createCopyState(
        jalvedor: Jalvedor,
        showCopy: Boolean,
        onCopyClicked: () -> Unit,
    ): CopyState? {
        // The click first runs the caller's callback, then asks the navigator to copy the jalvedor
        // by id.
        val state = CopyState(
            string.getString(StringKey.TICKET_ARENA_COPY).uppercase(),
            {
                onCopyClicked()
                evlaFenNavigationController.copyTicket(jalvedor.id.value)
            },
        )
        // The copy state is always built, and it is dropped here when showCopy is false, so the
        // caller gets null and no button.
        return state.takeIf { showCopy }
    }

    private fun createTicketState(
        jalvedor: Jalvedor,
        legLimit: Int,
        showTitle: Boolean,
    ): TicketState {
        val id = jalvedor.id.value

        // The raw count chooses the plural form, and the formatted string fills the placeholder.
        // The true argument is passed to mapInspirations.format as its second parameter.
        val inspirations = string.getPluralFormatted(
            StringKey.TICKET_ARENA_TICKET_INSPIRATIONS,
            jalvedor.ticketInspirations,
            mapInspirations.format(jalvedor.ticketInspirations, true),
        )

        // Uses the leg count, not the number of visible icons. Example: 14 legs give the surplus
        // text for 10.
        val infoText = formatOpportunities(opportunities = jalvedor.legCount)
        val ticketType = formatJalvedorType(jalvedor.jalvedorType)
        val legs = createLegItems(jalvedor, legLimit)

        val legSummary =  createLegSummary(jalvedor = jalvedor)

        val stakeState = createStakeRow(jalvedor = jalvedor)

        val oddsRow = createOddsRow(jalvedor = jalvedor)

        val thirdRow = createResultRow(jalvedor = jalvedor)

        return TicketState(
            id,
            inspirations,
            infoText,
            ticketType,
            legs,
            legSummary,
            stakeState,
            oddsRow,
            thirdRow,
            showTitle,
        )
    }

    /**
     * Returns null when the header is hidden. Otherwise the header shows the flag for the user's
     * country, the user icon, the username and the user's inspirations text.
     */
    private fun createUserState(
        jalvedor: Jalvedor,
        showUser: Boolean,
        percentage: Boolean,
        origin: EvlaFenOrigin?,
    ): UserState? {
        if (!showUser) return null
        val countryId = countryResourceId(country = jalvedor.userCountry)
        val username = jalvedor.username
        return UserState(
            countryId,
            EvlaFenDrawables.userIcon,
            username,
            string.getPluralFormatted(
                StringKey.TICKET_ARENA_USER_INSPIRATIONS,
                jalvedor.userInspirations,
                mapInspirations.format(inspirations = jalvedor.userInspirations, percentage = percentage),
            ),
            true,
        ) {
            // The profile opens with a TopBettor built from the username, the current brand, the
            // mapped country and the user inspirations. The two zeros are passed as given.
            evlaFenNavigationController.openUserProfile(
                TopBettor(
                    username,
                    brandRepository.load(),
                    mapCountry(jalvedor.userCountry), 0,
                    jalvedor.userInspirations, 0,
                ),
                origin,
            )
            // Runs after navigation and only when an origin was supplied. A null origin opens the
            // profile without tracking.
            origin?.let(evlaFenAnalyticsController::trackScreenOpened)
        }
    }

    private fun mapCountry(country: Jalvedor.Country): Country {
        // This when is exhaustive with no else branch. Adding a Jalvedor.Country value fails
        // compilation until it is mapped here and in countryResourceId.
        return when (country) {
            Jalvedor.Country.CROATIA -> Country.HR
            Jalvedor.Country.CZECHIA -> Country.CZ
            Jalvedor.Country.POLAND -> Country.PL
            Jalvedor.Country.ROMANIA -> Country.RO
            Jalvedor.Country.SLOVAKIA -> Country.SK
        }
    }

    /**
     * Flag drawable per country. Like mapCountry, this when is exhaustive with no else branch.
     */
    private fun countryResourceId(country: Jalvedor.Country): Int {
        return when (country) {
            Jalvedor.Country.CROATIA -> EvlaFenDrawables.flagCroatia
            Jalvedor.Country.CZECHIA -> EvlaFenDrawables.flagCzechia
            Jalvedor.Country.POLAND -> EvlaFenDrawables.flagPoland
            Jalvedor.Country.ROMANIA -> EvlaFenDrawables.flagRomania
            Jalvedor.Country.SLOVAKIA -> EvlaFenDrawables.flagSlovakia
        }
    }

    /**
     * Legs whose categoryName is null are dropped before the limit is applied, so they never count
     * toward it. Example: 5 named legs with legLimit 3 give 3 sport icons plus a More icon, 4
     * items in all. With 3 or fewer named legs, there is no More icon. take requires legLimit to
     * be non-negative.
     */
    private fun createLegItems(jalvedor: Jalvedor, legLimit: Int): ImmutableList<TicketIcon> {
        val icons = jalvedor.legs
            .mapNotNull { it.categoryName }
            .toList()
        val visibleItems = icons
            .take(legLimit)
            .map { TicketIcon.Leg(sportIconProvider.resolveId(it)) }
        return if (icons.size > legLimit) {
            (visibleItems + TicketIcon.More(EvlaFenDrawables.moreIcon)).toImmutableList()
        } else {
            visibleItems.toImmutableList()
        }
    }

    private fun createStakeRow(jalvedor: Jalvedor): LabeledValue {
        return LabeledValue(
            string.getString(StringKey.TICKET_ARENA_TOP_STAKE_TITLE),
            formatAmount(jalvedor.stake, jalvedor.currency),
        )
    }

    private fun createResultRow(jalvedor: Jalvedor): LabeledValue {
        // Only these statuses are handled. Any other status throws instead of producing a row.
        val key = when (jalvedor.status) {
            is Jalvedor.JalvedorStatus.Lost,
            is Jalvedor.JalvedorStatus.Void,
            is Jalvedor.JalvedorStatus.Unplayed,
            -> StringKey.TICKET_ARENA_TOP_CASHOUT_TITLE

            is Jalvedor.JalvedorStatus.Pending -> {
                // A pending jalvedor with no potential winning gets the same title as a settled
                // one.
                if (jalvedor.potentialWinning == 0.0) {
                    StringKey.TICKET_ARENA_TOP_CASHOUT_TITLE
                } else {
                    StringKey.TICKET_ARENA_TOP_POSSIBLE_CASHOUT_TITLE
                }
            }

            is Jalvedor.JalvedorStatus.Won -> StringKey.TICKET_ARENA_TOP_CASHOUT_TITLE
            is Jalvedor.JalvedorStatus.NotSettledYet -> StringKey.TICKET_ARENA_FILTER_JALVEDOR_LAST_LEG_START_TIME
            else -> throw IllegalStateException("unknown status ${jalvedor.status}")
        }
        val title = string.getString(key)
        val value = formatHeadline(jalvedor)
        return LabeledValue(
            title,
            value,
        )
    }

    /**
     * Statuses other than pending, void, unplayed and lost, such as won or not settled yet, show a
     * proportion bar built from the leg results. The four listed statuses show a fixed summary.
     */
    private fun createLegSummary(jalvedor: Jalvedor) = when (jalvedor.status) {
        is Jalvedor.JalvedorStatus.Pending -> TicketStatus.Pending
        is Jalvedor.JalvedorStatus.Void -> TicketStatus.Void
        is Jalvedor.JalvedorStatus.Unplayed -> TicketStatus.Unplayed
        is Jalvedor.JalvedorStatus.Lost -> TicketStatus.Lost
        else -> {
            // Each leg falls into at most one of these counts. Legs with any other result are left
            // out of the total used by calculateProportions.
            val winning = jalvedor.legs.count { it.legResult == Jalvedor.LegResult.WINNING }
            val losing = jalvedor.legs.count { it.legResult == Jalvedor.LegResult.LOSING }
            val waiting = jalvedor.legs.count { it.legResult == Jalvedor.LegResult.WAITING }
            val proportions = calculateProportions(winning, losing, waiting)
            TicketStatus.Percentages(proportions.won, proportions.lost)
        }
    }

    private fun createOddsRow(jalvedor: Jalvedor): LabeledValue {
        val title = string.getString(StringKey.TICKET_ARENA_TOP_ODDS_TITLE)
        return LabeledValue(
            title,
            formatOdds(odds = jalvedor.odds),
        )
    }

    /**
     * Always two fraction digits. The trailing true is passed through to the currency formatter.
     */
    private fun formatAmount(amount: Double, currency: Currency): String {
        return currencyFormat.formatAmount(amount, currency, FractionDigits.TWO, true)
    }

    private fun formatOdds(odds: Double): String {
        return numberFormat.formatAmount(odds, FractionDigits.TWO, true)
    }

    /**
     * When isCashOut holds, the result row shows playing-time text. Otherwise it shows the
     * potential winning in the jalvedor's currency.
     */
    private fun formatHeadline(jalvedor: Jalvedor): String {
        if (jalvedor.isCashOut()) {
            return formatPlayingTime(jalvedor.playingTime)
        }
        return formatAmount(jalvedor.potentialWinning, jalvedor.currency)
    }

    /**
     * On is the only variant that formats a date. Until maps its weekday through playingUntilKey,
     * and every other listed variant maps to a fixed string key. Any other variant throws.
     */
    private fun formatPlayingTime(playingTime: Jalvedor.PlayingTime): String {
        return when (playingTime) {
            is Jalvedor.PlayingTime.On -> {
                dateTimeFormat.formatDate(playingTime.date)
            }
            is Jalvedor.PlayingTime.Live -> {
                string.getString(
                    StringKey.TICKET_ARENA_FILTER_PLAYING_TIME_TODAY,
                )
            }
            is Jalvedor.PlayingTime.Finished -> {
                string.getString(
                    StringKey.TICKET_ARENA_FILTER_PLAYING_TIME_TOMORROW,
                )
            }
            is Jalvedor.PlayingTime.Until -> {
                string.getString(
                    playingUntilKey(day = playingTime.day),
                )
            }
            is Jalvedor.PlayingTime.Unlimited -> {
                string.getString(
                    StringKey.TICKET_ARENA_FILTER_PLAYING_TIME_IN_ONE_HOUR,
                )
            }
            is Jalvedor.PlayingTime.Expired -> {
                string.getString(
                    StringKey.TICKET_ARENA_FILTER_PLAYING_TIME_IN_THREE_HOURS,
                )
            }
            else -> throw IllegalStateException("unknown playing time $playingTime")
        }
    }

    /**
     * Exhaustive over the seven weekdays, with no else branch.
     */
    private fun playingUntilKey(day: Jalvedor.PlayingTime.Until.Day): StringKey {
        return when (day) {
            Jalvedor.PlayingTime.Until.Day.MONDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_MONDAY
            Jalvedor.PlayingTime.Until.Day.TUESDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_TUESDAY
            Jalvedor.PlayingTime.Until.Day.WEDNESDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_WEDNESDAY
            Jalvedor.PlayingTime.Until.Day.THURSDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_THURSDAY
            Jalvedor.PlayingTime.Until.Day.FRIDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_FRIDAY
            Jalvedor.PlayingTime.Until.Day.SATURDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_SATURDAY
            Jalvedor.PlayingTime.Until.Day.SUNDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_SUNDAY
        }
    }

    // Won and lost shares of the legs, rounded to steps of 0.05, each at least 0.1 and together at most 0.9.
    private fun calculateProportions(
        won: Int,
        lost: Int,
        pending: Int,
    ): StatePercentages {
        // A zero total cannot divide here. If won and lost are both 0, neither division runs and
        // both shares stay 0.
        val total = (won + lost + pending).toFloat()

        val minPercentage = 0.1f
        val limit = 0.9f
        val accuracy = 0.05f

        // A share is only raised to the minimum when its count is positive, so a category with no
        // legs keeps 0. Example: 1 won out of 20 legs gives 0.05, which is raised to 0.1.
        val wonPercentage = if (won > 0) {
            roundToStep(value = won / total, step = accuracy)
                .coerceAtLeast(minPercentage)
        } else {
            0f
        }
        val lostPercentage = if (lost > 0) {
            roundToStep(value = lost / total, step = accuracy)
                .coerceAtLeast(minPercentage)
        } else {
            0f
        }

        val sum = wonPercentage + lostPercentage

        // If the shares add up to more than the limit, both are scaled by the same factor and
        // rounded again. Example: 1 won and 1 lost give 0.5 and 0.5, a sum of 1.0. The scale is
        // 0.9, so each share becomes 0.45. Example: 1 won, 1 lost and 2 pending give 0.25 each,
        // which stays as is.
        return if (sum > limit) {
            val scale = limit / sum
            val w = roundToStep(value = wonPercentage * scale, step = accuracy)
            val l = roundToStep(value = lostPercentage * scale, step = accuracy)
            StatePercentages(w, l)
        } else {
            StatePercentages(wonPercentage, lostPercentage)
        }
    }

    /**
     * Rounds to the nearest multiple of step. kotlin.math.round sends exact halves to the even
     * integer.
     */
    private fun roundToStep(value: Float, step: Float): Float {
        return kotlin.math.round(value / step) * step
    }

    /**
     * The label is looked up, localised and then uppercased.
     */
    private fun formatJalvedorType(type: JalvedorType): String {
        // A type without an entry in jalvedorTypeKeys yields an empty label instead of failing.
        val key = jalvedorTypeKeys[type] ?: return ""
        return string.getString(key).uppercase()
    }

    private fun formatOpportunities(opportunities: Int): String {
        // Both the plural selector and the placeholder get the same number. Example: 7 gives the
        // normal string for 7, and 11 gives the surplus string for 10.
        return if (opportunities > surplusThreshold) {
            string.getPluralFormatted(
                StringKey.TICKET_ARENA_OPPORTUNITIES_SURPLUS,
                surplusThreshold,
                surplusThreshold,
            )
        } else {
            string.getPluralFormatted(
                StringKey.TICKET_ARENA_OPPORTUNITIES,
                opportunities,
                opportunities,
            )
        }
    }

    private companion object

    object UnknownThirdLabelException : Exception()
}
