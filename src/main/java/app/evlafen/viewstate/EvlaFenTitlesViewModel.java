/*
 * Exposes three localised strings, a title and the active and settled list labels, as a state flow
 * that a screen can collect. The constructor resolves each string once through LocalisationService
 * and seeds a MutableStateFlow with them. stateFlow is the same object, typed as a read-only Flow.
 */
package app.evlafen.viewstate;

import androidx.lifecycle.ViewModel;
import fortuna.core.localisation.domain.StringKey;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.localisation.LocalisationService;

public final class EvlaFenTitlesViewModel extends ViewModel {
    public final MutableStateFlow<TitlesState> state;
    public final Flow<TitlesState> stateFlow;

    /**
     * Plain holder for the three labels. Every field may be null, and equality, hashing and
     * toString all tolerate that.
     */
    public static final class TitlesState {
        public final String title;
        public final String activeLabel;
        public final String settledLabel;

        public TitlesState(String title, String activeLabel, String settledLabel) {
            this.title = title;
            this.activeLabel = activeLabel;
            this.settledLabel = settledLabel;
        }

        /**
         * Each set bit of i discards the matching argument and uses null instead: bit 1 for title,
         * bit 2 for activeLabel, bit 4 for settledLabel.
         */
        public TitlesState(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3);
        }

        /**
         * Mask 7 sets all three bits, so every label is null.
         */
        public TitlesState() {
            this(null, null, null, 7, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TitlesState)) {
                return false;
            }
            TitlesState other = (TitlesState) o;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.activeLabel, other.activeLabel)) {
                return false;
            }
            return Intrinsics.areEqual(this.settledLabel, other.settledLabel);
        }

        @Override
        public int hashCode() {
            String str = this.title;
            // Null fields count as 0, so an all-null state hashes to (0*31+0)*31+0 = 0.
            int i = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.activeLabel;
            int i2 = (i + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.settledLabel;
            return i2 + (str3 != null ? str3.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "State(title=" + this.title + ", activeLabel=" + this.activeLabel + ", settledLabel=" + this.settledLabel + ")";
        }
    }

    public EvlaFenTitlesViewModel(LocalisationService string) {
        super();
        Intrinsics.checkNotNullParameter(string, "string");
        // The lookups happen only here, so the labels reflect the localisation at construction
        // time. They change only if something later writes to state.
        this.state = StateFlowKt.MutableStateFlow(new TitlesState(string.getString(StringKey.TICKET_ARENA_TOP_BETS_TITLE), string.getString(StringKey.TICKET_ARENA_LIST_ACTIVE), string.getString(StringKey.TICKET_ARENA_LIST_SETTLED)));
        this.stateFlow = this.state;
    }
}
