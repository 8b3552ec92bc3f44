/*
 * Models the snackbar's loading, error and success states behind one interface, which gives a
 * title, a cancel callback and a cancel-animation duration. Each state either stores these values
 * or asks Defaults, whose methods return null for any state passed to them. Callers using the
 * interface must therefore handle null. LoadingState returns null for both values, ErrorState
 * returns null for the duration, and SuccessState returns null for the duration when it was built
 * with null. Equality covers every stored field, callbacks included.
 */
package fortuna.feature.jalvedor.ui;

import app.payment.JalvedorResultButtonState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;

public interface SnackbarState {
    /**
     * Returns null for LoadingState and ErrorState. For SuccessState it returns whatever Integer
     * the state was built with, null included.
     */
    Integer getCancelAnimationDurationMs();

    String getTitle();

    /**
     * Carries only a title. Callback and duration come from Defaults and are null, so two loading
     * states are equal whenever their titles are.
     */
    public static final class LoadingState implements SnackbarState {
        public final String title;

        public LoadingState(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override // fortuna.feature.jalvedor.ui.SnackbarState
        public Function0<Unit> getOnCancelClick() {
            // Returns null through Defaults, so a loading state offers no cancel action.
            return Defaults.getOnCancelClick(this);
        }

        @Override // fortuna.feature.jalvedor.ui.SnackbarState
        public Integer getCancelAnimationDurationMs() {
            return Defaults.getCancelAnimationDurationMs(this);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadingState)) {
                return false;
            }
            LoadingState loadingState = (LoadingState) obj;
            return Intrinsics.areEqual(getTitle(), loadingState.getTitle());
        }

        public int hashCode() {
            return getTitle().hashCode();
        }

        public String toString() {
            return "Loading(title=" + getTitle() + ")";
        }

        @Override // fortuna.feature.jalvedor.ui.SnackbarState
        public String getTitle() {
            return this.title;
        }
    }

    /**
     * Stores a title, a snackbar text and a required cancel callback. Its duration comes from
     * Defaults and is null.
     */
    public static final class ErrorState implements SnackbarState {
        public final Function0<Unit> onCancelClick;
        public final String snackbar;
        public final String title;

        public ErrorState(String title, String snackbar, Function0<Unit> onCancelClick) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(snackbar, "snackbar");
            Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
            this.title = title;
            this.snackbar = snackbar;
            this.onCancelClick = onCancelClick;
        }

        public final Function0<Unit> getOnCancelClick() {
            return this.onCancelClick;
        }

        @Override // fortuna.feature.jalvedor.ui.SnackbarState
        public Integer getCancelAnimationDurationMs() {
            return Defaults.getCancelAnimationDurationMs(this);
        }

        public final String getSnackbar() {
            return this.snackbar;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorState)) {
                return false;
            }
            ErrorState errorState = (ErrorState) obj;
            if (!Intrinsics.areEqual(getTitle(), errorState.getTitle())) {
                return false;
            }
            // The callback is compared with its own equals. A callback that does not override
            // equals matches only itself, so two ErrorStates built with separate callback objects
            // differ even when their texts match.
            if (!Intrinsics.areEqual(this.snackbar, errorState.snackbar) || !Intrinsics.areEqual(getOnCancelClick(), errorState.getOnCancelClick())) {
                return false;
            }
            return true;
        }

        @Override // fortuna.feature.jalvedor.ui.SnackbarState
        public String getTitle() {
            return this.title;
        }

        public int hashCode() {
            // The same 31-multiplier scheme, applied to title, then snackbar, then callback. With
            // hashes 1, 2 and 3 this gives (1 * 31 + 2) * 31 + 3 = 1026.
            return (((getTitle().hashCode() * 31) + this.snackbar.hashCode()) * 31) + getOnCancelClick().hashCode();
        }

        public String toString() {
            return "Error(title=" + getTitle() + ", snackbar=" + this.snackbar + ", onCancelClick=" + getOnCancelClick() + ")";
        }
    }

    /**
     * The only state whose duration comes from the caller. It is the one constructor argument not
     * passed to Intrinsics.checkNotNullParameter, and it may be null.
     */
    public static final class SuccessState implements SnackbarState {
        public final Integer cancelAnimationDurationMs;
        public final Function0<Unit> onCancelClick;
        public final ImmutableList<JalvedorResultButtonState> rowButtons;
        public final JalvedorResultSuccessSnackbarState snackbar;
        public final String title;

        public SuccessState(String title, JalvedorResultSuccessSnackbarState snackbar, ImmutableList<JalvedorResultButtonState> rowButtons, Integer cancelAnimationDurationMs, Function0<Unit> onCancelClick) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(snackbar, "snackbar");
            Intrinsics.checkNotNullParameter(rowButtons, "rowButtons");
            Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
            this.title = title;
            this.snackbar = snackbar;
            this.rowButtons = rowButtons;
            // Stored as given. getCancelAnimationDurationMs returns it directly, without falling
            // back to Defaults.
            this.cancelAnimationDurationMs = cancelAnimationDurationMs;
            this.onCancelClick = onCancelClick;
        }

        @Override // fortuna.feature.jalvedor.ui.SnackbarState
        public Integer getCancelAnimationDurationMs() {
            return this.cancelAnimationDurationMs;
        }

        public final Function0<Unit> getOnCancelClick() {
            return this.onCancelClick;
        }

        public final ImmutableList<JalvedorResultButtonState> getRowButtons() {
            return this.rowButtons;
        }

        public final JalvedorResultSuccessSnackbarState getSnackbar() {
            return this.snackbar;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuccessState)) {
                return false;
            }
            SuccessState successState = (SuccessState) obj;
            if (!Intrinsics.areEqual(getTitle(), successState.getTitle())) {
                return false;
            }
            // Fields are compared in constructor order, and the check stops at the first mismatch.
            // Intrinsics.areEqual treats two null durations as equal.
            if (!Intrinsics.areEqual(this.snackbar, successState.snackbar) || !Intrinsics.areEqual(this.rowButtons, successState.rowButtons) || !Intrinsics.areEqual(getCancelAnimationDurationMs(), successState.getCancelAnimationDurationMs()) || !Intrinsics.areEqual(getOnCancelClick(), successState.getOnCancelClick())) {
                return false;
            }
            return true;
        }

        @Override // fortuna.feature.jalvedor.ui.SnackbarState
        public String getTitle() {
            return this.title;
        }

        public int hashCode() {
            // A null duration adds 0 in its slot. With hashes 1, 2, 3 and 4 for title, snackbar,
            // rowButtons and callback and a null duration, the result is (((1 * 31 + 2) * 31 + 3)
            // * 31 + 0) * 31 + 4 = 985990.
            int hashCode = ((((((getTitle().hashCode() * 31) + this.snackbar.hashCode()) * 31) + this.rowButtons.hashCode()) * 31) + (getCancelAnimationDurationMs() == null ? 0 : getCancelAnimationDurationMs().hashCode())) * 31;
            return hashCode + getOnCancelClick().hashCode();
        }

        public String toString() {
            return "Success(title=" + getTitle() + ", snackbar=" + this.snackbar + ", rowButtons=" + this.rowButtons + ", cancelAnimationDurationMs=" + getCancelAnimationDurationMs() + ", onCancelClick=" + getOnCancelClick() + ")";
        }
    }

    // Default values for states that don't provide their own.
    public static final class Defaults {
        public static Integer getCancelAnimationDurationMs(SnackbarState snackbarState) {
            return null;
        }

        public static Function0<Unit> getOnCancelClick(SnackbarState snackbarState) {
            return null;
        }
    }

    /**
     * ErrorState and SuccessState return the callback that was null-checked in their constructors,
     * so it is never null there. LoadingState returns null through Defaults.
     */
    Function0<Unit> getOnCancelClick();
}
