/*
 * Builds a fresh TallPageConfig, constructed with 50, on each call.
 */
package melnotro.evlafen.presenter;

import melnotro.search.TallPageConfig;

public final class EvlaFenTallPagingFactory {

    public final TallPageConfig createTallPageConfig() {
        return new TallPageConfig(50);
    }
}
