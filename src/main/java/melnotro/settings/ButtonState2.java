/*
 * Describes a button by its title, an enabled flag and the click callback, as an immutable value.
 */
package melnotro.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonState2 {
    public final String title;
    public final boolean isEnabled;
    /**
     * The callback is stored, never run here; callers invoke it.
     */
    public final Function0<Unit> onClicked;

    public ButtonState2(String title, boolean isEnabled, Function0<Unit> onClicked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.title = title;
        this.isEnabled = isEnabled;
        this.onClicked = onClicked;
    }

    public final Function0<Unit> getOnClicked() {
        return this.onClicked;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonState2)) {
            return false;
        }
        ButtonState2 buttonState2 = (ButtonState2) obj;
        if (!Intrinsics.areEqual(this.title, buttonState2.title)) {
            return false;
        }
        if (this.isEnabled != buttonState2.isEnabled) {
            return false;
        }
        // The callback joins equality and hash, so two states with the same title and flag but
        // distinct callback objects differ unless the callback's own equals says otherwise.
        if (!Intrinsics.areEqual(this.onClicked, buttonState2.onClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash follows the equals order: title, flag as 1 or 0, then callback, each step times 31.
        int result = ((this.title.hashCode() * 31) + (this.isEnabled ? 1 : 0)) * 31;
        return result + this.onClicked.hashCode();
    }

    @Override
    public String toString() {
        return "ButtonState(title=" + this.title + ", isEnabled=" + this.isEnabled + ", onClicked=" + this.onClicked + ")";
    }
}
