/*
 * Decides which tabs the prematch screen of a match shows in a ViewPager2 and creates the fragment
 * for each tab. updateMatch sets the ids and flags that rebuildPages turns into pageTypes, and
 * count, ids, view types, titles and createFragment all read that list by position. Each created
 * fragment is remembered per page type, so selectPage can find the selected page's fragment and
 * refresh it when it is Refreshable.
 */
package melnotro.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cz.pelvalin.fortuna.fragments.markets.MarketsFragment;
import cz.pelvalin.fortuna.fragments.prematch.PellaDexInfoFragment;
import cz.pelvalin.fortuna.fragments.prematch.LegacyStakeSplitFragment;
import cz.pelvalin.fortuna.fragments.prematch.MarketsAnalyticsFragment;
import cz.pelvalin.fortuna.fragments.prematch.MarketsStatisticsFragment;
import cz.pelvalin.fortuna.fragments.prematch.UfcMatchStatisticsFragment;
import cz.pelvalin.fortuna.repository.TranslationsRepository;

import fortuna.feature.prematch.presentation.model.PageType;

import melnotro.sportstyle.Refreshable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class PageAdapter extends FragmentStateAdapter {

    /**
     * Holds the most recent fragment created for each page type; only lookups by type are made.
     */
    public final Map<PageType, Fragment> fragmentsByPage = new LinkedHashMap<>();
    public final List<PageType> pageTypes = new ArrayList<>();
    public final TranslationsRepository translations;

    @Nullable public String matchId;
    @Nullable public String eventId;
    @Nullable public String sportId;
    public boolean hasAnalysis;
    public boolean hasPellaDex;
    public boolean hasGenericStats;
    public boolean hasStakeSplit;
    @Nullable public PageType selectedPageType;
    /**
     * pellaDexId and selectionIds are overwritten on every updateMatch call, even when nothing
     * else changes, and are read when the BET_BUILDER fragment is created.
     */
    @Nullable public Integer pellaDexId;
    @Nullable public String selectionIds;

    /**
     * PageAdapter manages the pages of a prematch match.
     * @param fragment The parent fragment
     * @param translations repository that provides the translations (labels for tabs)
     */
    public PageAdapter(Fragment fragment, TranslationsRepository translations) {
        super(fragment);
        this.translations = translations;
        // pellaDexId is still null here, so hasPellaDex starts false and the first page set is
        // MARKETS plus nothing else.
        hasPellaDex = (pellaDexId != null);
        rebuildPages();
    }

    public final int indexOfPageType(PageType pageType) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        // Linear scan of pageTypes that returns -1 when the type is not shown, for example
        // ANALYSIS while hasAnalysis is false.
        int index = 0;
        for (PageType shown : pageTypes) {
            if (shown == pageType) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    public final String getPageTitle(int position) {
        PageType pageType = pageTypes.get(position);
        switch (pageType) {
            case MARKETS:
                return translations.translate("prematch.tab.markets");
            case GENERIC_STATS:
                return translations.translate("prematch.tab.statistics");
            // GENERIC_STATS and UFC_STATS share the same tab label.
            case UFC_STATS:
                return translations.translate("prematch.tab.statistics");
            case ANALYSIS:
                return translations.translate("prematch.match.analytics");
            case BET_BUILDER:
                return translations.translate("bet_builder.tab");
            case STAKE_SPLIT:
                return translations.translate("prematch.tab.stake.split");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void selectPage(int position) {
        // The given int is looked up as a view type code, and the result becomes selectedPageType
        // before the current fragment is resolved, so the refresh goes to that page's fragment.
        PageType pageType = PageType.Companion.findByViewTypeCode(position);
        this.selectedPageType = pageType;
        // Null when no fragment of that type has been created yet, in which case nothing is
        // refreshed.
        Fragment fragment = getCurrentFragment();
        Refreshable refreshable = null;
        if (fragment instanceof Refreshable) {
            refreshable = (Refreshable) fragment;
        }

        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    public final void updateMatch(
            String matchId,
            String eventId,
            @Nullable String selectionIds,
            String sportId,
            Integer pellaDexId,
            boolean hasGenericStats,
            boolean hasAnalysis,
            boolean hasStakeSplit) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        this.pellaDexId = pellaDexId;
        this.selectionIds = selectionIds;
        // Only whether a pellaDexId is present affects the change check; a switch from one
        // non-null id to another neither rebuilds the pages nor notifies.
        boolean hasPellaDexId = pellaDexId != null;

        boolean changed;
        // Worked: the same matchId, eventId and sportId with hasAnalysis going from false to true
        // makes changed true, so the ANALYSIS tab is appended and the pager is notified.
        if ((Intrinsics.areEqual(this.matchId, matchId) && Intrinsics.areEqual(this.eventId, eventId)
                && Intrinsics.areEqual(this.sportId, sportId))
                && this.hasAnalysis == hasAnalysis
                && this.hasGenericStats == hasGenericStats
                && this.hasPellaDex == hasPellaDexId
                && this.hasStakeSplit == hasStakeSplit) {
            changed = false;
        } else {
            changed = true;
        }
        if (changed) {
            this.matchId = matchId;
            this.eventId = eventId;
            this.sportId = sportId;
            this.hasAnalysis = hasAnalysis;
            this.hasGenericStats = hasGenericStats;
            this.hasPellaDex = hasPellaDexId;
            this.hasStakeSplit = hasStakeSplit;
            // Pages are rebuilt before notifyDataSetChanged so the pager reads the new count, ids
            // and view types.
            rebuildPages();
            notifyDataSetChanged();
        }
    }

    public final void rebuildPages() {
        pageTypes.clear();
        // MARKETS is always first and the others follow in a fixed order. Worked: hasStakeSplit
        // and hasAnalysis true, with eventId and sportId both set, gives MARKETS, STAKE_SPLIT,
        // UFC_STATS, ANALYSIS.
        pageTypes.add(PageType.MARKETS);
        if (hasStakeSplit) {
            pageTypes.add(PageType.STAKE_SPLIT);
        }
        if (hasPellaDex) {
            pageTypes.add(PageType.BET_BUILDER);
        }
        if (hasGenericStats) {
            pageTypes.add(PageType.GENERIC_STATS);
        }
        // UFC_STATS has no flag of its own and is listed whenever both eventId and sportId are
        // non-null.
        if (hasEventData()) {
            pageTypes.add(PageType.UFC_STATS);
        }
        if (hasAnalysis) {
            pageTypes.add(PageType.ANALYSIS);
        }
    }

    @Override
    public Fragment createFragment(int position) {
        PageType pageType = pageTypes.get(position);
        Fragment fragment;
        switch (pageType) {
            case MARKETS:
                fragment = new MarketsFragment();
                break;
            case GENERIC_STATS:
                // The selection state at creation time is passed into the new fragment; selectPage
                // later only refreshes it and never passes the state again.
                fragment = MarketsStatisticsFragment.Companion.newInstance(isSelected(pageType));
                break;
            case UFC_STATS: {
                String eventId = this.eventId;
                // rebuildPages lists UFC_STATS only when eventId and sportId are set, so this
                // check fires only if eventId was cleared without a rebuild.
                if (eventId == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                fragment = UfcMatchStatisticsFragment.Companion.newInstance(
                    eventId,
                    sportId);
                break;
            }
            case ANALYSIS: {
                String matchId = this.matchId;
                // updateMatch rejects a null matchId, so matchId is set once any updateMatch call
                // has run.
                if (matchId == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                fragment = MarketsAnalyticsFragment.Companion.newInstance(matchId);
                break;
            }
            case BET_BUILDER: {
                Integer pellaDexId = this.pellaDexId;
                String selectionIds = this.selectionIds;
                String matchId = this.matchId;
                if (matchId == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                fragment = PellaDexInfoFragment.Companion.newInstance(
                    pellaDexId,
                    selectionIds,
                    matchId);
                break;
            }
            case STAKE_SPLIT:
                fragment = LegacyStakeSplitFragment.Companion.newInstance(isSelected(pageType));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Replaces any earlier fragment of the same type, so getCurrentFragment sees the newest
        // one.
        fragmentsByPage.put(pageType, fragment);
        return fragment;
    }

    public final boolean hasEventData() {
        return (eventId != null) && (sportId != null);
    }

    public final boolean hasAnyPages() {
        // True when any tab besides MARKETS would be shown, using the same conditions as
        // rebuildPages.
        return hasAnalysis || hasPellaDex || hasGenericStats || hasStakeSplit || hasEventData();
    }

    public final boolean isSelected(PageType pageType) {
        return selectedPageType == pageType;
    }

    public final Fragment getCurrentFragment() {
        return fragmentsByPage.get(selectedPageType);
    }

    @Override
    public int getItemCount() {
        return pageTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the enum ordinal, so a page keeps its id when other tabs are added or removed,
        // and FragmentStateAdapter can keep that page's fragment.
        return pageTypes.get(position).ordinal();
    }

    @Override
    public int getItemViewType(int position) {
        return pageTypes.get(position).getViewTypeCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Reverses getItemId: the ordinal indexes PageType.values(), and the id counts as present
        // only while that type is in pageTypes.
        return pageTypes.contains(PageType.values()[(int)itemId]);
    }
}
