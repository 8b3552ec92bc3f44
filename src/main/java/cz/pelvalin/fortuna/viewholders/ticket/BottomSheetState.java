/*
 * Holds the content of one bottom sheet: title, text, a required cancel button, an optional
 * confirm button and checkbox, a display mode and a close callback. Instances are never changed;
 * copy builds a new one through the constructor, and copy$default picks each value from either the
 * caller or the existing state by bit. equals and hashCode cover all seven fields in declaration
 * order. Two states are equal only if every field matches, including the close callback.
 */
package cz.pelvalin.fortuna.viewholders.ticket;

import kotlin.jvm.internal.Intrinsics;
import ticket.ui2.TicketButton;
import kotlin.Unit;

/**
 * Immutable value for one bottom sheet. confirmButton and checkbox are the only fields not passed
 * to Intrinsics.checkNotNullParameter here or in copy, and hashCode maps a null in either to 0.
 */
public final class BottomSheetState {

    public final String title;
    public final String text;
    public final TicketButton cancelButton;
    public final TicketButton confirmButton;
    public final Checkbox checkbox;
    public final Mode mode;
    /**
     * Compared in equals through the callback object's own equals, so two states built with
     * separate callback objects are unequal unless that object's equals says otherwise.
     */
    public final kotlin.jvm.functions.Function0<Unit> onCloseClicked;

    public BottomSheetState(
            String title,
            String text,
            TicketButton cancelButton,
            TicketButton confirmButton,
            Checkbox checkbox,
            Mode mode,
            kotlin.jvm.functions.Function0<Unit> onCloseClicked) {
        // These checks throw as soon as a required value is null, so every field except
        // confirmButton and checkbox is non-null once construction succeeds. hashCode relies on
        // that.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(cancelButton, "cancelButton");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(onCloseClicked, "onCloseClicked");
        this.title = title;
        this.text = text;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.checkbox = checkbox;
        this.mode = mode;
        this.onCloseClicked = onCloseClicked;
    }

    // Every value whose bit is set in the mask is taken from the given state instead of the argument.
    public static BottomSheetState copy$default(BottomSheetState bottomSheetState, String title, String text, TicketButton cancelButton, TicketButton confirmButton, Checkbox checkbox, Mode mode, kotlin.jvm.functions.Function0 onCloseClicked, int mask, Object marker) {
        // Bits map in field order: 1 title, 2 text, 4 cancelButton, 8 confirmButton, 16 checkbox,
        // 32 mode, 64 onCloseClicked. For example, mask 3 keeps the state's title and text and
        // uses the passed values for the other five. Mask 127 gives a state equal to the original.
        if ((mask & 1) != 0) {
            title = bottomSheetState.title;
        }
        if ((mask & 2) != 0) {
            text = bottomSheetState.text;
        }
        if ((mask & 4) != 0) {
            cancelButton = bottomSheetState.cancelButton;
        }
        if ((mask & 8) != 0) {
            confirmButton = bottomSheetState.confirmButton;
        }
        if ((mask & 16) != 0) {
            checkbox = bottomSheetState.checkbox;
        }
        if ((mask & 32) != 0) {
            mode = bottomSheetState.mode;
        }
        if ((mask & 64) != 0) {
            onCloseClicked = bottomSheetState.onCloseClicked;
        }
        // The result still passes through copy, so values taken from the state get the same Intrinsics.checkNotNullParameter
        // calls as new arguments.
        return bottomSheetState.copy(title, text, cancelButton, confirmButton, checkbox, mode, onCloseClicked);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getText() {
        return this.text;
    }

    public final TicketButton getCancelButton() {
        return this.cancelButton;
    }

    public final TicketButton getConfirmButton() {
        return this.confirmButton;
    }

    public final Checkbox getCheckbox() {
        return this.checkbox;
    }

    public final Mode getMode() {
        return this.mode;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnCloseClicked() {
        return this.onCloseClicked;
    }

    /**
     * The same checks run again inside the constructor. A null in a required slot therefore fails
     * here before any object is built.
     */
    public final BottomSheetState copy(String title, String text, TicketButton cancelButton, TicketButton confirmButton, Checkbox checkbox, Mode mode, kotlin.jvm.functions.Function0<Unit> onCloseClicked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(cancelButton, "cancelButton");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(onCloseClicked, "onCloseClicked");
        return new BottomSheetState(title, text, cancelButton, confirmButton, checkbox, mode, onCloseClicked);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomSheetState)) {
            return false;
        }
        BottomSheetState bottomSheetState = (BottomSheetState) other;
        if (!Intrinsics.areEqual(this.title, bottomSheetState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, bottomSheetState.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelButton, bottomSheetState.cancelButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmButton, bottomSheetState.confirmButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkbox, bottomSheetState.checkbox)) {
            return false;
        }
        // Enum constants are single instances, so comparing references is enough and needs no null
        // handling.
        if (this.mode != bottomSheetState.mode) {
            return false;
        }
        return Intrinsics.areEqual(this.onCloseClicked, bottomSheetState.onCloseClicked);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, in field
        // order. int overflow wraps around without error.
        int hashCode = ((((this.title.hashCode() * 31) + this.text.hashCode()) * 31) + this.cancelButton.hashCode()) * 31;
        TicketButton ticketButton = this.confirmButton;
        int hashCode2 = (hashCode + (ticketButton == null ? 0 : ticketButton.hashCode())) * 31;
        Checkbox checkbox = this.checkbox;
        // mode contributes the enum's identity-based hashCode, so the resulting value can differ
        // between runs of the program, while equal states still hash equally within one run.
        return ((((hashCode2 + (checkbox != null ? checkbox.hashCode() : 0)) * 31) + this.mode.hashCode()) * 31) + this.onCloseClicked.hashCode();
    }

    @Override
    public String toString() {
        return "BottomSheetState(title=" + this.title + ", text=" + this.text + ", cancelButton=" + this.cancelButton + ", confirmButton=" + this.confirmButton + ", checkbox=" + this.checkbox + ", mode=" + this.mode + ", onCloseClicked=" + this.onCloseClicked + ")";
    }

    /**
     * Compared by reference in equals and hashed by identity in hashCode.
     */
    public static enum Mode {
        SHOWN,
        HIDDEN
    }
}
