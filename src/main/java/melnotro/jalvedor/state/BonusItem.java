package melnotro.jalvedor.state;

import fortuna.core.jalvedor.ui.JalvedorAction;

import melnotro.lz.l;
import melnotro.mz.m;

/**
 * Row state for one bonus. Both id and bonusDefinitionId take part in equals, so two rows with the
 * same definition but different ids are not equal. id has no getter; read the public field.
 */
public final class BonusItem {

    public final String id;
    public final String bonusDefinitionId;
    public final String title;
    public final String subtitle;
    public final JalvedorAction actionState;
    public final l<String, melnotro.yy.l> onBonusDetailClicked;

    public BonusItem(String id, String bonusDefinitionId, String title, String subtitle, JalvedorAction actionState, l<? super String, melnotro.yy.l> onBonusDetailClicked) {
        m.l(id, "id");
        m.l(bonusDefinitionId, "bonusDefinitionId");
        m.l(title, "title");
        m.l(subtitle, "subtitle");
        m.l(actionState, "actionState");
        m.l(onBonusDetailClicked, "onBonusDetailClicked");
        this.id = id;
        this.bonusDefinitionId = bonusDefinitionId;
        this.title = title;
        this.subtitle = subtitle;
        this.actionState = actionState;
        // The cast only narrows the wildcard. A function that accepts any supertype of String also
        // accepts a String.
        this.onBonusDetailClicked = (l<String, melnotro.yy.l>) onBonusDetailClicked;
    }

    public final JalvedorAction getActionState() {
        return this.actionState;
    }

    public final String getBonusDefinitionId() {
        return this.bonusDefinitionId;
    }

    public final l<String, melnotro.yy.l> getOnBonusDetailClicked() {
        return this.onBonusDetailClicked;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BonusItem)) {
            return false;
        }
        BonusItem bonusItem = (BonusItem) obj;
        if (!m.g(this.id, bonusItem.id)) {
            return false;
        }
        if (!m.g(this.bonusDefinitionId, bonusItem.bonusDefinitionId)) {
            return false;
        }
        if (!m.g(this.title, bonusItem.title)) {
            return false;
        }
        if (!m.g(this.subtitle, bonusItem.subtitle)) {
            return false;
        }
        if (!m.g(this.actionState, bonusItem.actionState)) {
            return false;
        }
        return m.g(this.onBonusDetailClicked, bonusItem.onBonusDetailClicked);
    }

    @Override
    public int hashCode() {
        // Fields combine in declaration order with factor 31, so reordering them changes every
        // hash value.
        return (((((((((this.id.hashCode() * 31) + this.bonusDefinitionId.hashCode()) * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.actionState.hashCode()) * 31) + this.onBonusDetailClicked.hashCode();
    }

    @Override
    public String toString() {
        return "BonusItem(id=" + this.id + ", bonusDefinitionId=" + this.bonusDefinitionId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", actionState=" + this.actionState + ", onBonusDetailClicked=" + this.onBonusDetailClicked + ")";
    }
}
