/*
 * Immutable pairing of a chip text view state and a dropdown state, both non-null. Equality,
 * hashing and text form are built from the two.
 */
package fortuna.core.compose.state;

import kotlin.jvm.internal.Intrinsics;

public final class FortunaChipSelectorState {
    public static final int STABILITY = 8;

    public final ChipTextViewState chipTextFieldState;
    public final DropdownState dropdownState;

    public FortunaChipSelectorState(ChipTextViewState chipTextViewState, DropdownState dropdownState) {
        // The null-check message names the field, chipTextFieldState, rather than the parameter.
        Intrinsics.checkNotNullParameter(chipTextViewState, "chipTextFieldState");
        Intrinsics.checkNotNullParameter(dropdownState, "dropdownState");
        this.chipTextFieldState = chipTextViewState;
        this.dropdownState = dropdownState;
    }

    public final ChipTextViewState getChipTextFieldState() {
        return this.chipTextFieldState;
    }

    public final DropdownState getDropdownState() {
        return this.dropdownState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FortunaChipSelectorState)) {
            return false;
        }
        FortunaChipSelectorState fortunaChipSelectorState = (FortunaChipSelectorState) obj;
        // Equality defers to each component's own equals, and the dropdown is compared only once
        // the chip states are equal.
        if (!Intrinsics.areEqual(this.chipTextFieldState, fortunaChipSelectorState.chipTextFieldState)) {
            return false;
        }
        return Intrinsics.areEqual(this.dropdownState, fortunaChipSelectorState.dropdownState);
    }

    @Override
    public int hashCode() {
        // The hash is the chip state's hash times 31 plus the dropdown's hash.
        return (this.chipTextFieldState.hashCode() * 31) + this.dropdownState.hashCode();
    }

    @Override
    public String toString() {
        return "FortunaChipSelectorState(chipTextFieldState=" + this.chipTextFieldState + ", dropdownState=" + this.dropdownState + ')';
    }
}
