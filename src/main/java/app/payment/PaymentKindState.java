/*
 * Groups the data for choosing a payment kind: a title, an optional subtitle, the list of
 * PaymentKindItemState options and the confirm button state. Equality and hashing cover all four
 * fields, and the items list is compared by its own equals, so under the List contract the same
 * items in a different order make two states unequal.
 */
package app.payment;

import fortuna.core.compose.ui.ods.ButtonState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentKindState {
    public static final int ITEM_SPACING;
    public final ButtonState confirm;
    public final List<PaymentKindItemState> items;
    public final String subtitle;
    public final String title;

    /**
     * Only subtitle may be null; the other three arguments throw on null. The list is stored as
     * given, not copied, so later changes to it show through this object.
     */
    public PaymentKindState(String title, String subtitle, List<PaymentKindItemState> items, ButtonState confirm) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.confirm = confirm;
    }

    public final ButtonState getConfirm() {
        return this.confirm;
    }

    public final List<PaymentKindItemState> getItems() {
        return this.items;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentKindState)) {
            return false;
        }
        PaymentKindState paymentKindState = (PaymentKindState) other;
        if (!Intrinsics.areEqual(this.title, paymentKindState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, paymentKindState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, paymentKindState.items)) {
            return false;
        }
        return Intrinsics.areEqual(this.confirm, paymentKindState.confirm);
    }

    @Override
    public int hashCode() {
        int iHashCode = this.title.hashCode() * 31;
        String str = this.subtitle;
        // A null subtitle contributes 0; with a title hash of 1 and a null subtitle the chain
        // reaches (31 + 0) * 31 = 961 before the items hash is added.
        return ((((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.items.hashCode()) * 31) + this.confirm.hashCode();
    }

    @Override
    public String toString() {
        return "PaymentKindState(title=" + this.title + ", subtitle=" + this.subtitle + ", items=" + this.items + ", confirm=" + this.confirm + ")";
    }

    static {
        ITEM_SPACING = 8;
    }
}
