/*
 * Single-method interface whose implementations supply an EvlaFenConfiguration on each load call.
 */
package melnotro.search2;

import fortuna.feature.evlaFen.model.EvlaFenConfiguration;

public interface ConfigurationSource {
    EvlaFenConfiguration load();
}
