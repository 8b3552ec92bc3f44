/*
 * Ticket outcomes, each carrying a fixed layer number from 1 (WINNING) to 5 (RETURNED).
 */
package fortuna.core.ticket.data;

public enum Result {
  WINNING(1),
  NON_WINNING(2),
  UNRESOLVED(3),
  FROZEN(4),
  RETURNED(5);

  private final int layer;

  Result(int layer) {
    this.layer = layer;
  }

  public final int getLayer() {
    return layer;
  }
}
