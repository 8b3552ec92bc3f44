/*
 * Pager adapter that builds one EsportsTabFragment for each ESportItem in its tab list. setTabs
 * swaps the list and tells the pager to refresh; until then the count is zero.
 */
package melnotro.esports;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cz.pelvalin.fortuna.fragments.esports.EsportsTabFragment;

import kotlin.jvm.internal.Intrinsics;
import esport.to.ESportItem;

import java.util.List;

public final class EsportsTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Null until setTabs runs. The list is held by reference, so changes made to it later show
     * only after a notifyDataSetChanged.
     */
    public List<ESportItem> tabs;

    public EsportsTabsAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    public final void setTabs(List<ESportItem> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        List<ESportItem> list = this.tabs;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        EsportsTabFragment.Companion companion = EsportsTabFragment.Companion;
        List<ESportItem> list = this.tabs;
        // Throws while tabs is still null; position must be below getCount.
        Intrinsics.checkNotNull(list);
        // Each request builds a new fragment for the item at that position.
        return companion.newInstance(list.get(position));
    }
}
