/*
 * Immutable view state for one bonus entry: five display values plus a callback that takes a
 * String. The constructor rejects null for all six arguments, so equals, hashCode and toString
 * read the fields without null checks. Equality and hashing cover every field, including the
 * callback, so two items with identical text but separately created callback objects compare
 * unequal unless the callback type defines its own equality.
 */
package melnotro.jalvedor.state;

import fortuna.core.jalvedor.ui.JalvedorAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BonusItem {

    public final String id;
    public final String bonusDefinitionId;
    public final String title;
    public final String subtitle;
    public final JalvedorAction actionState;
    public final Function1<String, kotlin.Unit> onBonusDetailClicked;

    public BonusItem(String id, String bonusDefinitionId, String title, String subtitle, JalvedorAction actionState, Function1<? super String, kotlin.Unit> onBonusDetailClicked) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(bonusDefinitionId, "bonusDefinitionId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(actionState, "actionState");
        Intrinsics.checkNotNullParameter(onBonusDetailClicked, "onBonusDetailClicked");
        this.id = id;
        this.bonusDefinitionId = bonusDefinitionId;
        this.title = title;
        this.subtitle = subtitle;
        this.actionState = actionState;
        // The cast only narrows the declared wildcard type to the field's type; the same object is
        // stored.
        this.onBonusDetailClicked = (Function1<String, kotlin.Unit>) onBonusDetailClicked;
    }

    public final JalvedorAction getActionState() {
        return this.actionState;
    }

    /**
     * No getter is declared for id, so callers read the public field directly.
     */
    public final String getBonusDefinitionId() {
        return this.bonusDefinitionId;
    }

    public final Function1<String, kotlin.Unit> getOnBonusDetailClicked() {
        return this.onBonusDetailClicked;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Fields are checked in declaration order, and the first mismatch returns false; the callback
     * is compared last with Intrinsics.areEqual, which delegates to its equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BonusItem)) {
            return false;
        }
        BonusItem bonusItem = (BonusItem) obj;
        if (!Intrinsics.areEqual(this.id, bonusItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bonusDefinitionId, bonusItem.bonusDefinitionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, bonusItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, bonusItem.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionState, bonusItem.actionState)) {
            return false;
        }
        return Intrinsics.areEqual(this.onBonusDetailClicked, bonusItem.onBonusDetailClicked);
    }

    /**
     * Standard 31-multiplier fold over the six field hashes in declaration order: each step is
     * previous * 31 + next hash. Integer overflow simply wraps, which is acceptable for a hash.
     */
    @Override
    public int hashCode() {
        return (((((((((this.id.hashCode() * 31) + this.bonusDefinitionId.hashCode()) * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.actionState.hashCode()) * 31) + this.onBonusDetailClicked.hashCode();
    }

    @Override
    public String toString() {
        return "BonusItem(id=" + this.id + ", bonusDefinitionId=" + this.bonusDefinitionId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", actionState=" + this.actionState + ", onBonusDetailClicked=" + this.onBonusDetailClicked + ")";
    }
}
