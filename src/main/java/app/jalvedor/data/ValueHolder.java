/*
 * Holds a single string value exposed only through a read accessor.
 */
package app.jalvedor.data;

public final class ValueHolder {
  public static final int $stable = 0;
  private String value;

  public final String getValue() {
    return this.value;
  }
}
