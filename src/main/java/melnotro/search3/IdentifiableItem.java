/*
 * Base for list items that expose a string id, with one shared DiffUtil callback. Two items count
 * as the same entry when their runtime class and ids match, and as unchanged when equals holds.
 * Subclasses therefore need a stable getId and an equals based on content.
 */
package melnotro.search3;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class IdentifiableItem {

  public static final int $stable = 0;
  public static final Companion Companion = new Companion(null);

  public static final DiffUtil.ItemCallback<IdentifiableItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<IdentifiableItem>() {
    @Override
    public boolean areItemsTheSame(IdentifiableItem identifiableItem,
        IdentifiableItem identifiableItem2) {
      // The class is checked first, so two subclasses that both use id "1" are not treated as one
      // entry.
      return Intrinsics.areEqual(identifiableItem.getClass(), identifiableItem2.getClass())
          && Intrinsics.areEqual(identifiableItem.getId(), identifiableItem2.getId());
    }

    @Override
    public boolean areContentsTheSame(IdentifiableItem identifiableItem,
        IdentifiableItem identifiableItem2) {
      // Relies on the subclass's equals; with identity equals, every new instance counts as
      // changed content.
      return Intrinsics.areEqual(identifiableItem, identifiableItem2);
    }
  };

  protected IdentifiableItem() {
  }

  public IdentifiableItem(DefaultConstructorMarker marker) {
    this();
  }

  public abstract String getId();

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns the same instance as the static field, for callers that reach it through Companion.
     */
    public final DiffUtil.ItemCallback<IdentifiableItem> getDIFF_CALLBACK() {
      return IdentifiableItem.DIFF_CALLBACK;
    }
  }
}
