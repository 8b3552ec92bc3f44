/*
 * Keeps a TabLayout's tabs in step with the live overview pager. The base binder rebuilds the tabs
 * whenever the adapter changes, and this subclass skips that rebuild while the adapter's tab list
 * stays equal to the last one. Each tab is built from an inflated custom view and gets an icon for
 * its group type, the group name, a badge drawable that is remembered per type, and the type as
 * its tag. A click on the custom view runs the onTabSelected callback and then selects the tab,
 * but only when the tab is not already selected.
 */
package app.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cz.pelvalin.fortuna.ro.R;

import melnotro.livedetail.FentaLioPagerAdapter;
import app.live.overview.OverviewGroup;
import app.util.SportIcons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import melnotro.widgets.BadgeDrawable;
import kotlin.Unit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LiveTabMediator extends ViewPagerTabBinder<FentaLioPagerAdapter> {

    public final Function0<Unit> onTabSelected;
    /**
     * The tab list the last rebuild was made from, compared with equals in populateTabs. It is the
     * same list object the adapter returned, so a list that is changed in place compares equal to
     * itself.
     */
    public List<OverviewGroup> previousItems;
    /**
     * Holds the badge drawable of the most recently configured tab of each group type. A later tab
     * of the same type replaces the earlier entry, and tabs with a null type are not stored.
     */
    public Map<String, BadgeDrawable> badgeDrawables;

    public LiveTabMediator(ViewPager viewPager, TabLayout tabLayout, Function0<Unit> onTabSelected) {
        super(viewPager, tabLayout);
        this.onTabSelected = onTabSelected;
    }

    /**
     * Every click on the custom tab view lands here. The callback runs before the tab's own select(),
     * and neither runs when the tab is already selected.
     */
    public static final void onTabClick(TabLayout.Tab tab, LiveTabMediator mediator, View v) {
        if (!tab.isSelected()) {
            mediator.onTabSelected.invoke();
            tab.select();
        }
    }

    @Override
    public void populateTabs() {
        // The map is created here because the base constructor already calls populateTabs, before
        // this subclass's constructor body or field initializers run.
        if (badgeDrawables == null) {
            badgeDrawables = new HashMap<>();
        }
        if (getPager() != null && getPager().getAdapter() != null) {
            FentaLioPagerAdapter adapter = (FentaLioPagerAdapter) getPager().getAdapter();
            List<OverviewGroup> currentItems = adapter == null ? null : adapter.getTabs();
            // A null list always leads to a rebuild. Otherwise the tabs are rebuilt only when the
            // list differs from the previous one, so repeated onChanged calls with equal groups
            // leave the existing tabs in place.
            if (currentItems == null || !Intrinsics.areEqual(currentItems, previousItems)) {
                previousItems = currentItems;
                super.populateTabs();
            }
        }
    }

    @Override
    public void configureTab(TabLayout tabLayout, TabLayout.Tab tab, int position, FentaLioPagerAdapter adapter) {
        Context c = tabLayout.getContext();
        View tabView = LayoutInflater.from(c).inflate(R.layout.tab_live, tabLayout, false);

        TextView labelTextView = tabView.findViewById(R.id.label_textview);
        ImageView iconImageView = tabView.findViewById(R.id.imageView_icon);
        ImageView imageViewBadge = tabView.findViewById(R.id.badge_imageview);

        if (adapter != null) {
            OverviewGroup item = adapter.getTabAt(position);
            if (item != null) {
                if (Intrinsics.areEqual("STREAMS", item.getType())) {
                    iconImageView.setImageResource(R.drawable.ic_livestream);
                    // The TabLayout's first child holds the tab views in order. populateTabs adds
                    // the tab before it calls configureTab, so the view at this position already
                    // exists and can receive a fixed id.
                    View child = tabLayout.getChildAt(0);
                    ViewGroup root = child instanceof ViewGroup ? (ViewGroup) child : null;
                    View v = root == null ? null : root.getChildAt(position);
                    if (v != null) {
                        v.setId(R.id.live_overview_streams);
                    }
                } else if (Intrinsics.areEqual("FAVORITE", item.getType())) {
                    iconImageView.setImageResource(R.drawable.ic_star);
                    View child = tabLayout.getChildAt(0);
                    ViewGroup root = child instanceof ViewGroup ? (ViewGroup) child : null;
                    View v = root == null ? null : root.getChildAt(position);
                    if (v != null) {
                        v.setId(R.id.live_overview_favourites);
                    }
                } else {
                    // Any other type is upper-cased for the sport icon lookup, and a null type is
                    // passed on as null.
                    String itemTypeAsString = item.getType();
                    if (itemTypeAsString != null) {
                        itemTypeAsString = itemTypeAsString.toUpperCase();
                    }
                    iconImageView.setImageResource(SportIcons.INSTANCE.getSportIcon(itemTypeAsString));
                }
                labelTextView.setText(item.getName());
                // A new badge drawable is built each time the tab is configured, with the group's
                // badge value as its text.
                BadgeDrawable drawable = new BadgeDrawable(
                    c,
                    String.valueOf(item.getBadge()),
                    ContextCompat.getColorStateList(c, R.color.ticket_tab_drawable_text),
                    ContextCompat.getColorStateList(c, R.color.ticket_tab), 2,
                    7f,
                    1, 1f, 2.5f,
                    ContextCompat.getColor(c, R.color.darkerBackgroundColor)
                );
                String itemTypeForMap = item.getType();
                if (itemTypeForMap != null && badgeDrawables != null) {
                    badgeDrawables.put(itemTypeForMap, drawable);
                }
                imageViewBadge.setContentDescription(String.valueOf(item.getBadge()));
                imageViewBadge.setImageDrawable(drawable);

                tab.setCustomView(tabView);
                tab.setTag(item.getType());
                // Clicks land on the custom view rather than on the tab itself, so they are routed
                // through onTabClick.
                tabView.setOnClickListener(view -> onTabClick(tab, this, view));
            }
        }
    }
}
