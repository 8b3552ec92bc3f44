/*
 * Holds the display state of the stake input as an immutable value. It carries labels for the
 * payment type, the amount and the selected payment, the amount field state, the quick-amount
 * buttons, the odds-change state and two click callbacks. All eight fields are required non-null,
 * and equals and hashCode cover each of them in declaration order, callbacks included.
 */
package fortuna.core.jalvedor.ui;

import fortuna.core.compose.ui.ods.ButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import fortuna.core.compose.state.CurrencyTextFieldState;
import kotlin.Unit;

import java.util.List;

public final class StakeInputState {
    public final OddValueChanges.State oddChanges;
    public final String paymentTypeLabel;
    public final String amountLabel;
    public final String selectedPaymentTitle;
    /**
     * Compared and hashed only through its own equals and hashCode.
     */
    public final CurrencyTextFieldState amountTextFieldState;
    /**
     * Stored as passed, not copied; list equality is element-wise and order-sensitive, so
     * reordering the buttons makes two states unequal.
     */
    public final List<ButtonState> quickAmountButtons;
    /**
     * Both callbacks are part of equality, so rebuilding the state with new callback objects
     * yields an unequal state unless those callbacks compare equal.
     */
    public final kotlin.jvm.functions.Function0<Unit> onPaymentKindClicked;
    public final kotlin.jvm.functions.Function0<Unit> onDoneClicked;

    /**
     * Every parameter is checked before any field is set, so a null fails with that parameter's
     * name and the constructor returns no object.
     */
    public StakeInputState(OddValueChanges.State oddChanges, String paymentTypeLabel, String amountLabel, String selectedPaymentTitle, CurrencyTextFieldState amountTextFieldState, List<ButtonState> quickAmountButtons, kotlin.jvm.functions.Function0<Unit> onPaymentKindClicked, kotlin.jvm.functions.Function0<Unit> onDoneClicked) {
        Intrinsics.checkNotNullParameter(oddChanges, "oddChanges");
        Intrinsics.checkNotNullParameter(paymentTypeLabel, "paymentTypeLabel");
        Intrinsics.checkNotNullParameter(amountLabel, "amountLabel");
        Intrinsics.checkNotNullParameter(selectedPaymentTitle, "selectedPaymentTitle");
        Intrinsics.checkNotNullParameter(amountTextFieldState, "amountTextFieldState");
        Intrinsics.checkNotNullParameter(quickAmountButtons, "quickAmountButtons");
        Intrinsics.checkNotNullParameter(onPaymentKindClicked, "onPaymentKindClicked");
        Intrinsics.checkNotNullParameter(onDoneClicked, "onDoneClicked");
        this.oddChanges = oddChanges;
        this.paymentTypeLabel = paymentTypeLabel;
        this.amountLabel = amountLabel;
        this.selectedPaymentTitle = selectedPaymentTitle;
        this.amountTextFieldState = amountTextFieldState;
        this.quickAmountButtons = quickAmountButtons;
        this.onPaymentKindClicked = onPaymentKindClicked;
        this.onDoneClicked = onDoneClicked;
    }

    public final String getAmountLabel() {
        return this.amountLabel;
    }

    public final CurrencyTextFieldState getAmountTextFieldState() {
        return this.amountTextFieldState;
    }

    public final OddValueChanges.State getOddChanges() {
        return this.oddChanges;
    }

    public final Function0<Unit> getOnDoneClicked() {
        return this.onDoneClicked;
    }

    public final Function0<Unit> getOnPaymentKindClicked() {
        return this.onPaymentKindClicked;
    }
  /**
   * Compares fields in declaration order and stops at the first difference; the two callbacks are
   * compared last.
   */
  public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      } else if (!(obj instanceof StakeInputState)) {
          return false;
      } else {
          StakeInputState other = (StakeInputState)obj;
          if (!Intrinsics.areEqual(this.oddChanges, other.oddChanges)) {
              return false;
          } else if (!Intrinsics.areEqual(this.paymentTypeLabel, other.paymentTypeLabel)) {
              return false;
          } else if (!Intrinsics.areEqual(this.amountLabel, other.amountLabel)) {
              return false;
          } else if (!Intrinsics.areEqual(this.selectedPaymentTitle, other.selectedPaymentTitle)) {
              return false;
          } else if (!Intrinsics.areEqual(this.amountTextFieldState, other.amountTextFieldState)) {
              return false;
          } else if (!Intrinsics.areEqual(this.quickAmountButtons, other.quickAmountButtons)) {
              return false;
          } else if (!Intrinsics.areEqual(this.onPaymentKindClicked, other.onPaymentKindClicked)) {
              return false;
          } else {
              return Intrinsics.areEqual(this.onDoneClicked, other.onDoneClicked);
          }
      }
  }
    public final String getPaymentTypeLabel() {
        return this.paymentTypeLabel;
    }

    public final List<ButtonState> getQuickAmountButtons() {
        return this.quickAmountButtons;
    }

    public final String getSelectedPaymentTitle() {
        return this.selectedPaymentTitle;
    }

    /**
     * Folds the eight field hashes with multiplier 31, wrapping on overflow; for example, with
     * oddChanges hashing to 1 and paymentTypeLabel "A" (65), the running result after two fields
     * is 1*31 + 65 = 96.
     */
    public int hashCode() {
        int result = this.oddChanges.hashCode();
        result = result * 31 + this.paymentTypeLabel.hashCode();
        result = result * 31 + this.amountLabel.hashCode();
        result = result * 31 + this.selectedPaymentTitle.hashCode();
        result = result * 31 + this.amountTextFieldState.hashCode();
        result = result * 31 + this.quickAmountButtons.hashCode();
        result = result * 31 + this.onPaymentKindClicked.hashCode();
        result = result * 31 + this.onDoneClicked.hashCode();
        return result;
    }

    /**
     * Prints every field, callbacks included, in constructor order.
     */
    public String toString() {
        return "StakeInputState(oddChanges=" + this.oddChanges + ", paymentTypeLabel=" + this.paymentTypeLabel + ", amountLabel=" + this.amountLabel + ", selectedPaymentTitle=" + this.selectedPaymentTitle + ", amountTextFieldState=" + this.amountTextFieldState + ", quickAmountButtons=" + this.quickAmountButtons + ", onPaymentKindClicked=" + this.onPaymentKindClicked + ", onDoneClicked=" + this.onDoneClicked + ')';
    }
}
