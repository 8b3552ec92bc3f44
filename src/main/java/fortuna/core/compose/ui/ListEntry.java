/*
 * List rows are modelled as either a selectable Item or a plain Title header, both immutable value
 * classes implementing ListEntry. Item carries an optional icon and count, title and subtitle
 * text, a selection flag, IntRange spans in highlightIndices and a click callback. Its equals,
 * hashCode and toString cover all seven fields in the same order. Title wraps one non-null string
 * and compares on it alone.
 */
package fortuna.core.compose.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.Unit;

import java.util.List;

public interface ListEntry {

    public static final class Item implements ListEntry {
        /**
         * Nullable; a null count adds 0 in hashCode and prints as null in toString.
         */
        public final Integer count;
        public final ListIcon icon;
        /**
         * The list is compared and hashed as a whole, so the same ranges in a different order make
         * a different Item.
         */
        public final List<IntRange> highlightIndices;
        public final boolean isSelected;
        public final kotlin.jvm.functions.Function0<Unit> onClick;
        public final String subtitle;
        public final String title;

        /**
         * title, subtitle, highlightIndices and onClick go through Intrinsics.checkNotNullParameter with their names. icon and
         * count may be null, and equals, hashCode and toString all handle that.
         */
        public Item(ListIcon icon, String title, String subtitle, Integer count, boolean isSelected, List<IntRange> highlightIndices, kotlin.jvm.functions.Function0<Unit> onClick) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            Intrinsics.checkNotNullParameter(highlightIndices, "highlightIndices");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.icon = icon;
            this.title = title;
            this.subtitle = subtitle;
            this.count = count;
            this.isSelected = isSelected;
            this.highlightIndices = highlightIndices;
            this.onClick = onClick;
        }

        public final Integer getCount() {
            return this.count;
        }

        public final List<IntRange> getHighlightIndices() {
            return this.highlightIndices;
        }

        public final ListIcon getIcon() {
            return this.icon;
        }

        public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }

        /**
         * onClick takes part in equality, so two items with identical text and state differ
         * whenever their click handlers do not compare equal under Intrinsics.areEqual.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Item)) {
                return false;
            }
            Item item = (Item) other;
            // Intrinsics.areEqual is null-safe, so two items with null icons pass this check,
            // while an item with an icon never equals one without.
            if (!Intrinsics.areEqual(this.icon, item.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, item.subtitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.count, item.count)) {
                return false;
            }
            // This flag alone separates two otherwise identical rows, so toggling selection yields
            // an unequal Item.
            if (this.isSelected != item.isSelected) {
                return false;
            }
            if (!Intrinsics.areEqual(this.highlightIndices, item.highlightIndices)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClick, item.onClick)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result;
            ListIcon icon = this.icon;
            // A null icon starts the hash at 0 instead of failing.
            if (icon == null) {
                result = 0;
            } else {
                result = icon.hashCode();
            }
            // Fields fold in by multiplying by 31 in the order equals checks them; with a null
            // icon and title "A" the running value is 0*31 + 65 = 65 before the subtitle is added.
            int hashCode = ((((((result * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + (this.count == null ? 0 : this.count.hashCode())) * 31;
            // At this step true adds 1 and false adds 0.
            int selected = this.isSelected ? 1 : 0;
            // onClick.hashCode() runs without a null guard; the constructor's check on onClick is
            // what keeps this from failing.
            return (((hashCode + selected) * 31) + this.highlightIndices.hashCode()) * 31 + this.onClick.hashCode();
        }

        public String toString() {
            return "Item(icon=" + this.icon + ", title=" + this.title + ", subtitle=" + this.subtitle + ", count=" + this.count + ", isSelected=" + this.isSelected + ", highlightIndices=" + this.highlightIndices + ", onClick=" + this.onClick + ")";
        }
    }

    public static final class Title implements ListEntry {
        public final String title;

        /**
         * Rejecting a null title here is what lets hashCode call title.hashCode() with no null
         * guard.
         */
        public Title(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, ((Title) other).title)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.title.hashCode();
        }

        public String toString() {
            return "Title(title=" + this.title + ")";
        }
    }
}
