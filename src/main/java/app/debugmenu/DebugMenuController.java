/*
 * Resets the debug menu's data by delegating to the injected DebugMenuDataProvider.
 */
package app.debugmenu;

import melnotro.debugmenu.DebugMenuDataProvider;
import kotlin.jvm.internal.Intrinsics;

public final class DebugMenuController {
    public final DebugMenuDataProvider debugMenuDataProvider;

    public DebugMenuController(DebugMenuDataProvider debugMenuDataProvider) {
        Intrinsics.checkNotNullParameter(debugMenuDataProvider, "debugMenuDataProvider");
        this.debugMenuDataProvider = debugMenuDataProvider;
    }

    /**
     * Does nothing beyond the provider's own reset, so any side effects come from the provider.
     */
    public final void reset() {
        this.debugMenuDataProvider.reset();
    }
}
