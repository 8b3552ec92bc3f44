/*
 * Where a ticket comes from: placed online or at retail.
 */
package fortuna.core.ticket.data;

public enum TicketSource {
  ONLINE,

  RETAIL
}
