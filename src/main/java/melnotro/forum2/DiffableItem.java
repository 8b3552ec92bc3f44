/*
 * Base type for list items that DiffUtil compares, each exposing an id and a root string. The
 * shared DIFF_CALLBACK treats two items as the same row when their ids match, and as unchanged
 * when the items are equal by equals.
 */
package melnotro.forum2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiffableItem {
   public static final DiffableItem.Companion Companion = new DiffableItem.Companion(null);
   public static final int $stable = 0;
   private static final DiffUtil.ItemCallback<DiffableItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<DiffableItem>() {
      @Override
      public boolean areContentsTheSame(DiffableItem oldItem, DiffableItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Relies on each subclass's equals to detect changed content.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(DiffableItem oldItem, DiffableItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Null-safe comparison, so two items with null ids count as the same row.
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
   };

   private DiffableItem() {
   }

   public DiffableItem(DefaultConstructorMarker marker) {
      this();
   }

   public abstract String getId();

   public abstract String getRoot();

   public static final class Companion {
      private Companion() {
      }

      public final DiffUtil.ItemCallback<DiffableItem> getDIFF_CALLBACK() {
         return DiffableItem.DIFF_CALLBACK;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
