/*
 * Immutable pairing of a chip's title with the no-argument action run on click. Both must be
 * non-null, as the constructor checks, and equality, hashing and text form use both.
 */
package fortuna.core.compose.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ChipItem {
    public final String title;
    public final Function0<Unit> onClick;

    public ChipItem(String title, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChipItem)) {
            return false;
        }
        ChipItem chipItem = (ChipItem) obj;
        // Title is compared first, and the click action counts too, so equal titles with unequal
        // actions make unequal items.
        return Intrinsics.areEqual(this.title, chipItem.title) && Intrinsics.areEqual(this.onClick, chipItem.onClick);
    }

    @Override
    public int hashCode() {
        // The hash is the title's hash times 31 plus the action's hash.
        return (this.title.hashCode() * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "ChipItem(title=" + this.title + ", onClick=" + this.onClick + ')';
    }
}
