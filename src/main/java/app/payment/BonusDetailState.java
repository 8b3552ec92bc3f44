/*
 * Immutable holder for a bonus detail dialog: a title, a list of JalvedorInfo items, and two
 * button states named dismiss and confirm. The constructor rejects a null title or items list but
 * accepts null for either button. equals, hashCode and toString all cover the four fields in the
 * same order, so two states built from equal parts compare equal and hash alike.
 */
package app.payment;

import fortuna.core.compose.ui.ods.ButtonState;
import fortuna.feature.jalvedor.ui.JalvedorInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BonusDetailState {
    public static final int $stable = 8;
    public final ButtonState confirm;
    public final ButtonState dismiss;
    public final List<JalvedorInfo> items;
    public final String title;
    /**
     * Only title and items are null-checked; dismissButtonState and confirmButtonState may be
     * null, and hashCode counts a null button as 0.
     */
    public BonusDetailState(String title, List<? extends JalvedorInfo> items_, ButtonState dismissButtonState, ButtonState confirmButtonState) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items_, "items");
        this.title = title;
        // The caller's list reference is kept without copying, so later changes made through that
        // list show up here and in equals and hashCode.
        this.items = (List<JalvedorInfo>) items_;
        this.dismiss = dismissButtonState;
        this.confirm = confirmButtonState;
    }

    public final ButtonState getConfirm() {
        return this.confirm;
    }

    public final ButtonState getDismiss() {
        return this.dismiss;
    }

    public final List<JalvedorInfo> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BonusDetailState)) {
            return false;
        }
        BonusDetailState bonusDetailState = (BonusDetailState) obj;
        if (!Intrinsics.areEqual(this.title, bonusDetailState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, bonusDetailState.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dismiss, bonusDetailState.dismiss)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirm, bonusDetailState.confirm)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields as ((title*31 + items)*31 + dismiss)*31 + confirm, with a null button
        // counted as 0; int overflow simply wraps.
        int hashCode = (this.items.hashCode() + (this.title.hashCode() * 31)) * 31;
        ButtonState dismissButtonState = this.dismiss;
        int heigth = dismissButtonState == null ? 0 : dismissButtonState.hashCode();
        int result = (heigth + hashCode) * 31;
        ButtonState confirmButtonState = this.confirm;

        return result + (confirmButtonState != null ? confirmButtonState.hashCode() : 0);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BonusDetailState(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", items=");
        stringBuilder.append(this.items);
        stringBuilder.append(", dismiss=");
        stringBuilder.append(this.dismiss);
        stringBuilder.append(", confirm=");
        stringBuilder.append(this.confirm);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
