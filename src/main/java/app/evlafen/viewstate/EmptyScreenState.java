/*
 * Holds the icon, title, optional message and optional button for an empty or error screen as an
 * immutable value with field-by-field equality.
 */
package app.evlafen.viewstate;

import fortuna.core.compose.ui.ods.ButtonState;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyScreenState {
    public final int icon;
    public final String title;
    public final String message;
    public final ButtonState button;
    public static final int DEFAULT_BUTTON_STATE = ButtonState.DEFAULT_FLAGS;

    /**
     * Only title is null-checked; message and button may be null, and equals and hashCode both
     * handle that.
     */
    public EmptyScreenState(int icon, String title, String message, ButtonState button) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.button = button;
    }

    public final ButtonState getButton() {
        return button;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getMessage() {
        return message;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmptyScreenState)) {
            return false;
        }
        EmptyScreenState other = (EmptyScreenState) o;
        // icon is compared as an int. The remaining fields go through Intrinsics.areEqual, which
        // treats two nulls as equal and otherwise calls equals.
        if (this.icon != other.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.button, other.button);
    }

    @Override
    public int hashCode() {
        // A null message or button contributes 0. For example, icon 2, title "A" (hash 65) and
        // both nulls give 2*31+65=127, then 127*31=3937, then 3937*31=122047.
        int result = this.icon;
        result = 31 * result + this.title.hashCode();
        String message = this.message;
        result = 31 * result + (message == null ? 0 : message.hashCode());
        ButtonState button = this.button;
        result = 31 * result + (button == null ? 0 : button.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EmptyScreenState(icon=" + this.icon + ", title=" + this.title + ", message=" + this.message + ", button=" + this.button + ")";
    }
}
