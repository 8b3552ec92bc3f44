/*
 * Immutable description of one popup menu action: an icon int, a description, an enabled flag, a
 * reply flag and a callback taking a String. Equality and hashing cover all five fields, and a
 * second constructor defaults isReply from a bit mask.
 */
package app.ui.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PopupAction {
    public final String description;
    public final boolean enabled;
    public final int icon;
    public final boolean isReply;
    public final Function1<String, kotlin.Unit> onClick;

    /**
     * description and the callback must be non-null; icon is stored as given, with no range check.
     */
    public PopupAction(int icon, String description, boolean enabled, Function1<? super String, kotlin.Unit> onCLick, boolean isReply) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(onCLick, "onCLick");
        this.icon = icon;
        this.description = description;
        this.enabled = enabled;
        // The wildcard type is narrowed so the getter returns Function1<String, Unit>; a function
        // that accepts any supertype of String can still be invoked with a String.
        this.onClick = (Function1<String, kotlin.Unit>) onCLick;
        this.isReply = isReply;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final Function1<String, kotlin.Unit> getOnClick() {
        return this.onClick;
    }

    public final boolean isReply() {
        return this.isReply;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupAction)) {
            return false;
        }
        PopupAction popupAction = (PopupAction) obj;
        // The callback is compared with equals, so two actions built with separate lambda
        // instances are unequal.
        if (this.icon != popupAction.icon || !Intrinsics.areEqual(this.description, popupAction.description) || this.enabled != popupAction.enabled || !Intrinsics.areEqual(this.onClick, popupAction.onClick) || this.isReply != popupAction.isReply) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A multiply-by-31 chain in field order, with each boolean contributing 1 or 0.
        int result = (this.icon * 31 + this.description.hashCode()) * 31;
        result = ((result + (this.enabled ? 1 : 0)) * 31 + this.onClick.hashCode()) * 31;
        return result + (this.isReply ? 1 : 0);
    }

    public final String toString() {
        return "PopupAction(icon=" + this.icon + ", description=" + this.description + ", enabled=" + this.enabled + ", onCLick=" + this.onClick + ", isReply=" + this.isReply + ')';
    }

    public PopupAction(int icon, String description, boolean enabled, Function1 onCLick, boolean isReply, int mask, DefaultConstructorMarker marker) {
        // Bit 16 marks isReply, the fifth argument, as omitted and replaces it with false; the
        // other four arguments are always passed through.
        this(icon, description, enabled, onCLick, (mask & 16) != 0 ? false : isReply);
    }
}
