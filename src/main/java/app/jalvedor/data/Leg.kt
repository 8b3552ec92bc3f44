/*
 * Describes one betslip leg as nested data classes: a Leg holds a Selection, which places the bet
 * in SportData, Tournament, Fixture, Market2 and SelectionDetail. Every field is nullable with a
 * null default, so any part may be absent.
 */
package app.jalvedor.data

import fortuna.core.jalvedor.data.TerminalChannel
import fortuna.core.jalvedor.model.jalvedor.LegResult
import fortuna.core.jalvedor.model.jalvedor.MarketState
import fortuna.core.jalvedor.model.jalvedor.Product
import org.joda.time.DateTime

/** One leg of a betslip: the selection it bets on, its group and product. */
data class Leg(
    val legId: String? = null,
    val groupName: String? = null,
    val product: Product? = null,
    val legResult: LegResult? = null,
    val selection: Selection? = null,
)

/** Where a leg's selection sits: sport, tournament, fixture, market and the selection itself. */
data class Selection(
    val sport: SportData? = null,
    val tournament: Tournament? = null,
    val fixture: Fixture? = null,
    val market: Market2? = null,
    val selection: SelectionDetail? = null,
    val note: String? = null,
)

/**
 * Carries both a single name and a names map, and readers choose which one to show.
 */
data class SelectionDetail(
    val selectionId: Int? = null,
    val odds: Double? = null,
    val state: MarketState? = null,
    val name: String? = null,
    val names: Map<String, String>? = null,
)

data class Tournament(
    val tournamentId: Int? = null,
    val names: Map<String, String>? = null,
    val name: String? = null,
)

/**
 * startTime is a Joda DateTime, not a java.time type.
 */
data class Fixture(
    val fixtureId: Int? = null,
    val channelId: Int? = null,
    val name: String? = null,
    val names: Map<String, String>? = null,
    val startTime: DateTime? = null,
)

data class Market2(
    val marketId: Int? = null,
    val infoNumber: Int? = null,
    val name: String? = null,
    val names: Map<String, String>? = null,
    val note: String? = null,
)

/**
 * Wraps only a TerminalChannel, and no other class in this file refers to it.
 */
data class Terminal(
    val channel: TerminalChannel? = null,
)
