package app.ui.state;

import melnotro.lz.l;
import melnotro.mz.f;
import melnotro.mz.m;

public final class PopupAction {
    public final String description;
    public final boolean enabled;
    public final int icon;
    public final boolean isReply;
    public final l<String, melnotro.yy.l> onClick;

    public PopupAction(int icon, String description, boolean enabled, l<? super String, melnotro.yy.l> onCLick, boolean isReply) {
        m.l(description, "description");
        m.l(onCLick, "onCLick");
        this.icon = icon;
        this.description = description;
        this.enabled = enabled;
        // This narrowing cast holds because a function that accepts any supertype of String also
        // accepts String.
        this.onClick = (l<String, melnotro.yy.l>) onCLick;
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

    public final l<String, melnotro.yy.l> getOnClick() {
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
        // onClick is compared as well, so actions with the same icon and texts but different
        // callbacks are not equal.
        if (this.icon != popupAction.icon || !m.g(this.description, popupAction.description) || this.enabled != popupAction.enabled || !m.g(this.onClick, popupAction.onClick) || this.isReply != popupAction.isReply) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines fields in the same order as equals, with factor 31. Keep the two in step.
        int result = (this.icon * 31 + this.description.hashCode()) * 31;
        result = ((result + (this.enabled ? 1 : 0)) * 31 + this.onClick.hashCode()) * 31;
        return result + (this.isReply ? 1 : 0);
    }

    public final String toString() {
        return "PopupAction(icon=" + this.icon + ", description=" + this.description + ", enabled=" + this.enabled + ", onCLick=" + this.onClick + ", isReply=" + this.isReply + ')';
    }

    public PopupAction(int icon, String description, boolean enabled, l onCLick, boolean isReply, int mask, f marker) {
        // When bit 16 of mask is set, isReply becomes false. Example: mask 16 with isReply true
        // still gives false.
        this(icon, description, enabled, onCLick, (mask & 16) != 0 ? false : isReply);
    }
}
