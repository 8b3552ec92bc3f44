/*
 * Holds what the jalvedor screen renders as immutable values. Data carries the loading flag, leg
 * visibility mode, header, message pager, item rows, an optional footer, the empty state and a
 * tap-outside callback. Data is changed by building a new instance through copy or copy$default,
 * which fills defaulted arguments from an existing Data. Error pairs a message with a retry button
 * and can be built with defaults through a mask-driven constructor, and Loading2 is one shared
 * instance.
 */
package fortuna.feature.jalvedor.presentation;

import fortuna.core.jalvedor.ui.JalvedorMessagePagerState;
import fortuna.core.compose.ui.ods.ButtonState;
import fortuna.core.compose.ui.ods.SelectionButtonState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.jalvedor.state.CombinedJalvedorFooterState;
import app.jalvedor.ui.EmptyState;
import app.jalvedor.ui.HeaderState;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;

/**
 * The jalvedor screen is in one of three states: Data with content, Error with a message and retry
 * button, or the Loading2 singleton.
 */
public interface JalvedorScreenState {
    /**
     * Every reference field except footer is null-checked at construction, so in any Data all
     * fields but footer are non-null.
     */
    final class Data implements JalvedorScreenState {
        public final boolean isLoading;
        public final LegVisibilityMode legVisibilityMode;
        public final HeaderState header;
        public final JalvedorMessagePagerState messages;
        public final ImmutableList<JalvedorItem> items;
        public final CombinedJalvedorFooterState footer;
        public final EmptyState empty;
        public final Function0<Unit> onTapOutside;
        public static final int $stable = CombinedJalvedorFooterState.STABILITY | SelectionButtonState.$stable;

        // Each set bit in the mask makes the matching argument fall back to the current value.
        public static Data copy$default(Data data, boolean isLoading, LegVisibilityMode legVisibilityMode, HeaderState headerState, JalvedorMessagePagerState jalvedorMessagePagerState, ImmutableList items, CombinedJalvedorFooterState combinedJalvedorFooterState, EmptyState emptyState, Function0 onTapOutside, int i, Object obj) {
            // The bits map as follows: 1 to isLoading, 2 to legVisibilityMode, 4 to header, 8 to
            // messages, 16 to items, 32 to footer, 64 to empty and 128 to onTapOutside. For
            // example, mask 17 (1 + 16) keeps isLoading and items from data and takes the other
            // six values from the arguments.
            if ((i & 1) != 0) {
                isLoading = data.isLoading;
            }
            if ((i & 2) != 0) {
                legVisibilityMode = data.legVisibilityMode;
            }
            if ((i & 4) != 0) {
                headerState = data.header;
            }
            if ((i & 8) != 0) {
                jalvedorMessagePagerState = data.messages;
            }
            if ((i & 16) != 0) {
                items = data.items;
            }
            if ((i & 32) != 0) {
                combinedJalvedorFooterState = data.footer;
            }
            if ((i & 64) != 0) {
                emptyState = data.empty;
            }
            if ((i & 128) != 0) {
                onTapOutside = data.onTapOutside;
            }
            // The merged values go through copy, so its null checks apply. A required argument
            // left null with its bit cleared throws there.
            return data.copy(isLoading, legVisibilityMode, headerState, jalvedorMessagePagerState, items, combinedJalvedorFooterState, emptyState, onTapOutside);
        }

        /**
         * Footer is the one reference argument not passed to Intrinsics.checkNotNullParameter, and hashCode counts a null
         * footer as 0, so footer may be null here.
         */
        public final Data copy(boolean isLoading, LegVisibilityMode legVisibilityMode, HeaderState header, JalvedorMessagePagerState messages, ImmutableList<? extends JalvedorItem> items, CombinedJalvedorFooterState footer, EmptyState empty, Function0<Unit> onTapOutside) {
            // A null required argument throws here before any Data is built.
            Intrinsics.checkNotNullParameter(legVisibilityMode, "legVisibilityMode");
            Intrinsics.checkNotNullParameter(header, "header");
            Intrinsics.checkNotNullParameter(messages, "messages");
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(empty, "empty");
            Intrinsics.checkNotNullParameter(onTapOutside, "onTapOutside");
            return new Data(isLoading, legVisibilityMode, header, messages, items, footer, empty, onTapOutside);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            if (this.isLoading != ((Data) other).isLoading) {
                return false;
            }
            // Enum constants are singletons, so != on legVisibilityMode is an exact comparison.
            if (this.legVisibilityMode != ((Data) other).legVisibilityMode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.header, ((Data) other).header)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.messages, ((Data) other).messages)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.items, ((Data) other).items)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.footer, ((Data) other).footer)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.empty, ((Data) other).empty)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onTapOutside, ((Data) other).onTapOutside)) {
                return false;
            }
            return true;
        }

        public final EmptyState getEmpty() {
            return this.empty;
        }

        public final CombinedJalvedorFooterState getFooter() {
            return this.footer;
        }

        public final HeaderState getHeader() {
            return this.header;
        }

        public final ImmutableList<JalvedorItem> getItems() {
            return this.items;
        }

        public final JalvedorMessagePagerState getMessages() {
            return this.messages;
        }

        public final Function0<Unit> getOnTapOutside() {
            return this.onTapOutside;
        }

        /**
         * Folds the eight fields in declaration order with factor 31, so each field's hash is
         * multiplied by 31 once for each field after it. With isLoading false and every other hash
         * 0 except empty at 2, the result is 2 * 31 = 62. Overflow wraps as int arithmetic.
         */
        public final int hashCode() {
            int hashCode;
            boolean z = this.isLoading;
            if (z) {
                z = true;
            }
            // isLoading adds 1 when true and 0 when false before the first multiply.
            int hashCode2 = ((z ? 1 : 0) * 31) + this.legVisibilityMode.hashCode();

            // The locals carry other fields' names: footer holds header's hash, empty holds
            // messages's, onTapOutside holds items's, and jalvedorMessagePagerState holds the
            // footer object itself.
            int footer = this.header.hashCode();

            int empty = this.messages.hashCode();

            int onTapOutside = this.items.hashCode();

            CombinedJalvedorFooterState jalvedorMessagePagerState = this.footer;
            // A null footer adds 0 at its position, so a Data without a footer still hashes.
            if (jalvedorMessagePagerState == null) {
                hashCode = 0;
            } else {
                hashCode = jalvedorMessagePagerState.hashCode();
            }
            return (((((((((((hashCode2 * 31) + footer) * 31) + empty) * 31) + onTapOutside) * 31) + hashCode) * 31) + this.empty.hashCode()) * 31) + this.onTapOutside.hashCode();
        }

        /**
         * Uses the same argument order and null checks as copy, which builds every copied Data
         * through here.
         */
        public Data(boolean isLoading, LegVisibilityMode legVisibilityMode, HeaderState headerState, JalvedorMessagePagerState jalvedorMessagePagerState, ImmutableList<? extends JalvedorItem> items, CombinedJalvedorFooterState combinedJalvedorFooterState, EmptyState emptyState, Function0<Unit> onTapOutside) {
            Intrinsics.checkNotNullParameter(legVisibilityMode, "legVisibilityMode");
            Intrinsics.checkNotNullParameter(headerState, "header");
            Intrinsics.checkNotNullParameter(jalvedorMessagePagerState, "messages");
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(emptyState, "empty");
            Intrinsics.checkNotNullParameter(onTapOutside, "onTapOutside");
            this.isLoading = isLoading;
            this.legVisibilityMode = legVisibilityMode;
            this.header = headerState;
            this.messages = jalvedorMessagePagerState;
            // The cast drops the wildcard so the field and getItems can be typed ImmutableList<JalvedorItem>.
            // It is unchecked at run time.
            this.items = (ImmutableList<JalvedorItem>) items;
            this.footer = combinedJalvedorFooterState;
            this.empty = emptyState;
            this.onTapOutside = onTapOutside;
        }

        public final String toString() {
            return "Data(isLoading=" + this.isLoading + ", legVisibilityMode=" + this.legVisibilityMode + ", header=" + this.header + ", messages=" + this.messages + ", items=" + this.items + ", footer=" + this.footer + ", empty=" + this.empty + ", onTapOutside=" + this.onTapOutside + ")";
        }
    }

    /**
     * Carries a message and a retry button; both are null-checked, so every Error has both.
     */
    final class Error implements JalvedorScreenState {
        public final String message;
        public final ButtonState retry;
        public static final int $stable = ButtonState.$stable;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error error = (Error) other;
            if (!Intrinsics.areEqual(this.message, error.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.retry, error.retry)) {
                return false;
            }
            return true;
        }

        public final String getMessage() {
            return this.message;
        }

        public final ButtonState getRetry() {
            return this.retry;
        }

        public final int hashCode() {
            // For example, a message hash of 3 and a retry hash of 4 give 3 * 31 + 4 = 97.
            return (this.message.hashCode() * 31) + this.retry.hashCode();
        }

        public final String toString() {
            return "Error(message=" + this.message + ", retry=" + this.retry + ")";
        }

        /**
         * Mask bit 1 replaces str with the default message, and bit 2 replaces buttonState with a
         * new ButtonState whose callback does nothing and returns Unit.INSTANCE. The marker
         * argument is not read.
         */
        public Error(String str, ButtonState buttonState, int i, DefaultConstructorMarker fVar) {
            this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? new ButtonState("", null, () -> Unit.INSTANCE) : buttonState);
        }

        public Error(String message, ButtonState retry) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(retry, "retry");
            this.message = message;
            this.retry = retry;
        }

        public Error() {
            // Mask 3 sets both bits, so both null arguments are replaced by defaults before the
            // two-argument constructor checks them. Each call builds a fresh ButtonState.
            this(null, null, 3, null);
        }
    }

    final class Loading2 implements JalvedorScreenState {
        /**
         * Loading2 declares no equals, so comparisons are by identity; test against INSTANCE
         * rather than a newly built Loading2.
         */
        public static final Loading2 INSTANCE = new Loading2();
    }
}
