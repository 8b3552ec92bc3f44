/*
 * Feeds a ViewPager with one FentaLioPageHolder per tab of a FentaLioModel. setTabProvider stores
 * the model and its tab list. In each ViewPager update, startUpdate copies the tabs and pages,
 * instantiateItem builds holders only from those copies, and finishUpdate clears them, so pages
 * can be created only between startUpdate and finishUpdate. Scroll states move into savedStates
 * whenever a page is destroyed or states are saved, and come back from a Bundle in the
 * constructor. pauseAll, resumeAll, refreshAll and applyStyle act only on the holders that are
 * currently alive.
 */
package melnotro.livedetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import cz.pelvalin.fortuna.adapters.holders.live.FentaLioPageHolder;
import cz.pelvalin.fortuna.model.live.overview.FentaLioBase;
import cz.pelvalin.fortuna.repository.TranslationsRepository;

import androidx.viewpager.widget.PagerAdapter;
import app.live.overview.FentaLioModel;
import app.live.overview.OverviewGroup;
import kotlin.jvm.internal.Intrinsics;
import app.ticket3.TicketData;
import kotlin.text.StringsKt;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter with one page per tab of the current FentaLioModel. Live holders are keyed by
 * tab type. Scroll states are kept by adapter title, so a page that is rebuilt later returns to
 * where it was.
 */
public final class FentaLioPagerAdapter extends PagerAdapter {
    /**
     * Tab list taken from the model in setTabProvider; getCount, getTabAt and getItemPosition read
     * it directly.
     */
    public List<OverviewGroup> tabs;
    /**
     * Copy that instantiateItem reads; non-null only between startUpdate and finishUpdate.
     */
    public List<OverviewGroup> tabsSnapshot;
    public final String defaultType;
    /**
     * Handed to the first page of defaultType that is created after construction, then cleared.
     */
    public String pendingType;
    public final TranslationsRepository translations;
    /**
     * A LinkedHashMap, so saveScrollStates writes entries in the order each key was first stored.
     */
    public final Map<String, Parcelable> savedStates;
    /**
     * Holders of the pages that are currently instantiated, keyed by tab type.
     */
    public final SimpleArrayMap<String, FentaLioPageHolder> holders;
    public final FentaLioPageHolder.OverviewListener listener;
    public final String pageKey;
    public FentaLioModel tabProvider;
    /**
     * Pages by type from createPageSnapshot, taken in startUpdate and cleared in finishUpdate.
     */
    public Map<String, ? extends FentaLioBase> pageSnapshot;

    public FentaLioPagerAdapter(String pageKey, Bundle bundle, String defaultType, String pendingType, TranslationsRepository translationsRepository, FentaLioPageHolder.OverviewListener overviewListener) {
        this.pageKey = pageKey;
        this.defaultType = defaultType;
        this.pendingType = pendingType;
        this.translations = translationsRepository;
        this.listener = overviewListener;
        this.holders = new SimpleArrayMap<>(3);
        this.savedStates = new LinkedHashMap<>();
        // Fills savedStates before any page exists, so the first instantiateItem of each type can
        // restore its scroll position.
        if (bundle != null) {
            restoreState(bundle);
        }
    }

    /** Rebinds the existing holders to the current pages and drops holders whose page is gone. */
    public final void bindPages() {
        int size = this.holders.size();
        // Walks backwards because removeAt shifts later entries down; a forward loop would skip
        // the entry after each removal.
        for (int i = size - 1; i >= 0; i--) {
            FentaLioModel fentaLioModel = this.tabProvider;
            FentaLioBase fentaLioBase = null;
            if (fentaLioModel != null) {
                fentaLioBase = fentaLioModel.getPage(this.holders.keyAt(i));
            }
            if (fentaLioBase != null) {
                this.holders.valueAt(i).setPage(fentaLioBase, false);
            } else {
                this.holders.removeAt(i);
            }
        }
    }

    public final OverviewGroup getTabAt(int position) {
        int size;
        List<OverviewGroup> list = this.tabs;
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }
        // Any position outside 0..size-1, or a null list, gives null; for example, position 3 with
        // three tabs.
        if (size > position && position >= 0 && this.tabs != null) {
            return this.tabs.get(position);
        }
        return null;
    }

    public final String getTypeAt(int position) {
        OverviewGroup tabAt = getTabAt(position);
        if (tabAt == null) {
            return null;
        }
        return tabAt.getType();
    }

    public final void restoreState(Bundle bundle) {
        // Clearing first keeps entries from an earlier state out; keys with a null value are
        // skipped.
        this.savedStates.clear();
        for (String key : bundle.keySet()) {
            Parcelable parcelable = bundle.getParcelable(key);
            if (parcelable != null) {
                Map<String, Parcelable> map = this.savedStates;
                map.put(key, parcelable);
            }
        }
    }

    public final void applyStyle(TicketData ticketData) {
        int size = this.holders.size();
        // The do-while runs its body at least once, so the empty case must return first.
        if (size <= 0) {
            return;
        }
        int i = 0;
        do {
            int next = i + 1;
            FentaLioPageHolder holder = this.holders.valueAt(i);
            if (holder != null) {
                holder.onTicketUpdated(ticketData);
            }
            i = next;
        } while (i < size);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        FentaLioPageHolder fentaLioPageHolder = (FentaLioPageHolder) object;
        // Updates stop before the view is removed. The scroll state is stored under the holder's
        // title, while instantiateItem and the put into holders use the type, so saving, restoring
        // and removing line up only when title and type are the same string.
        fentaLioPageHolder.stopUpdates();
        String adapterTitle = fentaLioPageHolder.getAdapterTitle();
        if (adapterTitle != null) {
            Parcelable saveScrollState = fentaLioPageHolder.saveScrollState();
            if (saveScrollState != null) {
                this.savedStates.put(adapterTitle, saveScrollState);
            }
            this.holders.remove(adapterTitle);
        }
        container.removeView(fentaLioPageHolder.getRoot());
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        // Dropping the copies makes the next update cycle take fresh ones from tabs and the model.
        this.tabsSnapshot = null;
        this.pageSnapshot = null;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // Without a provider there are no pages, even if a tab list is still set.
        if (this.tabProvider == null) {
            return 0;
        }
        List<OverviewGroup> list = this.tabs;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object object) {
        int size;
        String adapterTitle = ((FentaLioPageHolder) object).getAdapterTitle();
        List<OverviewGroup> list = this.tabs;
        if (list != null) {
            if (list == null) {
                size = 0;
            } else {
                size = list.size();
            }
            for (int i = 0; i < size; i++) {
                List<OverviewGroup> currentTabs = this.tabs;
                String type = null;
                if (currentTabs != null) {
                    OverviewGroup overviewGroup = currentTabs.get(i);
                    if (overviewGroup != null) {
                        type = overviewGroup.getType();
                    }
                }
                // Types match ignoring case, so a holder titled LIVE keeps the index of a tab
                // typed live.
                if (StringsKt.equals(adapterTitle, type, true)) {
                    return i;
                }
            }
        }
        // The page is no longer present and gets destroyed.
        return POSITION_NONE;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        int size;
        OverviewGroup overviewGroup;
        String type;
        FentaLioBase fentaLioBase;
        if (this.tabsSnapshot == null) {
            size = 0;
        } else {
            size = this.tabsSnapshot.size();
        }
        // Reads the snapshot taken in startUpdate, not tabs; an out-of-range position or a missing
        // snapshot leaves type null.
        if (size > position && position >= 0 && this.tabsSnapshot != null) {
            overviewGroup = this.tabsSnapshot.get(position);
        } else {
            overviewGroup = null;
        }
        if (overviewGroup == null) {
            type = null;
        } else {
            type = overviewGroup.getType();
        }
        // the pending type is handed over only once, to the page of the default type
        String pending;
        // For example, when the default tab is swiped away and created again, the new holder
        // receives null.
        if (Intrinsics.areEqual(type, this.defaultType)) {
            pending = this.pendingType;
            this.pendingType = null;
        } else {
            pending = null;
        }
        Map<String, ? extends FentaLioBase> map = this.pageSnapshot;
        if (map == null) {
            fentaLioBase = null;
        } else {
            // A type missing from the snapshot gives a holder with a null page.
            fentaLioBase = map.get(type);
        }
        String key = this.pageKey;
        FentaLioPageHolder fentaLioPageHolder = new FentaLioPageHolder(fentaLioBase, container, key == null ? "" : key, pending, this.translations, this.listener);
        // Any holder already stored under this type is replaced.
        this.holders.put(type, fentaLioPageHolder);
        container.addView(fentaLioPageHolder.getRoot());
        // Passes null when no state was saved for this type.
        fentaLioPageHolder.restoreScrollState(this.savedStates.get(type));
        return fentaLioPageHolder;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        return view == ((FentaLioPageHolder) object).getRoot();
    }

    /** Collects the scroll states of all pages, including the ones already destroyed. */
    public final Bundle saveScrollStates() {
        // The size is only an initial capacity.
        Bundle bundle = new Bundle(this.savedStates.size());
        int size = this.holders.size();
        // Live holders first overwrite their older saved states, so the Bundle gets current
        // positions for live pages and the last known ones for destroyed pages.
        for (int i = 0; i < size; i++) {
            FentaLioPageHolder holder = this.holders.valueAt(i);
            Parcelable saveScrollState = holder.saveScrollState();
            if (saveScrollState != null) {
                String adapterTitle = holder.getAdapterTitle();
                if (adapterTitle != null) {
                    this.savedStates.put(adapterTitle, saveScrollState);
                }
            }
        }
        for (String key : this.savedStates.keySet()) {
            bundle.putParcelable(key, this.savedStates.get(key));
        }
        return bundle;
    }

    public final void pauseAll() {
        int size = this.holders.size();
        for (int i = 0; i < size; i++) {
            this.holders.valueAt(i).stopUpdates();
        }
    }

    public final void refreshAll() {
        // The listener is told first. Then only holders whose type still has a page in the model
        // reset their spinner; unlike bindPages, none are removed.
        this.listener.onReload();
        int size = this.holders.size();
        for (int i = size - 1; i >= 0; i--) {
            FentaLioModel fentaLioModel = this.tabProvider;
            FentaLioBase page;
            if (fentaLioModel == null) {
                page = null;
            } else {
                page = fentaLioModel.getPage(this.holders.keyAt(i));
            }
            if (page != null) {
                this.holders.valueAt(i).resetSpinnerSelection();
            }
        }
    }

    public final void refreshHolder(int position) {
        String typeAt = getTypeAt(position);
        if (typeAt == null) {
            return;
        }
        // Nothing happens when the tab at this position has no live holder, for example a page the
        // pager has not created yet.
        FentaLioPageHolder fentaLioPageHolder = this.holders.get(typeAt);
        if (fentaLioPageHolder == null) {
            return;
        }
        fentaLioPageHolder.scheduleScrollReset();
    }

    public final void resumeAll() {
        int size = this.holders.size();
        if (size <= 0) {
            return;
        }
        int i = 0;
        do {
            int next = i + 1;
            FentaLioPageHolder fentaLioPageHolder = this.holders.get(this.holders.keyAt(i));
            if (fentaLioPageHolder != null) {
                // Each live holder refreshes; this is the counterpart of pauseAll, which only
                // stops updates.
                fentaLioPageHolder.refresh();
            }
            i = next;
        } while (i < size);
    }

    public final void setTabProvider(FentaLioModel fentaLioModel) {
        List<OverviewGroup> list;
        if (fentaLioModel == null) {
            list = null;
        } else {
            list = fentaLioModel.createTabsSnapshot();
        }
        this.tabs = list;
        this.tabProvider = fentaLioModel;
        // notifyDataSetChanged lets the ViewPager recheck positions through getItemPosition.
        // bindPages then hands the new pages to the remaining holders and drops those whose type
        // the model no longer has.
        notifyDataSetChanged();
        bindPages();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        List<OverviewGroup> list = this.tabs;
        // The copy keeps positions fixed while pages are instantiated, even if tabs is replaced
        // during the update.
        this.tabsSnapshot = list == null ? null : new ArrayList<>(list);
        FentaLioModel fentaLioModel = this.tabProvider;
        this.pageSnapshot = fentaLioModel != null ? fentaLioModel.createPageSnapshot() : null;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public final List<OverviewGroup> getTabs() {
        return this.tabs;
    }
}
