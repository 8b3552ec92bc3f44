/*
 * Feeds a ViewPager with one ticket detail fragment per ticket preview taken from a PagedList.
 * setPagedList has to be called first: it stores the list and a snapshot of it, registers
 * pagedListCallback and refreshes the pager, while getCount and getItem read only the snapshot.
 * When rows are inserted, the callback swaps in a new snapshot; when the pager builds the last
 * page, instantiateItem calls loadAround to ask for more. Live fragments are tracked by position,
 * added on instantiate and dropped on destroy, so getFragment returns null for a page that is not
 * currently built.
 */
package melnotro.betting.ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cz.pelvalin.fortuna.fragments.account.TicketDetailBaseFragment;

import fortuna.core.ticket.data.TicketKind;

import androidx.paging.PagedList;
import kotlin.jvm.internal.Intrinsics;
import app.ticket.TicketPreview;

import java.util.List;

public final class TicketDetailPagerAdapter extends FragmentStatePagerAdapter {
   /**
    * Keyed by pager position; holds only fragments the pager currently has built.
    */
   public final SparseArray<Fragment> fragments = new SparseArray<>();
   public List<TicketPreview> items;
   public final PagedList.Callback pagedListCallback = new PagedList.Callback() {
      @Override
      public void onInserted(int position, int count) {
         PagedList<TicketPreview> pagedList = TicketDetailPagerAdapter.this.pagedList;
         // The callback is registered only in setPagedList, after this field is set, so the check
         // holds.
         Intrinsics.checkNotNull(pagedList);
         // Take a fresh snapshot first, so that getCount() counts the newly inserted rows when notifyDataSetChanged() runs.
         TicketDetailPagerAdapter.this.setItems(pagedList.snapshot());
         TicketDetailPagerAdapter.this.notifyDataSetChanged();
      }

      @Override
      public void onChanged(int position, int count) {
      }

      @Override
      public void onRemoved(int position, int count) {
      }
   };
   public PagedList<TicketPreview> pagedList;

   public TicketDetailPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
      Intrinsics.checkNotNullParameter(fragmentManager, "fm");
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      Intrinsics.checkNotNullParameter(container, "container");
      Intrinsics.checkNotNullParameter(object, "object");
      super.destroyItem(container, position, object);
      // Dropping the entry keeps getFragment from returning a destroyed fragment.
      this.fragments.remove(position);
   }

   public final Fragment getFragment(int position) {
      return this.fragments.get(position);
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      Intrinsics.checkNotNullParameter(container, "container");
      // The superclass either reuses a fragment it already holds or calls getItem to make a new
      // one.
      Object fragment = super.instantiateItem(container, position);
      Intrinsics.checkNotNullExpressionValue(fragment, "super.instantiateItem(container, position)");
      if (fragment instanceof Fragment) {
         this.fragments.put(position, (Fragment) fragment);
      }

      // With 20 items, building position 19 gives 20 == size and calls loadAround(19). With no items the
      // size is 0, so the call never happens.
      int plusOne = position + 1;
      List<TicketPreview> items = this.items;
      int size;
      if (items != null) {
         size = items.size();
      } else {
         size = 0;
      }

      // Reaching the last loaded page asks the paged list to load more
      if (plusOne == size) {
         PagedList<TicketPreview> pagedList = this.pagedList;
         if (pagedList != null) {
            pagedList.loadAround(position);
         }
      }

      return fragment;
   }

   public final void setItems(List<TicketPreview> items) {
      this.items = items;
   }

   public final void setPagedList(PagedList<TicketPreview> pagedList) {
      Intrinsics.checkNotNullParameter(pagedList, "pagedList");
      this.pagedList = pagedList;
      // Items are set before the callback and notifyDataSetChanged(), so getCount() already reports the new list.
      this.items = pagedList.snapshot();
      // The paged list holds the callback weakly; keeping it in a field keeps it alive as long as
      // this adapter.
      pagedList.addWeakCallback(pagedList.snapshot(), this.pagedListCallback);
      this.notifyDataSetChanged();
   }

   @Override
   public Fragment getItem(int position) {
      List<TicketPreview> items = this.items;
      Intrinsics.checkNotNull(items);
      // Throws for a position outside the current snapshot.
      TicketPreview item = items.get(position);
      TicketDetailBaseFragment.Companion fragmentFactory = TicketDetailBaseFragment.Companion;
      TicketKind.TicketKindLookup kindLookup = TicketKind.Companion;
      TicketKind itemKind = item.getKind();
      Character firstLetter;
      if (itemKind != null) {
         firstLetter = itemKind.getFirstLetter();
      } else {
         firstLetter = null;
      }

      // The kind is looked up by the first letter of the item's kind; a missing kind or an unknown
      // letter falls back to MAIN.
      TicketKind kind = kindLookup.byFirstLetter(firstLetter);
      if (kind == null) {
         kind = TicketKind.MAIN;
      }

      return fragmentFactory.newInstance(kind, item.getTicketID(), null);
   }

   @Override
   public int getCount() {
      // Before setPagedList is called there are no items, so the pager shows no pages.
      List<TicketPreview> items = this.items;
      if (items != null) {
         Intrinsics.checkNotNull(items);
         return items.size();
      } else {
         return 0;
      }
   }
}
