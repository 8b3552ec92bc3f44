/*
 * Immutable model of a confirmation layout with a title, a message, and confirm and cancel button
 * states. All four fields are required, and the constructor throws on any null argument. Because
 * every field is non-null, equals and hashCode call the fields' own methods directly, without null
 * guards.
 */
package app.payment;

import fortuna.core.compose.ui.ods.ButtonState;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationLayoutState {
    /**
     * Or-ing ButtonState.$stable with itself gives back the same value, so this equals
     * ButtonState.$stable.
     */
    public static final int $stable = ButtonState.$stable | ButtonState.$stable;
    public final ButtonState cancel;
    public final ButtonState confirm;
    public final String message;
    public final String title;

    public ConfirmationLayoutState(String title, String message, ButtonState confirmButtonState, ButtonState cancelButtonState) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        // The check names are confirm and cancel, the field names, so a failure reports which
        // button was missing.
        Intrinsics.checkNotNullParameter(confirmButtonState, "confirm");
        Intrinsics.checkNotNullParameter(cancelButtonState, "cancel");
        this.title = title;
        this.message = message;
        this.confirm = confirmButtonState;
        this.cancel = cancelButtonState;
    }

    public final ButtonState getCancel() {
        return this.cancel;
    }

    public final ButtonState getConfirm() {
        return this.confirm;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationLayoutState)) {
            return false;
        }
        ConfirmationLayoutState confirmationLayoutState = (ConfirmationLayoutState) obj;
        if (!Intrinsics.areEqual(this.title, confirmationLayoutState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, confirmationLayoutState.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirm, confirmationLayoutState.confirm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancel, confirmationLayoutState.cancel)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Uses the same 31-based fold as the other state classes: ((title*31 + message)*31 +
        // confirm)*31 + cancel. Int overflow wraps, which does no harm to hashing.
        int h1 = this.title.hashCode() * 31;
        int h2 = this.message.hashCode();

        int h = this.confirm.hashCode();
        int b = this.cancel.hashCode();
        int result = (((((h1 + h2) * 31) + h) * 31) + b);
        return result;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ConfirmationLayoutState(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", message=");
        stringBuilder.append(this.message);
        stringBuilder.append(", confirm=");
        stringBuilder.append(this.confirm);
        stringBuilder.append(", cancel=");
        stringBuilder.append(this.cancel);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
