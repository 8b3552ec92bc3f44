/*
 * Immutable view state for a bonuses section. It holds a title, an expanded flag, the tab states,
 * the bonus items, a total count and a callback that takes a Boolean. The lists are stored as
 * passed, without copying, and equality and hashing go through List.equals and List.hashCode, so
 * the two lists are compared element by element using BonusTabState and BonusItem equality. The
 * callback is also part of equality, so states built with new callback instances differ.
 */
package melnotro.jalvedor.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BonusesState {

    public final String title;
    public final boolean isExpanded;
    public final List<BonusTabState> tabs;
    public final List<BonusItem> bonuses;
    /**
     * Stored independently of the bonuses list. Nothing here requires it to equal bonuses.size().
     */
    public final int totalCount;
    public final Function1<Boolean, kotlin.Unit> onBonusesClicked;

    /**
     * Only the title, the two lists and the callback are null-checked. The boolean and int are
     * primitives, so they cannot be null.
     */
    public BonusesState(String title, boolean isExpanded, List<BonusTabState> tabs, List<BonusItem> bonuses, int totalCount, Function1<? super Boolean, kotlin.Unit> onBonusesClicked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(bonuses, "bonuses");
        Intrinsics.checkNotNullParameter(onBonusesClicked, "onBonusesClicked");
        this.title = title;
        this.isExpanded = isExpanded;
        this.tabs = tabs;
        this.bonuses = bonuses;
        this.totalCount = totalCount;
        this.onBonusesClicked = (Function1<Boolean, kotlin.Unit>) onBonusesClicked;
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public final List<BonusItem> getBonuses() {
        return this.bonuses;
    }

    public final Function1<Boolean, kotlin.Unit> getOnBonusesClicked() {
        return this.onBonusesClicked;
    }

    public final List<BonusTabState> getTabs() {
        return this.tabs;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BonusesState)) {
            return false;
        }
        BonusesState bonusesState = (BonusesState) obj;
        if (!Intrinsics.areEqual(this.title, bonusesState.title)) {
            return false;
        }
        if (this.isExpanded != bonusesState.isExpanded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabs, bonusesState.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bonuses, bonusesState.bonuses)) {
            return false;
        }
        if (this.totalCount != bonusesState.totalCount) {
            return false;
        }
        return Intrinsics.areEqual(this.onBonusesClicked, bonusesState.onBonusesClicked);
    }

    /**
     * Folds the six fields in declaration order with multiplier 31. The flag adds 1 or 0, and
     * totalCount is added as its raw int value. For example, totalCount 3 contributes 3 * 31 = 93
     * before the callback hash is added.
     */
    @Override
    public int hashCode() {
        return (((((((((this.title.hashCode() * 31) + (this.isExpanded ? 1 : 0)) * 31) + this.tabs.hashCode()) * 31) + this.bonuses.hashCode()) * 31) + this.totalCount) * 31) + this.onBonusesClicked.hashCode();
    }

    @Override
    public String toString() {
        return "BonusesState(title=" + this.title + ", isExpanded=" + this.isExpanded + ", tabs=" + this.tabs + ", bonuses=" + this.bonuses + ", totalCount=" + this.totalCount + ", onBonusesClicked=" + this.onBonusesClicked + ")";
    }
}
