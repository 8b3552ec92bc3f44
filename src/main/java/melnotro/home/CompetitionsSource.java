package melnotro.home;

import melnotro.d00.s;
import melnotro.coroutines.Continuation;
import app.home.model.HeroBanner;
import melnotro.util.Unit;

import java.util.List;

/**
 * Hero banner lists are read through observe(), and refresh() is a suspending call.
 */
public interface CompetitionsSource {
    s<List<HeroBanner>> observe();

    Object refresh(Continuation<? super Unit> continuation);
}
