package melnotro.evlafen.presenter;

import androidx.fragment.app.Fragment;

import fortuna.feature.evlaFen.domain.EvlaFenOrigin;
import fortuna.feature.evlaFen.ui.EvlaFenFilterActivity;

import melnotro.search.TopBettor;

public interface EvlaFenNavigator {

    void openSearch();
    void openLeaderboard();
    void openFilter(EvlaFenFilterActivity.Companion.Mode mode);
    void navigateTo(String destination);
    Fragment getFragment();
    void navigateBack();
    void setTabSelected(String str, boolean z);

    void navigateToEvlaFenUserProfile(TopBettor topBettor, EvlaFenOrigin origin);

    /**
     * The name the ticket mappers call: opens the user's profile like navigateToEvlaFenUserProfile.
     */
    default void openUserProfile(TopBettor topBettor, EvlaFenOrigin origin) {
        navigateToEvlaFenUserProfile(topBettor, origin);
    }

    /**
     * Copies the shared ticket with this id into the betslip.
     */
    void copyTicket(String jalvedorId);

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
