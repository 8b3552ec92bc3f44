/*
 * Contract for hero banners: a StateFlow holding the current banner list and a suspending refresh
 * to reload it.
 */
package melnotro.home;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;
import app.home.model.HeroBanner;
import kotlin.Unit;

import java.util.List;

public interface CompetitionsSource {
    StateFlow<List<HeroBanner>> observe();

    Object refresh(Continuation<? super Unit> continuation);
}
