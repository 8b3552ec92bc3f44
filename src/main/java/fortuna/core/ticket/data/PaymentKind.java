/*
 * How a ticket is paid: credit, points, or a kind marked unsupported.
 */
package fortuna.core.ticket.data;

public enum PaymentKind {
  CREDIT,
  POINTS,
  UNSUPPORTED
}
