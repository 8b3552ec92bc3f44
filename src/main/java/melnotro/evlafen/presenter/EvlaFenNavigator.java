package melnotro.evlafen.presenter;

import androidx.fragment.app.Fragment;

import fortuna.feature.evlaFen.domain.EvlaFenOrigin;
import fortuna.feature.evlaFen.ui.EvlaFenFilterActivity;

import melnotro.search.TopBettor;
import app.filter.FilterId;

public interface EvlaFenNavigator {

    /**
     * The app's search with no filter chip.
     */
    default void openSearch() {
        openSearch(null);
    }

    void openSearch(FilterId chip);
    void openLeaderboard();
    void openFilter(EvlaFenFilterActivity.Companion.Mode mode);
    void navigateTo(String destination);
    Fragment getFragment();
    void navigateBack();
    void openTicketDetailFromArena(String id, boolean isLaunchedFromArena);

    default void navigateToEvlaFenUserProfile(TopBettor topBettor, EvlaFenOrigin origin) {
        openUserProfile(topBettor, origin);
    }

    /**
     * Opens the user's profile; the ticket mappers call it by this name.
     */
    void openUserProfile(TopBettor topBettor, EvlaFenOrigin origin);

    /**
     * Copies the shared ticket with this id into the betslip.
     */
    default void copyTicket(String jalvedorId) {
        copyAndDisplayTicket(jalvedorId);
    }

    /**
     * Copies the ticket into the betslip and shows the betslip.
     */
    void copyAndDisplayTicket(String ticketId);

    /**
     * Helper for calls that omit the optional origin argument.
     */
    final class EvlaFenNavigatorDefaults {
        public static void navigateToEvlaFenUserProfile$default(
            EvlaFenNavigator evlaFenNavigator, TopBettor topBettor, EvlaFenOrigin evlaFenOrigin, int mask, Object obj
        ) {
            // A non-null trailing argument means a super call, which this path rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToEvlaFenUserProfile");
            }
            // Bit 2 of mask marks origin as omitted: mask 2 sends null, mask 0 sends the given
            // origin.
            evlaFenNavigator.navigateToEvlaFenUserProfile(topBettor, (mask & 2) != 0 ? null : evlaFenOrigin);
        }
    }
}
