/*
 * Value pair of title and message strings for an empty view, compared and hashed by both strings.
 * The no-argument form yields two empty strings.
 */
package app.jalvedor.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyState {
  public final String emptyTitle;
  public final String emptyMessage;

  public EmptyState(String emptyTitle, String emptyMessage) {
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
  }

  public final String getEmptyMessage() {
    return this.emptyMessage;
  }

  public final String getEmptyTitle() {
    return this.emptyTitle;
  }

  /**
   * Equal only when both title and message match, each compared null-tolerantly.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EmptyState)) {
      return false;
    }
    EmptyState emptyState = (EmptyState) obj;
    if (!Intrinsics.areEqual(this.emptyTitle, emptyState.emptyTitle)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.emptyMessage, emptyState.emptyMessage)) {
      return false;
    }
    return true;
  }

  /**
   * Both strings are dereferenced, so an instance built through the two-string constructor with a
   * null argument throws here.
   */
  public int hashCode() {
    return (this.emptyTitle.hashCode() * 31) + this.emptyMessage.hashCode();
  }

  public String toString() {
    return "Empty(emptyTitle=" + this.emptyTitle + ", emptyMessage=" + this.emptyMessage + ")";
  }

  /**
   * Mask 3 sets both bits (3&1=1, 3&2=2), so both fields become "" and the nulls passed in are
   * discarded.
   */
  public EmptyState() {
    this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
  }

  // Bits of the mask mark arguments that fall back to an empty string.
  public EmptyState(String emptyTitle, String emptyMessage, int mask, DefaultConstructorMarker marker) {
    // Example: mask 2 keeps emptyTitle and replaces emptyMessage with an empty string.
    this((mask & 1) != 0 ? "" : emptyTitle, (mask & 2) != 0 ? "" : emptyMessage);
  }
}
