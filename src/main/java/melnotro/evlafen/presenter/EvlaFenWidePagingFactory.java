/*
 * Builds a fresh WidePageConfig, constructed with 50, on each call.
 */
package melnotro.evlafen.presenter;

import melnotro.search.WidePageConfig;

public final class EvlaFenWidePagingFactory {

    public final WidePageConfig createWidePageConfig() {
        return new WidePageConfig(50);
    }
}
