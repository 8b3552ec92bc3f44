/*
 * Publishes live event sources as a flow for observers.
 */
package melnotro.homewidgets;

public interface LiveEventsObservable {
    kotlinx.coroutines.flow.Flow<LiveEventsSource> observe();
}
