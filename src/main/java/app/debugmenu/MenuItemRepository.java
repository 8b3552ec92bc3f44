package app.debugmenu;

import melnotro.d00.Flow;
import melnotro.coroutines.Continuation;
import melnotro.link.LinkItem;
import melnotro.util.Unit;

import java.util.List;

public interface MenuItemRepository {
    Flow<List<LinkItem>> observe();

    /**
     * Suspending refresh. It returns COROUTINE_SUSPENDED or completes with Unit.
     */
    Object refresh(Continuation<? super Unit> continuation);
}
