package melnotro.homewidgets;

public interface LiveEventsObservable {
    /**
     * Its only contract is observe(), whose result type is parameterised by LiveEventsSource.
     */
    melnotro.d00.c<LiveEventsSource> observe();
}
