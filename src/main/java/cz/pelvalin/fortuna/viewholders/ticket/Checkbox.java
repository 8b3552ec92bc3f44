/*
 * Describes one checkbox row: its title, its current mode and the callback run when it is clicked.
 * CheckboxMode has three implementations. CheckboxActive and CheckboxNeutral have no fields and
 * expose a shared INSTANCE. CheckboxError carries a message and compares by that text. Checkbox
 * equality and hashing combine title, mode and callback in that order.
 */
package cz.pelvalin.fortuna.viewholders.ticket;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Value for one checkbox row. All three constructor arguments are passed to Intrinsics.checkNotNullParameter, and hashCode
 * dereferences each one without a null check.
 */
public final class Checkbox {
    public final String title;
    public final CheckboxMode mode;
    public final kotlin.jvm.functions.Function0<Unit> onClick;

    /**
     * CheckboxActive and CheckboxNeutral do not override equals, so two of them compare equal only
     * when both are the same object. Callers must use INSTANCE rather than new instances.
     */
    public interface CheckboxMode {

        public static final class CheckboxActive implements CheckboxMode {
            public static final CheckboxActive INSTANCE = new CheckboxActive();
        }

        public static final class CheckboxError implements CheckboxMode {
            public final String error;

            /**
             * Two CheckboxError values with the same message are equal and share a hash, even when
             * they are separate objects.
             */
            public CheckboxError(String error) {
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            public final String getError() {
                return this.error;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CheckboxError)) {
                    return false;
                }
                return Intrinsics.areEqual(this.error, ((CheckboxError) other).error);
            }

            @Override
            public int hashCode() {
                return this.error.hashCode();
            }

            @Override
            public String toString() {
                // The printed name is "Error", not the class name.
                return "Error(error=" + this.error + ")";
            }
        }

        public static final class CheckboxNeutral implements CheckboxMode {
            public static final CheckboxNeutral INSTANCE = new CheckboxNeutral();
        }
    }

    public Checkbox(String title, CheckboxMode mode, kotlin.jvm.functions.Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.mode = mode;
        this.onClick = onClick;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final CheckboxMode getMode() {
        return this.mode;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Checkbox)) {
            return false;
        }
        Checkbox checkbox = (Checkbox) other;
        if (!Intrinsics.areEqual(this.title, checkbox.title)) {
            return false;
        }
        // Mode equality follows the mode's own equals: by message for CheckboxError, and by
        // identity for the two singletons.
        if (!Intrinsics.areEqual(this.mode, checkbox.mode)) {
            return false;
        }
        // Two rows built with separate callback objects are unequal unless the callback's equals
        // says otherwise.
        return Intrinsics.areEqual(this.onClick, checkbox.onClick);
    }

    @Override
    public int hashCode() {
        // Folds title, mode and onClick with the multiplier 31. All three are non-null after the
        // constructor's checks.
        return (((this.title.hashCode() * 31) + this.mode.hashCode()) * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "Checkbox(title=" + this.title + ", mode=" + this.mode + ", onClick=" + this.onClick + ")";
    }
}
