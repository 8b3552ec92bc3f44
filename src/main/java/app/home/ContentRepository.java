package app.home;

import app.matchdetail.EventStateProvider;
import app.navargs.LiveDetailMarketsChange;

public interface ContentRepository {
    void clear();

    /**
     * observe and fetch both take an integer key.
     */
    melnotro.d00.c<EventStateProvider.EventState> observe(int i);

    Object fetch(int i, melnotro.dz.c<? super melnotro.d00.c<LiveDetailMarketsChange>> continuation);
}
