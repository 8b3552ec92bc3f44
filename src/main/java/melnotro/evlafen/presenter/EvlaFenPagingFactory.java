/*
 * Builds a fresh DefaultPageConfig, constructed with 10, on each call.
 */
package melnotro.evlafen.presenter;

import melnotro.search.DefaultPageConfig;

public final class EvlaFenPagingFactory {

    public final DefaultPageConfig createDefaultPageConfig() {
        return new DefaultPageConfig(10);
    }
}
