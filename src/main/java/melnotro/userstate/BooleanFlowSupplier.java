/*
 * Supplier with one method, invoke, that returns a Flow of Boolean values.
 */
package melnotro.userstate;

import kotlinx.coroutines.flow.Flow;

public interface BooleanFlowSupplier {
    Flow<Boolean> invoke();
}
