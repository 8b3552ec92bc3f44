/*
 * Supplies a countdown duration as a flow, plus a fixed default value.
 */
package melnotro.home;

import kotlinx.coroutines.flow.Flow;

public interface CountdownConfig {
    Flow<Integer> getDuration();

    int getDefault();
}
