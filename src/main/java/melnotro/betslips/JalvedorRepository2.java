/*
 * Binds the paged data-state contract to betslip request options and betslip lists, so the loaders
 * and the flow share one repository type.
 */
package melnotro.betslips;

import fortuna.feature.evlaFen.model.Jalvedor;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;

import melnotro.paging.DataState;

import java.util.List;

public interface JalvedorRepository2 extends DataState<JalvedorRequestOptions, List<? extends Jalvedor>> {
}
