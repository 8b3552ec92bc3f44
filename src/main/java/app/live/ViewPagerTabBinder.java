package app.live;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewpager.widget.PagerAdapter;

/**
 * ViewPagerTabBinder
 * <p/>
 * An abstract DataSetObserver class that binds a ViewPager and a TabLayout together, so that the
 * tabs data is populated by the PagerAdapter.
 */
public abstract class ViewPagerTabBinder<ADAPTER extends PagerAdapter> extends DataSetObserver {

    public TabLayout tabLayout;
    public final ViewPager.OnPageChangeListener pageChangeListener;
    public final TabLayout.OnTabSelectedListener tabSelectedListener;
    public final ViewPager.OnAdapterChangeListener pageChangeCallback;
    public ViewPager pager;

    /**
     * Constructor for ViewPagerTabBinder.
     *
     * @param pager     The ViewPager to bind.
     * @param tabLayout The TabLayout to bind to.
     */
    public ViewPagerTabBinder(ViewPager pager, TabLayout tabLayout) {
        this.pager  = pager;
        this.tabLayout  = tabLayout;
        // Listeners are kept in fields so refresh can unregister exactly these instances.
        this.pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout);
        this.tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(this.pager);
        if (this.pager != null) this.pager.addOnPageChangeListener(this.pageChangeListener);
        this.tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
        // When the pager's adapter is swapped, the observer moves from the old adapter to the new
        // one and the tabs are rebuilt.
        this.pageChangeCallback = (viewPager, oldAdapter, newAdapter) -> {
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(ViewPagerTabBinder.this);
            }
            if (newAdapter != null) {
                newAdapter.registerDataSetObserver(ViewPagerTabBinder.this);
            }

            populateTabs();
        };
        if (this.pager != null) this.pager.addOnAdapterChangeListener(this.pageChangeCallback);
        // Runs before any subclass constructor body. Overrides must cope with their own fields
        // still being unset.
        populateTabs();
        if (this.pager != null && this.pager.getAdapter() != null) {
            // Registered after the first populate, so adapter changes from now on rebuild the
            // tabs.
            this.pager.getAdapter().registerDataSetObserver(this);
        }
    }

    /**
     * Populates the tab layout with tabs from the ViewPager's adapter.
     * Clears existing tabs and adds new ones based on the adapter's data set.
     */
    @SuppressWarnings("unchecked")
    public void populateTabs() {
        tabLayout.removeAllTabs();
        if (pager != null && pager.getAdapter() != null) {
            ADAPTER mAdapter = (ADAPTER) pager.getAdapter();
            // One tab per adapter page, configured in page order. configureTab receives the same
            // index as the page.
            int adapterCount = mAdapter.getCount();
            for (int i = 0; i < adapterCount; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tabLayout.addTab(tab, false);
                configureTab(tabLayout, tab, i, mAdapter);
            }
            if (adapterCount > 0) {
                int curItem = pager.getCurrentItem();
                // Posted so the selection happens after the new tabs are laid out. curItem is
                // captured now, and selectTabAt checks bounds again because tabs may be rebuilt
                // before the post runs.
                if (curItem != tabLayout.getSelectedTabPosition() && curItem < tabLayout.getTabCount()) {
                    tabLayout.post(() -> selectTabAt(curItem, ViewPagerTabBinder.this));
                }
            }
        }
    }

    /**
     * Configures a tab at the given position.
     *
     * @param tabLayout The TabLayout containing the tab.
     * @param tab       The tab to configure.
     * @param position  The position of the tab.
     * @param adapter   The adapter providing the data.
     */
    public abstract void configureTab(
        TabLayout tabLayout,
        TabLayout.Tab tab,
        int position,
        ADAPTER adapter
    );

    @Override
    public void onChanged() {
        populateTabs();
    }

    public final TabLayout getTabLayout() {
        return tabLayout;
    }

    public final ViewPager getPager() {
        return pager;
    }

    /**
     * Selects the tab at the given position if it exists.
     *
     * @param position The position of the tab to select.
     * @param mediator The ViewPagerTabBinder associated with the tab.
     */
    public static void selectTabAt(int position, ViewPagerTabBinder mediator) {
        // Accepts only 0 to tabCount - 1. Other positions are ignored.
        if (position >= 0 && mediator.tabLayout.getTabCount() > position) {
            TabLayout.Tab tab = mediator.tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /** The screens' name for refresh(): called when the view goes. */
    public final void detach() {
        refresh();
    }

    /**
     * Unregisters the adapter observer and all listeners added in the constructor.
     */
    public final void refresh() {
        // Undoes every registration made in the constructor. After this, neither adapter changes
        // nor page changes reach the tabs.
        if (pager != null && pager.getAdapter() != null) {
            pager.getAdapter().unregisterDataSetObserver(this);
        }
        if (pager != null) pager.removeOnPageChangeListener(this.pageChangeListener);
        tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
        if (pager != null) pager.removeOnAdapterChangeListener(this.pageChangeCallback);
    }
}
