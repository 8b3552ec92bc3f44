/*
 * Gathers what a settings bottom sheet needs: its starting sheet value, a title, a list of setting
 * items, the confirm button state and a close callback. All five are required non-null and fixed
 * at construction; equality, hash and string form cover them all, so the confirm button's own
 * equality, callback included, decides whether two screen states match.
 */
package melnotro.settings;

import androidx.compose.material.ModalBottomSheetValue;

import fortuna.feature.jalvedor.ui.settings.JalvedorSettingsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SettingsScreenState {
    public final ModalBottomSheetValue initialValue;
    public final String title;
    public final List<JalvedorSettingsState> items;
    public final ButtonState2 onConfirmClicked;
    public final Function0<Unit> onCloseClicked;

    /**
     * Accepts a list of any JalvedorSettingsState subtype.
     */
    public SettingsScreenState(ModalBottomSheetValue initialValue, String title, List<? extends JalvedorSettingsState> items, ButtonState2 onConfirmClicked, Function0<Unit> onCloseClicked) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onConfirmClicked, "onConfirmClicked");
        Intrinsics.checkNotNullParameter(onCloseClicked, "onCloseClicked");
        this.initialValue = initialValue;
        this.title = title;
        // The cast only changes the static type; the same list object is stored, so changes the
        // caller makes to it later show through here.
        this.items = (List<JalvedorSettingsState>) items;
        this.onConfirmClicked = onConfirmClicked;
        this.onCloseClicked = onCloseClicked;
    }

    public final List<JalvedorSettingsState> getItems() {
        return this.items;
    }

    public final Function0<Unit> getOnCloseClicked() {
        return this.onCloseClicked;
    }

    public final ButtonState2 getOnConfirmClicked() {
        return this.onConfirmClicked;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsScreenState)) {
            return false;
        }
        SettingsScreenState settingsScreenState = (SettingsScreenState) obj;
        // initialValue is compared by identity; the other fields use null-safe equals.
        if (this.initialValue != settingsScreenState.initialValue) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, settingsScreenState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, settingsScreenState.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onConfirmClicked, settingsScreenState.onConfirmClicked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCloseClicked, settingsScreenState.onCloseClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Five fields chained with factor 31 in the order equals checks them.
        return (((((((this.initialValue.hashCode() * 31) + this.title.hashCode()) * 31) + this.items.hashCode()) * 31) + this.onConfirmClicked.hashCode()) * 31) + this.onCloseClicked.hashCode();
    }

    @Override
    public String toString() {
        return "SettingsScreenState(initialValue=" + this.initialValue + ", title=" + this.title + ", items=" + this.items + ", onConfirmClicked=" + this.onConfirmClicked + ", onCloseClicked=" + this.onCloseClicked + ")";
    }
}
