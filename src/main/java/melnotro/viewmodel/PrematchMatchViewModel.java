/*
 * Holds the state of a prematch match statistics page in a StateFlow that the UI collects: the
 * generated HTML and whether a loading indicator shows. The state starts with no HTML and the
 * indicator on. loadPrematchMatch fills in HTML built from the brand's language, the event and the
 * saved theme. The page's loading callbacks then toggle only the indicator. Each update copies the
 * current State and changes just the fields its mask leaves open.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.model.statistics.UfcHtmlGenerator;
import cz.pelvalin.fortuna.persistence.PersistentData;

import fortuna.core.brand.model.Brand;

import app.brand.BrandLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PrematchMatchViewModel extends ViewModel {
    public final BrandLoader loadBrand;
    public final UfcHtmlGenerator htmlGenerator;
    /**
     * The only writable handle to the state. state holds the same object typed as a read-only
     * Flow, so the UI cannot set values.
     */
    public final MutableStateFlow<State> mutableState;
    public final PersistentData persistentData;
    public final Flow<State> state;

    public PrematchMatchViewModel(BrandLoader brandLoader, UfcHtmlGenerator ufcHtmlGenerator, PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(brandLoader, "loadBrand");
        Intrinsics.checkNotNullParameter(ufcHtmlGenerator, "htmlGenerator");
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        this.loadBrand = brandLoader;
        this.htmlGenerator = ufcHtmlGenerator;
        this.persistentData = persistentData;
        // Mask 3 makes the constructor ignore both arguments, so the first state is (html null,
        // loading true).
        MutableStateFlow<State> stateFlow = StateFlowKt.MutableStateFlow(new State(null, false, 3, null));
        this.mutableState = stateFlow;
        this.state = stateFlow;
    }

    public final void loadPrematchMatch(String eventId, String extra) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        MutableStateFlow<State> mutableStateFlow = this.mutableState;
        // Mask 2 keeps the current loading flag and replaces only html, so the indicator stays as
        // it is until onLoaded. The theme follows the stored dark-theme setting at the time of the
        // call, and extra is passed through without a null check.
        mutableStateFlow.setValue(State.copy$default(mutableStateFlow.getValue(), this.htmlGenerator.getPrematchMatch(getLanguageCode(this.loadBrand.loadBrand()), eventId, extra, this.persistentData.isDarkThemeEnabled() ? UfcHtmlGenerator.Theme.DARK : UfcHtmlGenerator.Theme.LIGHT), false, 2, null));
    }

    /**
     * RO and CP share "ro", and any brand not listed falls back to "en".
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
                value = "en";
                break;
        }
        return value;
    }

    public final Flow<State> getState() {
        return this.state;
    }

    public final void resetState() {
        MutableStateFlow<State> mutableStateFlow = this.mutableState;
        // Mask 1 keeps the current html, so the null argument is ignored and only the indicator is
        // hidden; the page content stays.
        mutableStateFlow.setValue(State.copy$default(mutableStateFlow.getValue(), null, false, 1, null));
    }

    public final void showLoading() {
        MutableStateFlow<State> mutableStateFlow = this.mutableState;
        // Mask 1 keeps the current html; only the loading flag is set to true.
        mutableStateFlow.setValue(State.copy$default(mutableStateFlow.getValue(), null, true, 1, null));
    }

    /**
     * An immutable snapshot. equals compares both fields, so setting the StateFlow to an equal
     * State emits nothing new.
     */
    public static final class State {
        public final String html;
        public final boolean isLoadingVisible;

        public State() {
            // Mask 3 yields (null, true).
            this(null, false, 3, null);
        }

        public State(String html, boolean isLoadingVisible) {
            this.html = html;
            this.isLoadingVisible = isLoadingVisible;
        }

        // Loading is visible by default.
        public State(String html, boolean isLoadingVisible, int mask, DefaultConstructorMarker marker) {
            // Bit 1 forces html to null and bit 2 forces loading to true. For example, mask 2 with
            // ("x", false) gives ("x", true).
            this((mask & 1) != 0 ? null : html, (mask & 2) != 0 ? true : isLoadingVisible);
        }

        /**
         * Bit 1 takes html from the source state and bit 2 takes its loading flag; other values
         * come from the arguments. For example, a source ("a", true) with mask 1 and (null, false)
         * gives ("a", false).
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

        public final String getHtml() {
            return this.html;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof State)) {
                return false;
            }
            State state = (State) obj;
            return Intrinsics.areEqual(this.html, state.html) && this.isLoadingVisible == state.isLoadingVisible;
        }

        public int hashCode() {
            String str = this.html;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            // Uses the same two fields as equals, with 0 for a null html.
            return hashCode + (this.isLoadingVisible ? 1 : 0);
        }

        public final boolean isLoadingVisible() {
            return this.isLoadingVisible;
        }

        public String toString() {
            return "State(html=" + this.html + ", isLoadingVisible=" + this.isLoadingVisible + ")";
        }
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
