package melnotro.liveevent;

import melnotro.d00.m;

/**
 * subscribe takes a string key; close releases the source.
 */
public interface LiveEventSource {
    void close();

    m<LiveEvent2<?>> subscribe(String str);
}
