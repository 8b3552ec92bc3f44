/*
 * Models each dialog the jalvedor can show as a small immutable value. Most variants pair a state
 * object with an onClose callback, Result2 holds only a snackbar state, Settings2 holds only an
 * onApply callback, and None and Hidden are field-less singletons. Every constructor rejects null
 * arguments through Intrinsics.checkNotNullParameter, and equals and hashCode always cover the
 * same fields, so equal dialogs hash alike. Because callbacks take part in equality, two dialogs
 * with equal state are equal only when their callback objects also compare equal.
 */
package fortuna.feature.jalvedor.presentation;

import fortuna.core.compose.ui.bottomSheet.ConditionalBackPressedItem;
import fortuna.core.compose.ui.ods.ButtonState;
import fortuna.core.compose.ui.ods.SelectionButtonState;
import fortuna.feature.jalvedor.ui.SnackbarState;
import melnotro.dismiss.Dismissible;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.payment.BonusDetailState;
import app.payment.ConfirmationLayoutState;
import app.payment.OveraskState;
import app.payment.PaymentKindState;
import app.jalvedor.ui.ListOfErrors;
import kotlin.Unit;

/**
 * A dialog the jalvedor can show. Every variant's onDismiss goes through DefaultImpls except
 * Overask, which returns its back-press action instead.
 */
public interface JalvedorDialog extends Dismissible {
    /**
     * Shows bonus details. The constructor throws before assigning anything if state or onClose is
     * null, so neither final field can hold null afterwards.
     */
    final class BonusDetail implements JalvedorDialog {
        public final BonusDetailState state;
        public final Function0<Unit> onClose;

        public BonusDetail(BonusDetailState bonusDetailState, Function0<Unit> onClose) {
            Intrinsics.checkNotNullParameter(bonusDetailState, "state");
            Intrinsics.checkNotNullParameter(onClose, "onClose");
            this.state = bonusDetailState;
            this.onClose = onClose;
        }

        /**
         * Returns false for any other class, then compares state and then onClose with
         * Intrinsics.areEqual; a mismatch in either field gives false.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BonusDetail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((BonusDetail) other).state)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClose, ((BonusDetail) other).onClose)) {
                return false;
            }
            return true;
        }

        public final Function0<Unit> getOnClose() {
            return this.onClose;
        }

        public final BonusDetailState getState() {
            return this.state;
        }

        /**
         * Combines the same two fields that equals compares. With a state hash of 2 and an onClose
         * hash of 5, the result is 2 * 31 + 5 = 67; overflow wraps as ordinary int arithmetic.
         */
        public final int hashCode() {
            return (this.state.hashCode() * 31) + this.onClose.hashCode();
        }

        /**
         * The callback is resolved by Dismissible.DismissHelper through DefaultImpls; this method
         * does not pass the onClose field along itself.
         */
        @Override
        public final Function0<Unit> onDismiss() {
            return JalvedorDialog.DefaultImpls.onDismiss(this);
        }

        public final String toString() {
            return "BonusDetail(state=" + this.state + ", onClose=" + this.onClose + ")";
        }
    }

    /**
     * Shows a ListOfErrors. Only getState is declared here, so onClose is read through the public
     * field.
     */
    final class CombinationErrors implements JalvedorDialog {
        public final ListOfErrors state;
        public final Function0<Unit> onClose;

        public CombinationErrors(ListOfErrors listOfErrors, Function0<Unit> onClose) {
            Intrinsics.checkNotNullParameter(listOfErrors, "state");
            Intrinsics.checkNotNullParameter(onClose, "onClose");
            this.state = listOfErrors;
            this.onClose = onClose;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CombinationErrors)) {
                return false;
            }
            // The state is checked first, so a state mismatch returns false without comparing the
            // callbacks.
            if (!Intrinsics.areEqual(this.state, ((CombinationErrors) other).state)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClose, ((CombinationErrors) other).onClose)) {
                return false;
            }
            return true;
        }

        public final ListOfErrors getState() {
            return this.state;
        }

        public final int hashCode() {
            // Uses the same 31-based mix as BonusDetail, so equal state and callback always give
            // an equal hash.
            return (this.state.hashCode() * 31) + this.onClose.hashCode();
        }

        @Override
        public final Function0<Unit> onDismiss() {
            return JalvedorDialog.DefaultImpls.onDismiss(this);
        }

        public final String toString() {
            return "CombinationErrors(state=" + this.state + ", onClose=" + this.onClose + ")";
        }
    }

    /**
     * Shows a confirmation layout and follows the same null checks, equality and hashing as
     * BonusDetail.
     */
    final class Confirmation implements JalvedorDialog {
        public final ConfirmationLayoutState state;
        public final Function0<Unit> onClose;
        public static final int $stable = ButtonState.$stable | ButtonState.$stable;

        public Confirmation(ConfirmationLayoutState confirmationLayoutState, Function0<Unit> onClose) {
            Intrinsics.checkNotNullParameter(confirmationLayoutState, "state");
            Intrinsics.checkNotNullParameter(onClose, "onClose");
            this.state = confirmationLayoutState;
            this.onClose = onClose;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Confirmation)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((Confirmation) other).state)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClose, ((Confirmation) other).onClose)) {
                return false;
            }
            return true;
        }

        public final Function0<Unit> getOnClose() {
            return this.onClose;
        }

        public final ConfirmationLayoutState getState() {
            return this.state;
        }

        public final int hashCode() {
            // For example, a state hash of 10 and an onClose hash of 1 give 10 * 31 + 1 = 311.
            return (this.state.hashCode() * 31) + this.onClose.hashCode();
        }

        @Override
        public final Function0<Unit> onDismiss() {
            return JalvedorDialog.DefaultImpls.onDismiss(this);
        }

        public final String toString() {
            return "Confirmation(state=" + this.state + ", onClose=" + this.onClose + ")";
        }
    }

    // Default implementation of onDismiss shared by the dialogs.
    final class DefaultImpls {
        /**
         * Every caller passes the dialog itself, so the helper receives the concrete variant. The
         * returned Function0 is whatever Dismissible.DismissHelper.getOnDismiss produces for it.
         */
        public static Function0<Unit> onDismiss(JalvedorDialog dialog) {
            return Dismissible.DismissHelper.getOnDismiss(dialog);
        }
    }

    /**
     * This is the only variant that is also a ConditionalBackPressedItem, so a back-press handler
     * can ask it whether it consumes the press.
     */
    final class Overask implements JalvedorDialog, ConditionalBackPressedItem {
        public final OveraskState state;
        public final Function0<Unit> onClose;
        public static final int $stable = ButtonState.$stable | ButtonState.$stable;

        public Overask(OveraskState overaskState, Function0<Unit> onClose) {
            Intrinsics.checkNotNullParameter(overaskState, "state");
            Intrinsics.checkNotNullParameter(onClose, "onClose");
            this.state = overaskState;
            this.onClose = onClose;
        }

        /**
         * Defers to ConditionalBackPressedItem's default rule for this item; Overask adds no
         * condition of its own.
         */
        @Override
        public final boolean consumesBackPress() {
            return ConditionalBackPressedItem.DefaultImpls.consumesBackPress(this);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Overask)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((Overask) other).state)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClose, ((Overask) other).onClose)) {
                return false;
            }
            return true;
        }

        public final Function0<Unit> getOnClose() {
            return this.onClose;
        }

        public final OveraskState getState() {
            return this.state;
        }

        public final int hashCode() {
            // Mixes state and onClose like its siblings, so an Overask whose state equals that of
            // another Overask can still differ in hash when the callbacks differ.
            return (this.state.hashCode() * 31) + this.onClose.hashCode();
        }

        @Override
        public final Function0<Unit> onDismiss() {
            return ConditionalBackPressedItem.DefaultImpls.backPressedAction(this);
        }

        public final String toString() {
            return "Overask(state=" + this.state + ", onClose=" + this.onClose + ")";
        }
    }

    /**
     * Shows the payment-kind choice with the same null checks, equality and hashing as the other
     * state-plus-onClose variants.
     */
    final class PaymentKind2 implements JalvedorDialog {
        public final PaymentKindState state;
        public final Function0<Unit> onClose;

        public PaymentKind2(PaymentKindState paymentKindState, Function0<Unit> onClose) {
            Intrinsics.checkNotNullParameter(paymentKindState, "state");
            Intrinsics.checkNotNullParameter(onClose, "onClose");
            this.state = paymentKindState;
            this.onClose = onClose;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PaymentKind2)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((PaymentKind2) other).state)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClose, ((PaymentKind2) other).onClose)) {
                return false;
            }
            return true;
        }

        public final Function0<Unit> getOnClose() {
            return this.onClose;
        }

        public final PaymentKindState getState() {
            return this.state;
        }

        public final int hashCode() {
            return (this.state.hashCode() * 31) + this.onClose.hashCode();
        }

        @Override
        public final Function0<Unit> onDismiss() {
            return JalvedorDialog.DefaultImpls.onDismiss(this);
        }

        public final String toString() {
            // The printed label is PaymentKind rather than the class name, so logs show that name.
            return "PaymentKind(state=" + this.state + ", onClose=" + this.onClose + ")";
        }
    }

    /**
     * Holds only a snackbar state and no close callback, so equality and hashing depend on state
     * alone.
     */
    final class Result2 implements JalvedorDialog {
        public final SnackbarState state;

        public Result2(SnackbarState snackbarState) {
            Intrinsics.checkNotNullParameter(snackbarState, "state");
            this.state = snackbarState;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Result2)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((Result2) other).state)) {
                return false;
            }
            return true;
        }

        public final SnackbarState getState() {
            return this.state;
        }

        public final int hashCode() {
            // For example, a state hash of 7 gives a dialog hash of 7.
            return this.state.hashCode();
        }

        @Override
        public final Function0<Unit> onDismiss() {
            return JalvedorDialog.DefaultImpls.onDismiss(this);
        }

        public final String toString() {
            // The printed label is Result rather than the class name.
            return "Result(state=" + this.state + ")";
        }
    }

    /**
     * Shows a selection button state together with its close callback.
     */
    final class Selection implements JalvedorDialog {
        public final SelectionButtonState state;
        public final Function0<Unit> onClose;
        public static final int $stable = SelectionButtonState.$stable;

        public Selection(SelectionButtonState selectionButtonState, Function0<Unit> onClose) {
            Intrinsics.checkNotNullParameter(selectionButtonState, "state");
            Intrinsics.checkNotNullParameter(onClose, "onClose");
            this.state = selectionButtonState;
            this.onClose = onClose;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Selection)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((Selection) other).state)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClose, ((Selection) other).onClose)) {
                return false;
            }
            return true;
        }

        public final Function0<Unit> getOnClose() {
            return this.onClose;
        }

        public final SelectionButtonState getState() {
            return this.state;
        }

        public final int hashCode() {
            // For example, a state hash of 3 and an onClose hash of 2 give 3 * 31 + 2 = 95.
            return (this.state.hashCode() * 31) + this.onClose.hashCode();
        }

        @Override
        public final Function0<Unit> onDismiss() {
            return JalvedorDialog.DefaultImpls.onDismiss(this);
        }

        public final String toString() {
            return "Selection(state=" + this.state + ", onClose=" + this.onClose + ")";
        }
    }

    /**
     * Carries only onApply, which takes a Boolean, so equality, hashing and toString all rest on
     * that one callback.
     */
    final class Settings2 implements JalvedorDialog {
        public final kotlin.jvm.functions.Function1<Boolean, Unit> onApply;

        public Settings2(kotlin.jvm.functions.Function1<? super Boolean, Unit> onApply) {
            Intrinsics.checkNotNullParameter(onApply, "onApply");
            // The cast narrows the declared wildcard to Boolean so the field and getOnApply share
            // one exact type. A function accepting any supertype of Boolean can take a Boolean
            // argument.
            this.onApply = (kotlin.jvm.functions.Function1<Boolean, Unit>) onApply;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Settings2)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onApply, ((Settings2) other).onApply)) {
                return false;
            }
            return true;
        }

        public final kotlin.jvm.functions.Function1<Boolean, Unit> getOnApply() {
            return this.onApply;
        }

        public final int hashCode() {
            return this.onApply.hashCode();
        }

        @Override
        public final Function0<Unit> onDismiss() {
            return JalvedorDialog.DefaultImpls.onDismiss(this);
        }

        public final String toString() {
            // The printed label is Settings rather than the class name.
            return "Settings(onApply=" + this.onApply + ")";
        }
    }

    /** No dialog. */
    final class None implements JalvedorDialog {
        /**
         * This is the shared instance. None declares no equals, so comparisons are by identity,
         * and a None built with new would not equal INSTANCE.
         */
        public static final None INSTANCE = new None();

        @Override
        public Function0<Unit> onDismiss() {
            return DefaultImpls.onDismiss(this);
        }
    }

    /** The pinned dialog, hidden. */
    final class Hidden implements JalvedorDialog {
        /**
         * This is the shared instance. Hidden declares no equals, so only the same object compares
         * equal, and a new Hidden would not equal INSTANCE.
         */
        public static final Hidden INSTANCE = new Hidden();

        @Override
        public Function0<Unit> onDismiss() {
            return DefaultImpls.onDismiss(this);
        }
    }
}
