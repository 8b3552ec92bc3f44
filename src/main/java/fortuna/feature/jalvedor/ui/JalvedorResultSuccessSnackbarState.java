/*
 * Holds the title and Mode of a success snackbar as a value type; two states are equal only when
 * both fields match.
 */
package fortuna.feature.jalvedor.ui;

import kotlin.jvm.internal.Intrinsics;

public final class JalvedorResultSuccessSnackbarState {
    public final String title;
    public final Mode mode;

    public JalvedorResultSuccessSnackbarState(String title, Mode mode) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.title = title;
        this.mode = mode;
    }

    public final Mode getMode() {
        return this.mode;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalvedorResultSuccessSnackbarState)) {
            return false;
        }
        JalvedorResultSuccessSnackbarState jalvedorResultSuccessSnackbarState = (JalvedorResultSuccessSnackbarState) obj;
        if (!Intrinsics.areEqual(this.title, jalvedorResultSuccessSnackbarState.title)) {
            return false;
        }
        // Enum constants are singletons, so == gives the same answer as equals for mode. Mode is
        // compared only after the titles match.
        return this.mode == jalvedorResultSuccessSnackbarState.mode;
    }

    public int hashCode() {
        // Enum.hashCode is identity-based, so this hash is stable within one run of the program
        // but can differ between runs.
        return (this.title.hashCode() * 31) + this.mode.hashCode();
    }

    public String toString() {
        return "JalvedorResultSuccessSnackbarState(title=" + this.title + ", mode=" + this.mode + ")";
    }

    public enum Mode {
        POSITIVE,
        POSITIVE_QR
    }
}
