/*
 * Holds the message text, a display mode, and two optional buttons whose state comes from
 * JalvedorMessageButtonState. equals and hashCode cover all four fields and handle the nullable
 * buttons explicitly. A message with no buttons is therefore distinct from one with buttons.
 */
package melnotro.jalvedor.state;

import fortuna.core.jalvedor.ui.JalvedorMessageMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * View state for one jalvedor message. Only text and mode go through the constructor checks, and
 * either button may be null.
 */
public final class JalvedorMessageState {

    public final String text;
    public final JalvedorMessageMode mode;
    public final JalvedorMessageButtonState acceptButton;
    public final JalvedorMessageButtonState removeButton;

    public JalvedorMessageState(String text, JalvedorMessageMode mode, JalvedorMessageButtonState acceptButton, JalvedorMessageButtonState removeButton) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.text = text;
        this.mode = mode;
        this.acceptButton = acceptButton;
        this.removeButton = removeButton;
    }

    /**
     * Callers must handle a null return, because the constructor accepts null here.
     */
    public final JalvedorMessageButtonState getAcceptButton() {
        return this.acceptButton;
    }

    public final JalvedorMessageMode getMode() {
        return this.mode;
    }

    /**
     * Callers must handle a null return, because the constructor accepts null here.
     */
    public final JalvedorMessageButtonState getRemoveButton() {
        return this.removeButton;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalvedorMessageState)) {
            return false;
        }
        JalvedorMessageState jalvedorMessageState = (JalvedorMessageState) obj;
        if (!Intrinsics.areEqual(this.text, jalvedorMessageState.text)) {
            return false;
        }
        // The mode is compared by reference with !=, not with equals.
        if (this.mode != jalvedorMessageState.mode) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two messages without an accept button
        // match on this field.
        if (!Intrinsics.areEqual(this.acceptButton, jalvedorMessageState.acceptButton)) {
            return false;
        }
        return Intrinsics.areEqual(this.removeButton, jalvedorMessageState.removeButton);
    }

    /**
     * A null button contributes 0. For example, with both buttons null the result is ((text hash *
     * 31 + mode hash) * 31 + 0) * 31 + 0.
     */
    @Override
    public int hashCode() {
        int iHashCode = ((this.text.hashCode() * 31) + this.mode.hashCode()) * 31;
        JalvedorMessageButtonState acceptButton = this.acceptButton;
        int iHashCode2 = (iHashCode + (acceptButton == null ? 0 : acceptButton.hashCode())) * 31;
        JalvedorMessageButtonState removeButton = this.removeButton;
        return iHashCode2 + (removeButton != null ? removeButton.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "JalvedorMessageState(text=" + this.text + ", mode=" + this.mode + ", acceptButton=" + this.acceptButton + ", removeButton=" + this.removeButton + ")";
    }
}
