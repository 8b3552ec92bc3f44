/*
 * Defines the states of the jalvedor history screen, each as its own implementation of the
 * interface. Data carries the card items and a more-pages flag; Empty is a field-less shared
 * instance; Error bundles an int icon, a title, a message and a retry button state. Data and Error
 * define value equality and hashing over all of their fields.
 */
package fortuna.feature.jalvedorHistory.presentation;

import fortuna.core.compose.ui.ods.ButtonState;

import melnotro.betsliphistory.JalvedorHistoryCardItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen states for jalvedor history: a loaded page, nothing to show, or an error offering a retry.
 */
public interface JalvedorHistoryState {

    public static final class Data implements JalvedorHistoryState {
        /**
         * Compared together with the items in equals, so identical items with a different flag
         * make a different state.
         */
        public final boolean hasMorePages;
        public final List<JalvedorHistoryCardItem> items;

        public Data(List<JalvedorHistoryCardItem> items, boolean hasMorePages) {
            // Items must not be null; an empty list is accepted and remains a Data state, distinct
            // from Empty.
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
            this.hasMorePages = hasMorePages;
        }

        public final boolean getHasMorePages() {
            return this.hasMorePages;
        }

        public final List<JalvedorHistoryCardItem> getItems() {
            return this.items;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            return Intrinsics.areEqual(this.items, data.items) && this.hasMorePages == data.hasMorePages;
        }

        public int hashCode() {
            // The flag hashes as 1 or 0 and is added after the items' hash times 31.
            return (this.items.hashCode() * 31) + (this.hasMorePages ? 1 : 0);
        }

        public String toString() {
            return "Data(items=" + this.items + ", hasMorePages=" + this.hasMorePages + ')';
        }
    }

    public static final class Empty implements JalvedorHistoryState {
        /**
         * Declares no equals, so comparisons fall back to identity; use the shared INSTANCE rather
         * than a new object.
         */
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Error implements JalvedorHistoryState {

        /**
         * Takes its value directly from ButtonState.$stable, so it follows whatever that field
         * holds.
         */
        public static final int $stable = ButtonState.$stable;
        /**
         * A plain int supplied by the caller; no range is checked.
         */
        public final int icon;
        public final String message;
        public final ButtonState retry;
        public final String title;

        /**
         * Title, message and retry must be non-null; icon is not validated.
         */
        public Error(int icon, String title, String message, ButtonState retry) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(retry, "retry");
            this.icon = icon;
            this.title = title;
            this.message = message;
            this.retry = retry;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final String getMessage() {
            return this.message;
        }

        public final ButtonState getRetry() {
            return this.retry;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            // All four fields must match; retry relies on ButtonState's own equals.
            return this.icon == error.icon && Intrinsics.areEqual(this.title, error.title) && Intrinsics.areEqual(this.message, error.message) && Intrinsics.areEqual(this.retry, error.retry);
        }

        public int hashCode() {
            return (((((this.icon * 31) + this.title.hashCode()) * 31) + this.message.hashCode()) * 31) + this.retry.hashCode();
        }

        public String toString() {
            return "Error(icon=" + this.icon + ", title=" + this.title + ", message=" + this.message + ", retry=" + this.retry + ')';
        }
    }
}
