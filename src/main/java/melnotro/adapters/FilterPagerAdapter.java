/*
 * Supplies pager pages, one fragment per FilterItem, each created by the injected factory and
 * titled with the filter's name. The filter list starts empty and is only replaced as a whole
 * through setFilters. setFilters calls notifyDataSetChanged, so the page count and titles are read
 * again. Lookups by position or by filter id use the same current list.
 */
package melnotro.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.datetime.FilterItem;
import app.util.FragmentFactory;
import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class FilterPagerAdapter extends FragmentPagerAdapter {

    public final FragmentFactory<FilterItem> contentFactory;
    /**
     * The adapter stores the caller's list by reference. If the caller later changes that list
     * without calling setFilters, notifyDataSetChanged is not triggered.
     */
    public List<FilterItem> filters;

    public FilterPagerAdapter(FragmentManager fragmentManager, FragmentFactory<FilterItem> contentFactory) {
        super(fragmentManager);
        this.contentFactory = contentFactory;
        this.filters = CollectionsKt.emptyList();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside filters throws IndexOutOfBoundsException, and so does the same lookup
        // in getPageTitle.
        return this.contentFactory.createFragment(this.filters.get(position));
    }

    @Override
    public int getCount() {
        return this.filters.size();
    }

    @Override
    public String getPageTitle(int position) {
        return this.filters.get(position).getName();
    }

    /**
     * Goes through getOrNull, unlike getItem and getPageTitle, which index the list directly.
     */
    public final FilterItem getFilter(int position) {
        return CollectionsKt.getOrNull(this.filters, position);
    }

    public final List<FilterItem> getFilters() {
        return this.filters;
    }

    /**
     * A linear search that compares ids with Objects.equals, so a null filterId matches a filter
     * whose id is null. It returns the first match's index or -1; for example, ids [a, b, c]
     * searched for b give 1.
     */
    public final int indexOfFilter(String filterId) {
        Iterator<FilterItem> it = this.filters.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Objects.equals(it.next().getId(), filterId)) {
                break;
            } else {
                i++;
            }
        }
        return i;
    }

    public final void setFilters(List<FilterItem> list) {
        this.filters = list;
        notifyDataSetChanged();
    }

    /** A page told the title of the selected filter; the host fragments notify NavHostFragment's listener. */
    public interface PageTitleListener extends melnotro.navigation2.NavHostFragment.PageTitleListener {
    }
}
