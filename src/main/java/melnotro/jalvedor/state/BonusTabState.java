/*
 * Immutable view state for one bonus tab: the tab, whether it is selected, and a callback that
 * receives a BonusTab. The constructor rejects a null tab or callback. Equality and hashing
 * include all three fields, so a state rebuilt with a new callback instance is unequal to the old
 * one unless the callback defines equality.
 */
package melnotro.jalvedor.state;

import fortuna.core.jalvedor.ui.BonusTab;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BonusTabState {

    public final BonusTab tab;
    public final boolean isSelected;
    public final Function1<BonusTab, kotlin.Unit> onBonusTabSelected;

    public BonusTabState(BonusTab tab, boolean isSelected, Function1<? super BonusTab, kotlin.Unit> onBonusTabSelected) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNullParameter(onBonusTabSelected, "onBonusTabSelected");
        this.tab = tab;
        this.isSelected = isSelected;
        this.onBonusTabSelected = (Function1<BonusTab, kotlin.Unit>) onBonusTabSelected;
    }

    public final Function1<BonusTab, kotlin.Unit> getOnBonusTabSelected() {
        return this.onBonusTabSelected;
    }

    public final BonusTab getTab() {
        return this.tab;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BonusTabState)) {
            return false;
        }
        BonusTabState bonusTabState = (BonusTabState) obj;
        // Tabs are compared with !=, which is reference identity rather than equals.
        if (this.tab != bonusTabState.tab) {
            return false;
        }
        if (this.isSelected != bonusTabState.isSelected) {
            return false;
        }
        return Intrinsics.areEqual(this.onBonusTabSelected, bonusTabState.onBonusTabSelected);
    }

    /**
     * The boolean contributes 1 when selected and 0 otherwise. For example, the same tab and
     * callback give hashes that differ by exactly 31 between the selected and unselected states,
     * because that term is multiplied once more by 31.
     */
    @Override
    public int hashCode() {
        return (((this.tab.hashCode() * 31) + (this.isSelected ? 1 : 0)) * 31) + this.onBonusTabSelected.hashCode();
    }

    @Override
    public String toString() {
        return "BonusTabState(tab=" + this.tab + ", isSelected=" + this.isSelected + ", onBonusTabSelected=" + this.onBonusTabSelected + ")";
    }
}
