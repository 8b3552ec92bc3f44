/*
 * Holds the state of a prematch tournament statistics page as a StateFlow of HTML and a loading
 * flag. It starts with no HTML and the indicator shown. loadPrematchTournament generates HTML from
 * the brand's language code, the event id and the saved theme, keeping the loading flag. The
 * loading callbacks then switch only the flag. Every change goes through copy$default on the
 * current value, so the fields a mask keeps are carried over.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.model.statistics.UfcHtmlGenerator;
import cz.pelvalin.fortuna.persistence.PersistentData;

import fortuna.core.brand.model.Brand;

import app.brand.BrandLoader;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PrematchTournamentViewModel extends ViewModel {
    public final BrandLoader loadBrand;
    public final UfcHtmlGenerator htmlGenerator;
    /**
     * Only this handle can set the state. The state field exposes the same object as a plain Flow
     * for collectors.
     */
    public final MutableStateFlow<State> mutableState;
    public final PersistentData persistentData;
    public final Flow<State> state;

    public static final class State {
        public final String html;
        public final boolean isLoadingVisible;

        /**
         * Mask 3 yields (null, true): no page yet, with the indicator on.
         */
        public State() {
            this(null, false, 3, null);
        }

        public State(String html, boolean isLoadingVisible) {
            this.html = html;
            this.isLoadingVisible = isLoadingVisible;
        }

        /**
         * Bit 1 copies html from the source and bit 2 copies isLoadingVisible. For example, mask 2
         * with ("<p>", false) on a source (null, true) gives ("<p>", true).
         */
        public static State copy$default(State state, String html, boolean isLoadingVisible, int mask, Object marker) {
            if ((mask & 1) != 0) {
                html = state.html;
            }
            if ((mask & 2) != 0) {
                isLoadingVisible = state.isLoadingVisible;
            }
            return state.copy(html, isLoadingVisible);
        }

        public final State copy(String html, boolean isLoadingVisible) {
            return new State(html, isLoadingVisible);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof State)) {
                return false;
            }
            State state = (State) obj;
            // Both fields take part, so the StateFlow skips a State equal to its current one.
            return Intrinsics.areEqual(this.html, state.html) && this.isLoadingVisible == state.isLoadingVisible;
        }

        public final String getHtml() {
            return this.html;
        }

        public int hashCode() {
            String str = this.html;
            return ((str == null ? 0 : str.hashCode()) * 31) + (this.isLoadingVisible ? 1 : 0);
        }

        public final boolean isLoadingVisible() {
            return this.isLoadingVisible;
        }

        public String toString() {
            return "State(html=" + this.html + ", isLoadingVisible=" + this.isLoadingVisible + ")";
        }

        // Loading is visible by default.
        public State(String html, boolean isLoadingVisible, int mask, DefaultConstructorMarker marker) {
            // Bit 1 forces html to null and bit 2 forces loading to true, whatever the arguments
            // hold.
            this((mask & 1) != 0 ? null : html, (mask & 2) != 0 ? true : isLoadingVisible);
        }
    }

    public PrematchTournamentViewModel(BrandLoader brandLoader, UfcHtmlGenerator ufcHtmlGenerator, PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(brandLoader, "loadBrand");
        Intrinsics.checkNotNullParameter(ufcHtmlGenerator, "htmlGenerator");
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        this.loadBrand = brandLoader;
        this.htmlGenerator = ufcHtmlGenerator;
        this.persistentData = persistentData;
        // Mask 3 discards the given null and false, so the flow starts as (null, true).
        MutableStateFlow<State> stateFlow = StateFlowKt.MutableStateFlow(new State(null, false, 3, null));
        this.mutableState = stateFlow;
        this.state = stateFlow;
    }

    /**
     * Only CZ, SK, RO, CP, PL and HR have a code, with RO and CP both mapping to "ro". Any other
     * brand throws NoWhenBranchMatchedException instead of falling back.
     */
    public final String getLanguageCode(Brand brand) {
        String value;
        switch (brand) {
            case CZ:
                value = "cs";
                break;
            case SK:
                value = "sk";
                break;
            case RO:
            case CP:
                value = "ro";
                break;
            case PL:
                value = "pl";
                break;
            case HR:
                value = "hr";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return value;
    }

    public final Flow<State> getState() {
        return this.state;
    }

    public final void loadPrematchTournament(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        MutableStateFlow<State> mutableStateFlow = this.mutableState;
        // Mask 2 keeps the loading flag and sets only html; the theme is read from the stored
        // dark-theme setting on each call.
        mutableStateFlow.setValue(State.copy$default(mutableStateFlow.getValue(), this.htmlGenerator.getPrematchTournament(getLanguageCode(this.loadBrand.loadBrand()), eventId, this.persistentData.isDarkThemeEnabled() ? UfcHtmlGenerator.Theme.DARK : UfcHtmlGenerator.Theme.LIGHT), false, 2, null));
    }

    public final void resetState() {
        MutableStateFlow<State> mutableStateFlow = this.mutableState;
        // Mask 1 keeps the current html, so only the loading flag drops to false.
        mutableStateFlow.setValue(State.copy$default(mutableStateFlow.getValue(), null, false, 1, null));
    }

    public final void showLoading() {
        MutableStateFlow<State> mutableStateFlow = this.mutableState;
        // Mask 1 keeps the current html; only the loading flag is set to true.
        mutableStateFlow.setValue(State.copy$default(mutableStateFlow.getValue(), null, true, 1, null));
    }

    /** The statistics page started loading: the loading indicator shows. */
    public final void onLoading() {
        showLoading();
    }

    /** The statistics page finished loading: the loading indicator hides. */
    public final void onLoaded() {
        resetState();
    }
}
