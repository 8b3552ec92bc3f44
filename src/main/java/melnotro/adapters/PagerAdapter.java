/*
 * Holds a replaceable list of pages, each a title and a fragment built by the caller, for a
 * FragmentPagerAdapter. getItem, getPageTitle and getCount only read the current list. After
 * setPages swaps the list in, getItemPosition tells the pager where each existing fragment now
 * sits, or that it is gone.
 */
package melnotro.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagerAdapter extends FragmentPagerAdapter {

    @NotNull public List<Page> pages;

    @Override
    public int getItemPosition(@NotNull Object item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Worked: with pages A, B, C and B then removed, fragment C reports position 1 and B reports
      // POSITION_NONE, so the pager drops B.
      int index = 0;
      for (Page page : this.pages) {
         if (Intrinsics.areEqual(page.getFragment(), item)) {
            return index;
         }
         ++index;
      }

      return POSITION_NONE;
    }

    public final void setPages(@NotNull List<Page> pages) {
      Intrinsics.checkNotNullParameter(pages, "pages");
      // The list is kept by reference, not copied; notifyDataSetChanged() is called after it is swapped in.
      this.pages = pages;
      this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      return this.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the fragment stored in the page, not a new one; getItemId is not overridden, so
      // FragmentPagerAdapter keys its fragments by position and calls this only when none exists
      // for that position.
      return this.getPage(position).getFragment();
    }

    @Override
    public String getPageTitle(int position) {
      return this.getPage(position).getTitle();
    }

    @NotNull
    public final Page getPage(int position) {
      return pages.get(position);
    }

    public PagerAdapter(@NotNull FragmentManager fragmentManager) {
      super(fragmentManager);
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      // Starts with no pages, so getCount is 0 until setPages is called.
      this.pages = CollectionsKt.emptyList();
    }

    public static final class Page {
        @NotNull
        public final String title;
        @NotNull
        public final Fragment fragment;

        @NotNull
        public final Fragment getFragment() {
            return this.fragment;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        @NotNull
        public String toString() {
            return "Page(title=" + this.title + ", fragment=" + this.fragment + ")";
        }

        public int hashCode() {
            // Combines the title and fragment hashes with the usual factor of 31, matching equals,
            // which compares the same two fields.
            return this.title.hashCode() * 31 + this.fragment.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Page)) {
                return false;
            } else {
                Page page = (Page)other;
                if (!Intrinsics.areEqual(this.title, page.title)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.fragment, page.fragment);
                }
            }
        }

        public Page(String title, Fragment fragment) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.title = title;
            this.fragment = fragment;
        }
    }
}
