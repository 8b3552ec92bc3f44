package melnotro.homewidgets;

import melnotro.util.l;

import fortuna.feature.home.data.HomeState;

public interface HomeDataSource {
    melnotro.d00.c<HomeState> observe();

    /**
     * Takes a continuation as its last parameter, so Kotlin callers invoke it as a suspend
     * function.
     */
    Object loadEvents(melnotro.dz.c<? super l> continuation);
}
