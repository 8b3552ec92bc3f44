/*
 * Models the items a bonus panel shows as value classes behind one marker interface: a toggle with
 * its state and click callback, and a button with a title, a kind and a click callback. Both
 * compute equals and hashCode from every field, callback included, so two items built with
 * different callback objects are unequal unless those callbacks compare equal.
 */
package fortuna.core.jalvedor.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public interface BonusItem {

/**
 * Toggle item; value and enabled are plain booleans, so onClick is the only field that needs a
 * null check.
 */
public static final class BonusToggle implements BonusItem {
    public final boolean value;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0<Unit> onClick;

    public BonusToggle(boolean value, boolean enabled, kotlin.jvm.functions.Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.value = value;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BonusToggle)) {
            return false;
        } else {
            BonusToggle other = (BonusToggle)obj;
            if (this.value != other.value) {
                return false;
            } else if (this.enabled != other.enabled) {
                return false;
            } else {
                return Intrinsics.areEqual(this.onClick, other.onClick);
            }
        }
    }

    /**
     * Hash is (value*31 + enabled)*31 + onClick hash, with each flag counted as 0 or 1; for
     * example, value true and enabled false give 31*31 = 961 plus the callback's hash.
     */
    public int hashCode() {
        int valueHash = this.value ? 1 : 0;
        int result = valueHash * 31;

        int enabledHash = this.enabled ? 1 : 0;

        result += enabledHash;
        result *= 31;
        result += this.onClick.hashCode();

        return result;
    }

    public String toString() {
        return "BonusToggle(value=" + this.value + ", enabled=" + this.enabled + ", onClick=" + this.onClick + ')';
    }
}

/**
 * Button item; all three fields are checked non-null, which hashCode relies on when it calls their
 * hash methods.
 */
public static final class BonusButton implements BonusItem {

    public final String title;
    public final BonusButtonType bonusButtonType;
    public final kotlin.jvm.functions.Function0<Unit> onClick;

    public BonusButton(String title, BonusButtonType buttonType, kotlin.jvm.functions.Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        // The failure message names the field, bonusButtonType, rather than this parameter.
        Intrinsics.checkNotNullParameter(buttonType, "bonusButtonType");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        this.title = title;
        this.bonusButtonType = buttonType;
        this.onClick = onClick;
    }

    public final BonusButtonType getBonusButtonType() {
        return bonusButtonType;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof BonusButton)) {
            return false;
        } else {
            BonusButton other = (BonusButton)obj;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (this.bonusButtonType != other.bonusButtonType) {
                return false;
            } else {
                return Intrinsics.areEqual(this.onClick, other.onClick);
            }
        }
    }

    /**
     * Hash is (title*31 + kind)*31 + onClick; the enum part uses its identity hash, so the result
     * may differ between runs and must not be stored.
     */
    public int hashCode() {

        int hash = this.title.hashCode();
        int result = hash * 31;

        hash = this.bonusButtonType.hashCode();
        result += hash;
        result *= 31;
        result += this.onClick.hashCode();

        return result;
    }

    public String toString() {
        return "BonusButton(title=" + this.title + ", bonusButtonType=" + this.bonusButtonType + ", onClick=" + this.onClick + ')';
    }
}


}
