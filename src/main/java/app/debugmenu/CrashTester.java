/*
 * Throws a CrashTestException with the fixed message "Test crash" each time triggerCrash is
 * called.
 */
package app.debugmenu;

import fortuna.feature.menu.utils.CrashTestException;

public final class CrashTester {
    public final void triggerCrash() {
        throw new CrashTestException("Test crash");
    }
}
