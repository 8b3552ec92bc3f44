/*
 * The ticket modes, from NONE through SIMPLE, as ten named constants.
 */
package fortuna.core.ticket.data;

public enum TicketMode {
  NONE,
  SOLO,
  AKO,
  COMBI,
  SYSTEM,
  FALC,
  BACK_PASSING,
  EXPERT,
  PROFI,
  SIMPLE
}
