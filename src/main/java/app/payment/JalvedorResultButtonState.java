/*
 * Immutable model of a result button with an optional icon id, a required title, an enabled flag
 * and a no-argument click callback. The constructor rejects a null title or callback, while icon
 * may be null. equals and hashCode cover every field, including the callback object itself.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class JalvedorResultButtonState {
    /**
     * A boxed Integer, so null is allowed; hashCode counts a null icon as 0.
     */
    public final Integer icon;
    public final String title;
    public final boolean isEnabled;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;
    public JalvedorResultButtonState(Integer icon, String title, boolean isEnabled_, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.icon = icon;
        this.title = title;
        this.isEnabled = isEnabled_;
        this.onClick = onClick;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalvedorResultButtonState)) {
            return false;
        }
        JalvedorResultButtonState jalvedorResultButtonState = (JalvedorResultButtonState) obj;
        // Intrinsics.areEqual treats two null icons as equal and compares boxed values with
        // equals, so two Integer objects holding the same number match.
        if (!Intrinsics.areEqual(this.icon, jalvedorResultButtonState.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, jalvedorResultButtonState.title)) {
            return false;
        }
        if (this.isEnabled != jalvedorResultButtonState.isEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, jalvedorResultButtonState.onClick)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.icon;
        // Folds ((icon*31 + title)*31 + isEnabled)*31 + onClick, with a null icon as 0 and
        // isEnabled as 1 or 0.
        int result = (((num == null ? 0 : num.hashCode()) * 31) + this.title.hashCode()) * 31;
        return (result + (this.isEnabled ? 1 : 0)) * 31 + this.onClick.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("JalvedorResultButtonState(icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", isEnabled=");
        stringBuilder.append(this.isEnabled);
        stringBuilder.append(", onClick=");
        stringBuilder.append(this.onClick);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
