package app.jalvedor.ui;

import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage;

import app.jalvedor.data.Jalvedor2;
import kotlin.collections.CollectionsKt;
import app.config.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/**
 * Pairs the current jalvedor with the previous one so that new messages can be detected.
 */
public final class JalvedorHistory {
  public final Jalvedor2 current;
  public final Jalvedor2 previous;

  public JalvedorHistory(Jalvedor2 jalvedor, Jalvedor2 jalvedor2) {
    this.current = jalvedor;
    this.previous = jalvedor2;
  }

  /**
   * True when any visible current message is absent from the previous jalvedor's visible messages.
   * With no previous jalvedor, any visible message counts as unseen.
   */
  public final boolean hasUnseenMessages(AppConfiguration appConfiguration) {
    List<JalvedorMessage> visibleMessages = JalvedorMessagesKt.visibleMessages(this.current, appConfiguration);
    // An empty current list returns false without reading the previous jalvedor.
    if (!(visibleMessages instanceof Collection) || !visibleMessages.isEmpty()) {
      for (JalvedorMessage jalvedorMessage : visibleMessages) {
        Jalvedor2 previous2 = this.previous;
        // A null previous jalvedor is treated as having no messages.
        List<JalvedorMessage> visibleMessages2 = previous2 != null ? JalvedorMessagesKt.visibleMessages(previous2, appConfiguration) : null;
        if (visibleMessages2 == null) {
          visibleMessages2 = CollectionsKt.emptyList();
        }
        if (!visibleMessages2.contains(jalvedorMessage)) {
          return true;
        }
      }
    }
    return false;
  }

  public final Jalvedor2 getCurrent() {
    return this.current;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof JalvedorHistory)) {
      return false;
    }
    JalvedorHistory jalvedorHistory = (JalvedorHistory) obj;
    if (!Intrinsics.areEqual(this.current, jalvedorHistory.current)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.previous, jalvedorHistory.previous)) {
      return false;
    }
    return true;
  }

  /**
   * previous may be null and then hashes as 0, but current must be non-null.
   */
  public int hashCode() {
    int hashCode = this.current.hashCode() * 31;
    Jalvedor2 jalvedor = this.previous;
    return hashCode + (jalvedor == null ? 0 : jalvedor.hashCode());
  }

  public String toString() {
    return "JalvedorHistory(current=" + this.current + ", previous=" + this.previous + ")";
  }
}
