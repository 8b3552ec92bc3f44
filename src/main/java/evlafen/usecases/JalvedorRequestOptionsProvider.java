/*
 * Supplies the base JalvedorRequestOptions; PreferredBetsListUseCase implements it with
 * ATTRACTIVITY ordering.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.model.JalvedorRequestOptions;

public interface JalvedorRequestOptionsProvider {
    JalvedorRequestOptions baseOptions();
}
