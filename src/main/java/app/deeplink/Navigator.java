/*
 * Declares how screens navigate: pushing a fragment under a tag, querying and popping the back
 * stack, and checking whether navigation is locked or state is saved.
 */
package app.deeplink;

import androidx.fragment.app.Fragment;

public interface Navigator {

    void navigate(Fragment fragment, String tag);

    boolean canNavigateUp();

    void popBackStack();

    boolean isNavigationLocked();

    boolean isStateSaved();

    /** Leaves the current screen (as popBackStack), the call of screens that close themselves. */
    default void goBack() {
        popBackStack();
    }

    final class NavigatorDefaults {
        /**
         * Fills in navigate's optional tag. When bit 2 of mask is set, the tag counts as omitted
         * and null is passed, so mask 2 with str "x" still navigates with a null tag. A non-null
         * obj throws instead.
         */
        public static void navigate(Navigator navigator, Fragment fragment, String str, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigate");
            }
            navigator.navigate(fragment, (mask & 2) != 0 ? null : str);
        }
    }

}
