package app.debugmenu;

import melnotro.d00.Flow;
import melnotro.coroutines.Continuation;
import melnotro.link.LinkItem;
import melnotro.util.Unit;

import java.util.List;

public interface MenuItemDataSource {
    Flow<List<LinkItem>> observe();

    /**
     * Same contract as MenuItemRepository: an observable list plus a suspending refresh.
     */
    Object refresh(Continuation<? super Unit> continuation);
}
