/*
 * Holds state for the jalvedor settings rows. DefaultStakeState and PredefinedAmountsState hold
 * currency text field states. JalvedorViewState and OddChangesState hold lists of
 * SelectionItemState. Every row is a value compared by all of its own fields, with each object
 * constructor argument null-checked through Intrinsics. The TEXT_FIELD_FLAGS constants are read
 * from CurrencyTextFieldState.$stable when each class is initialized.
 */
package fortuna.feature.jalvedor.ui.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.settings.SelectionItemState;
import melnotro.settings.SettingsSection;
import fortuna.core.compose.state.CurrencyTextFieldState;

import java.util.List;

/**
 * Base for settings rows that carry their own fields. JalvedorViewState and OddChangesState are
 * nested here but extend SettingsSection, so instanceof checks against this class miss them.
 */
public abstract class JalvedorSettingsState {

    /**
     * The marker constructor below forwards to this one, so both leave the object in the same
     * state.
     */
    public JalvedorSettingsState() {
    }

    // Synthetic-style constructor taking a default-constructor marker.
    public JalvedorSettingsState(DefaultConstructorMarker marker) {
        // The marker is never read. super(null) in the subclasses resolves here because this is
        // the only constructor that takes an argument.
        this();
    }

    /**
     * Keeps its own title and items as well as passing them to SettingsSection. Its overriding
     * getters return these fields, so equality, hashing and toString use the values given to this
     * constructor.
     */
    public static final class JalvedorViewState extends SettingsSection {
        public final List<SelectionItemState> items;
        public final String title;

        public JalvedorViewState(String title, List<SelectionItemState> items) {
            // Java requires the super call to come first, so SettingsSection receives the
            // arguments before the null checks below run.
            super(title, items);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(items, "items");
            this.title = title;
            this.items = items;
        }

        @Override // melnotro.settings.SettingsSection
        public List<SelectionItemState> getItems() {
            return this.items;
        }

        @Override // melnotro.settings.SettingsSection
        public String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JalvedorViewState)) {
                return false;
            }
            JalvedorViewState jalvedorViewState = (JalvedorViewState) obj;
            return Intrinsics.areEqual(getTitle(), jalvedorViewState.getTitle()) && Intrinsics.areEqual(getItems(), jalvedorViewState.getItems());
        }

        public int hashCode() {
            return (getTitle().hashCode() * 31) + getItems().hashCode();
        }

        public String toString() {
            return "JalvedorViewState(title=" + getTitle() + ", items=" + getItems() + ")";
        }
    }

    public static final class DefaultStakeState extends JalvedorSettingsState {
        /**
         * Read once, when this class is initialized, and fixed after that.
         */
        public static final int TEXT_FIELD_FLAGS = CurrencyTextFieldState.$stable;
        public final CurrencyTextFieldState textFieldState;
        public final String title;

        /**
         * Equality and hashing depend on CurrencyTextFieldState's own equals and hashCode, so two
         * rows with the same title are equal only if their field states are.
         */
        public DefaultStakeState(String title, CurrencyTextFieldState textFieldState) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(textFieldState, "textFieldState");
            this.title = title;
            this.textFieldState = textFieldState;
        }

        public final CurrencyTextFieldState getTextFieldState() {
            return this.textFieldState;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DefaultStakeState)) {
                return false;
            }
            DefaultStakeState defaultStakeState = (DefaultStakeState) obj;
            return Intrinsics.areEqual(this.title, defaultStakeState.title) && Intrinsics.areEqual(this.textFieldState, defaultStakeState.textFieldState);
        }

        public int hashCode() {
            return (this.title.hashCode() * 31) + this.textFieldState.hashCode();
        }

        public String toString() {
            return "DefaultStakeState(title=" + this.title + ", textFieldState=" + this.textFieldState + ")";
        }
    }

    public static final class OddChangesState extends SettingsSection {
        public final List<SelectionItemState> items;

        public OddChangesState(List<SelectionItemState> items) {
            // SettingsSection gets a constant title here, and this class stores none of its own.
            // equals, hashCode and toString use only items, so two instances with equal lists are
            // equal.
            super("", items);
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        @Override // melnotro.settings.SettingsSection
        public List<SelectionItemState> getItems() {
            return this.items;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only items count, compared with List equality, so element order matters.
            return (obj instanceof OddChangesState) && Intrinsics.areEqual(getItems(), ((OddChangesState) obj).getItems());
        }

        public int hashCode() {
            return getItems().hashCode();
        }

        public String toString() {
            return "OddChangesState(items=" + getItems() + ")";
        }
    }

    /**
     * Three currency field states named min, mid and max. The constructor checks only that each is
     * non-null and does not relate their contents to one another.
     */
    public static final class PredefinedAmountsState extends JalvedorSettingsState {
        public static final int TEXT_FIELD_FLAGS;
        public final CurrencyTextFieldState maxTextFieldState;
        public final CurrencyTextFieldState midTextFieldState;
        public final CurrencyTextFieldState minTextFieldState;
        public final String title;

        static {
            int i = CurrencyTextFieldState.$stable;
            // OR-ing a value with itself leaves it unchanged, so this equals $stable. For example,
            // if it were 4, then 4 | 4 | 4 is still 4, which matches DefaultStakeState's constant.
            TEXT_FIELD_FLAGS = i | i | i;
        }

        public PredefinedAmountsState(String title, CurrencyTextFieldState minTextFieldState, CurrencyTextFieldState midTextFieldState, CurrencyTextFieldState maxTextFieldState) {
            // Resolves to the marker constructor, as in DefaultStakeState.
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(minTextFieldState, "minTextFieldState");
            Intrinsics.checkNotNullParameter(midTextFieldState, "midTextFieldState");
            Intrinsics.checkNotNullParameter(maxTextFieldState, "maxTextFieldState");
            this.title = title;
            this.minTextFieldState = minTextFieldState;
            this.midTextFieldState = midTextFieldState;
            this.maxTextFieldState = maxTextFieldState;
        }

        public final CurrencyTextFieldState getMaxTextFieldState() {
            return this.maxTextFieldState;
        }

        public final CurrencyTextFieldState getMidTextFieldState() {
            return this.midTextFieldState;
        }

        public final CurrencyTextFieldState getMinTextFieldState() {
            return this.minTextFieldState;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PredefinedAmountsState)) {
                return false;
            }
            PredefinedAmountsState predefinedAmountsState = (PredefinedAmountsState) obj;
            // All four fields must match. They are checked title first, then min, mid and max, and
            // the check stops at the first difference.
            return Intrinsics.areEqual(this.title, predefinedAmountsState.title) && Intrinsics.areEqual(this.minTextFieldState, predefinedAmountsState.minTextFieldState) && Intrinsics.areEqual(this.midTextFieldState, predefinedAmountsState.midTextFieldState) && Intrinsics.areEqual(this.maxTextFieldState, predefinedAmountsState.maxTextFieldState);
        }

        public int hashCode() {
            // With hashes 1, 2, 3 and 4 for title, min, mid and max, the result is ((1 * 31 + 2) *
            // 31 + 3) * 31 + 4 = 31810.
            return (((((this.title.hashCode() * 31) + this.minTextFieldState.hashCode()) * 31) + this.midTextFieldState.hashCode()) * 31) + this.maxTextFieldState.hashCode();
        }

        public String toString() {
            return "PredefinedAmountsState(title=" + this.title + ", minTextFieldState=" + this.minTextFieldState + ", midTextFieldState=" + this.midTextFieldState + ", maxTextFieldState=" + this.maxTextFieldState + ")";
        }
    }
}
