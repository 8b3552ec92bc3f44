/*
 * subscribe gives a SharedFlow of LiveEvent2 values of any payload type for an endpoint string;
 * close is the other operation.
 */
package melnotro.liveevent;

import kotlinx.coroutines.flow.SharedFlow;

public interface LiveEventSource {
    void close();

    SharedFlow<LiveEvent2<?>> subscribe(String endpoint);
}
