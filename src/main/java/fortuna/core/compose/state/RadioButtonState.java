/*
 * Immutable holder for whether one radio button is selected; equality and hashing depend only on
 * that flag.
 */
package fortuna.core.compose.state;

public final class RadioButtonState {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_SELECTION_STATE = DEFAULT_VALUE;
    public final boolean isSelected;

    public RadioButtonState(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RadioButtonState)) {
            return false;
        }
        if (this.isSelected == ((RadioButtonState) other).isSelected) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when selected and 0 otherwise, so the two possible states get two distinct
        // hashes. The final return is reached only for false.
        boolean z = this.isSelected;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "FortunaRadioButtonState(isSelected=" + this.isSelected + ")";
    }
}
