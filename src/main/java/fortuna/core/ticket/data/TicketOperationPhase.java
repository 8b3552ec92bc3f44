/*
 * Phases a ticket operation can report, spanning validation, authorisation, acceptance,
 * cancellation, cashing, failure and odds changes.
 */
package fortuna.core.ticket.data;

public enum TicketOperationPhase {
  UNRESOLVED,
  UNREFRESHED,
  DELAYING,
  DELAYED,
  VALID,

  INVALID,
  AUTHORIZATION,
  TIMED_OUT,
  RESTRICTED,
  PERMITTED,
  REJECTED,
  EXPIRED,
  CONFIRMED,
  CANCELED,
  ACCEPTED,
  CREATED,
  SAVED,
  CASHED,
  IMPORTED,
  REPLACED,
  SPLITTED,
  CANCELLING,
  FAILED,
  ODDS_CHANGED
}
