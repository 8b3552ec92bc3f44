/*
 * Holds the immutable display data for one selectable payment option: a title, an optional
 * subtitle, a value, a selection flag and a click callback. Instances compare, hash and print by
 * all five fields, so a list of them can be compared as a value.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PaymentKindItemState {
    public final String title;
    public final String subtitle;
    public final String value;
    public final boolean isSelected;
    public final Function0<Unit> onClicked;

    /**
     * Title, value and onClicked throw an exception when null before any field is set; subtitle
     * alone may be null.
     */
    public PaymentKindItemState(String title, String subtitle, String value, boolean isSelected, Function0<Unit> onClicked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.isSelected = isSelected;
        this.onClicked = onClicked;
    }

    public final Function0<Unit> getOnClicked() {
        return this.onClicked;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentKindItemState)) {
            return false;
        }
        PaymentKindItemState paymentKindItemState = (PaymentKindItemState) other;
        if (!Intrinsics.areEqual(this.title, paymentKindItemState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, paymentKindItemState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, paymentKindItemState.value)) {
            return false;
        }
        if (this.isSelected != paymentKindItemState.isSelected) {
            return false;
        }
        // The callback takes part in equality, so two items with the same text and flag but
        // different callback objects are unequal unless those objects' own equals says otherwise.
        return Intrinsics.areEqual(this.onClicked, paymentKindItemState.onClicked);
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, using 0 for a null
        // subtitle, and int arithmetic wraps silently on overflow; for example a title hashing to
        // 2 starts the chain at 62.
        int iHashCode = this.title.hashCode() * 31;
        String str = this.subtitle;
        return ((((((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.value.hashCode()) * 31) + (this.isSelected ? 1 : 0)) * 31) + this.onClicked.hashCode();
    }

    @Override
    public String toString() {
        return "PaymentKindItemState(title=" + this.title + ", subtitle=" + this.subtitle + ", value=" + this.value + ", isSelected=" + this.isSelected + ", onClicked=" + this.onClicked + ")";
    }
}
