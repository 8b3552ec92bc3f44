/*
 * Gives the ticket card the names it reads its states by. Each extension property is a plain
 * getter that returns one field of the user ticket, user, ticket, labeled value, filter button or
 * selection state. The only one that computes anything is sportTypeIcons, which turns the ticket's
 * icons into sport icon types.
 */
package fortuna.feature.evlaFen.ui.common

import app.evlafen.viewstate.LabeledValue
import fortuna.feature.evlaFen.presentation.SportTypeIcon
import fortuna.feature.evlaFen.presentation.TicketIcon
import fortuna.feature.evlaFen.presentation.TicketStatus
import ticket.ui.CopyState
import ticket.ui.TicketState
import ticket.ui.UserState
import ticket.ui.UserTicketState

// The names the ticket card reads its states by.

internal val UserTicketState.onTicketClicked: () -> Unit get() = onClick
internal val UserTicketState.user: UserState? get() = userState
internal val UserTicketState.ticket: TicketState get() = ticketState
internal val UserTicketState.lastMatchInCombination: CopyState? get() = copyState

internal val UserState.inspirationsText: String get() = inspirations
internal val UserState.name: String get() = username
internal val UserState.isNameClickable: Boolean get() = isClickable
internal val UserState.onNameClicked: () -> Unit get() = onClicked

/** A ticket with its title shown leads with the sport name. */
internal val TicketState.isHeated: Boolean get() = showTitle
internal val TicketState.sportIconName: String get() = title
internal val TicketState.oddTypeName: String get() = type
internal val TicketState.combinationCount: String get() = titleAdditional
/**
 * Rebuilt on every read, keeping the icons' order. A leg icon becomes a large sport icon and a
 * More icon becomes a small one; an empty icon list gives an empty list.
 */
internal val TicketState.sportTypeIcons: List<SportTypeIcon>
    get() = icons.map {
        when (it) {
            is TicketIcon.Leg -> SportTypeIcon.Large(it.icon)
            is TicketIcon.More -> SportTypeIcon.Small(it.icon)
        }
    }
internal val TicketState.state: TicketStatus get() = status
/**
 * These names follow the card's slots, not the fields: the place date line reads stake, gross
 * returns reads odd, and the reference reads third.
 */
internal val TicketState.ticketPlaceDateTime: LabeledValue get() = stake
internal val TicketState.ticketGrossReturns: LabeledValue get() = odd
internal val TicketState.ticketReference: LabeledValue get() = third

internal val LabeledValue.label: String get() = title

/**
 * isActive and activeFiltersCount read hasActiveFilters and count separately; nothing here ties
 * one to the other.
 */
internal val ticket.ui.FilterButtonState.isActive: Boolean get() = hasActiveFilters
internal val ticket.ui.FilterButtonState.activeFiltersCount: Int get() = count

internal val fortuna.core.compose.ui.ods.SelectionButtonState.onClick: () -> Unit get() = onClicked
internal val melnotro.selection.SelectionItemState.selectionState: fortuna.core.compose.state.RadioButtonState get() = radioButtonState
internal val melnotro.selection.SelectionItemState.label: String get() = title
